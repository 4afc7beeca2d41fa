/*
 * Test helpers that advance Robolectric's paused main looper in frame-sized steps while sleeping
 * briefly in real time, and poll a value until it matches. They also search the window's view tree
 * for shown views by class or by text. After 10 s the polling helpers return the last value
 * instead of throwing, so the caller's assertion reports what the screen showed. The preference
 * helpers use the same file and key names the app uses, so a test can set up and then inspect what
 * the app stores.
 */
package de.beltavan.henkel.gastronomy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.henkel.henkelgastronomy.R;
import de.beltavan.henkel.gastronomy.view.DishView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;
import org.robolectric.RuntimeEnvironment;

/** Test helper: lets the screen settle the way a device would, and reads what it shows. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper in 16 ms frames (Volley replies, broadcasts, layout, animations) until value gives expected; returns the last value. */
    public static <T> T settle(Supplier<T> value, T expected) {
        return settleUntil(value, last -> Objects.equals(last, expected));
    }

    /** As settle, until value gives something (not null); returns it, or null after 10 s. */
    public static <T> T shown(Supplier<T> value) {
        return settleUntil(value, last -> last != null);
    }

    public static <T> T settleUntil(Supplier<T> value, Predicate<T> done) {
        // The deadline is wall-clock time, not looper time, so work on other threads gets real
        // time to finish.
        long end = System.currentTimeMillis() + 10_000;
        T last = value.get();
        while (!done.test(last) && System.currentTimeMillis() < end) {
            // Moves the looper clock 16 ms and runs what is due; the 5 ms sleep lets background
            // threads post their replies onto the looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            last = value.get();
        }
        return last;
    }

    /** The titles of the dish rows on screen, top to bottom. */
    public static List<String> dishTitles(Activity activity) {
        List<String> titles = new ArrayList<>();
        for (View row : views(activity.getWindow().getDecorView(), DishView.class)) {
            titles.add(((TextView) row.findViewById(R.id.textViewTitle)).getText().toString());
        }
        return titles;
    }

    /** Every view of the given class under root, in layout order. */
    public static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        // A matching shown view ends the search on its branch, so views of the same class nested
        // inside it are not collected. A hidden match falls through to its children, and those are
        // hidden as well.
        if (type.isInstance(root) && root.isShown()) {
            found.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(views(group.getChildAt(i), type));
            }
        }
        return found;
    }

    /** The first shown view with this text under root, or null. */
    public static TextView withText(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            // contentEquals compares with any CharSequence, including styled text.
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    /** Binds every row of each shown list again while its views stay attached, as a change notification with a payload does. */
    public static void rebindInPlace(Activity activity) {
        for (RecyclerView list : views(activity.getWindow().getDecorView(), RecyclerView.class)) {
            // A non-null payload makes RecyclerView bind the existing holders again instead of
            // replacing their views; a list without an adapter would throw here.
            list.getAdapter().notifyItemRangeChanged(0, list.getAdapter().getItemCount(), "rebind");
        }
        // 100 ms of looper time lets the pending bind pass run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Clicks the card (or other clickable parent) that holds this view. */
    public static void clickParentOf(View view) {
        View target = view;
        // Precondition: some ancestor must be clickable, since the loop has no other stop.
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    /** Marks onboarding as done and stores the preferred restaurant, as the restaurant choice does. */
    public static void storePreferredRestaurant(String restaurantJson) {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, before the activity starts and reads the preferences; false
        // under onboarding_data is the value with which MainActivity stays on the menu.
        context.getSharedPreferences("onboarding_use_case", 0).edit().putBoolean("onboarding_data", false).commit();
        context.getSharedPreferences("preferred_restaurant_use_case", 0).edit().putString("preferred_restaurant_data", restaurantJson).commit();
    }

    public static String preferredRestaurant() {
        // Returns null when nothing is stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("preferred_restaurant_use_case", 0).getString("preferred_restaurant_data", null);
    }
}
