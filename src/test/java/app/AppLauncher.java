/*
 * Runs the whole app on the desktop. main picks one of two Robolectric test classes, which differ
 * only in native graphics, and runs it through JUnitCore. run starts CanteenBackend, points the
 * app at it through the app.api.baseUrl property, launches MainActivity and follows every activity
 * it starts in turn, optionally drawing the last one into a PNG. settle advances the main looper
 * between steps so that network replies get delivered.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import de.beltavan.henkel.gastronomy.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.backend.CanteenBackend;

/**
 * The start command (mvn -B test-compile exec:exec): starts the app under Robolectric, its host,
 * against the stand-in backend of stubs/, as a device would, and saves a picture of its screen.
 * Robolectric runs only inside JUnit, so main() runs one Robolectric class with JUnitCore.
 */
public final class AppLauncher {

    /** Where the picture of the screen goes. */
    static final File SCREEN = new File("target/app-screen.png").getAbsoluteFile();

    public static void main(String[] args) {
        String arch = System.getProperty("os.arch");
        // Robolectric's native graphics exist for x86-64 Linux, macOS and Windows, not for Arm Linux.
        boolean nativeGraphics = !(arch.startsWith("aarch64") || arch.startsWith("arm"));
        if (!nativeGraphics) {
            System.out.println("This machine (" + arch + ") has no native graphics for Robolectric:"
                    + " the app starts, but no picture of its screen is saved.");
        }
        Result result = JUnitCore.runClasses(nativeGraphics ? Start.class : StartWithoutPicture.class);
        // Failures are printed with their stack traces and turned into exit code 1, so a calling
        // script can tell that the start failed.
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * These qualifiers give a 360 by 640 dp screen at xhdpi, a factor of 2, so the display is 720
     * by 1280 pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Start {
        @Test
        public void start() throws Exception {
            run(true);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class StartWithoutPicture {
        @Test
        public void start() throws Exception {
            run(false);
        }
    }

    static void run(boolean picture) throws Exception {
        CanteenBackend backend = new CanteenBackend();
        String baseUrl = backend.start();
        // The property is set before the first activity is built, so the app's first requests
        // already go to this backend.
        System.setProperty("app.api.baseUrl", baseUrl);
        System.out.println("Stand-in backend: " + baseUrl);
        try {
            // The launcher's intent, as the home screen sends it.
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
            // setup drives the activity through create, start, resume and visible.
            Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            settle();
            // Each activity the app starts is started the way the system would, with its intent.
            Intent next;
            // getNextStartedActivity removes each intent it returns, so the loop ends once the
            // activity on screen starts nothing new.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                System.out.println(activity.getClass().getSimpleName() + " starts " + next.getComponent().getShortClassName());
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                settle();
            }
            System.out.println("On screen: " + activity.getClass().getSimpleName());
            if (picture) {
                View screen = activity.getWindow().getDecorView();
                // The bitmap takes the decor view's laid-out size; ARGB_8888 keeps full colour and
                // alpha.
                Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                screen.draw(new Canvas(bitmap));
                SCREEN.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(SCREEN)) {
                    // PNG is lossless, so the quality value of 100 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Picture of the screen: " + SCREEN);
            }
        } finally {
            // The backend is stopped even when a step throws.
            backend.stop();
        }
    }

    /** About a second of frames, in real time too, so replies of the backend arrive. */
    private static void settle() throws InterruptedException {
        // 63 rounds of 16 ms come to 1008 ms; idleFor moves the looper's clock forward, and the
        // sleep gives the backend's threads real time to answer.
        for (int frame = 0; frame < 63; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(16);
        }
    }
}
