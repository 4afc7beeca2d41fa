/*
 * Tests the news tab of MainActivity under Robolectric. Each test first starts the activity with a
 * preferred restaurant stored and waits for its menu, then switches the bottom navigation to the
 * news destination. awaitRows, current and rows together poll through Screens.settle until the
 * NavHostFragment's primary fragment is a NewsFragment with the expected number of RecyclerView
 * rows. Two tests point BackendRule.BASE_URL_PROPERTY at a different address after start-up, one
 * to a local HttpServer that serves no posts and one to a port with no listener, to reach the
 * empty and failed paths.
 */
package de.beltavan.henkel.gastronomy.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.api.BackendRule;
import com.henkel.henkelgastronomy.R;
import com.sun.net.httpserver.HttpServer;
import de.beltavan.henkel.gastronomy.MainActivity;
import de.beltavan.henkel.gastronomy.Screens;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The news tab of MainActivity against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class NewsFragmentTest {

    /**
     * Gives each test its own backend; the tests that reroute the base URL still use it for
     * start-up.
     */
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Assigned only by startActivity, which every test must call before touching the activity.
     */
    private MainActivity activity;

    @Test
    public void newsTabListsThePostsWithTheirDatesTitlesAndImages() {
        openNewsTab();
        // The backend serves three posts, so the list shows three rows.
        RecyclerView list = awaitRows(3);
        String[] titles = {"Die Terrasse ist offen", "Tische reservieren", "Mehr vegane Gerichte"};
        // Day offsets of the three posts from today's UTC date, in list order; row i must show
        // date(days[i]).
        int[] days = {0, -3, -10};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(titles[i], text(row, R.id.textViewTitle));
            assertEquals(date(days[i]), text(row, R.id.textViewDate));
            // The stand-in's 16 px image replaces the placeholder.
            ImageView image = row.findViewById(R.id.imageView);
            // The placeholder also sits in the ImageView, so only a BitmapDrawable exactly 16 px
            // wide proves the loaded image replaced it.
            await(() -> image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 16);
        }
    }

    @Test
    public void withNoPostsTheTabShowsTheNoNewsText() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only the news path is served: an empty JSON array with a matching Content-Length.
        empty.createContext("/news/read", exchange -> {
            byte[] body = "[]".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        try {
            startActivity();
            // The property is changed only after startActivity, so the menu load waits on the
            // rule's backend and the news request made afterwards goes to the empty server.
            System.setProperty(BackendRule.BASE_URL_PROPERTY, "http://127.0.0.1:" + empty.getAddress().getPort());
            activity.binding.bottomNavigation.setSelectedItemId(R.id.newsFragment);
            // With no posts the list still has one row, which carries the no-news text.
            RecyclerView list = awaitRows(1);
            assertEquals(activity.getString(R.string.news_no_news), text(list.getChildAt(0), R.id.textView));
            // The same row must still show the no-news text after the screen is rebound in place.
            Screens.rebindInPlace(activity);
            assertEquals(activity.getString(R.string.news_no_news), text(list.getChildAt(0), R.id.textView));
        } finally {
            // Stops the extra server with no delay; the finally block also runs when an assertion
            // fails.
            empty.stop(0);
        }
    }

    @Test
    public void tappingAPostOpensItsPageAndBackReturnsToTheList() {
        openNewsTab();
        // Index 1 is the second post; its card view takes the tap.
        awaitRows(3).getChildAt(1).findViewById(R.id.cardView).performClick();
        // The post page has two rows, and row 1 holds the title and body.
        await(() -> current() instanceof NewsContentFragment && rows(current()) == 2);
        View titleRow = ((RecyclerView) current().requireView().findViewById(R.id.recyclerView)).getChildAt(1);
        assertEquals("Tische reservieren", text(titleRow, R.id.textViewTitle));
        assertEquals("In der App können Sie jetzt einen Tisch für die Mittagspause reservieren.",
                text(titleRow, R.id.textViewText));
        Screens.rebindInPlace(activity);
        // The title must survive an in-place rebind of the whole screen.
        assertEquals("Tische reservieren", text(titleRow, R.id.textViewTitle));

        current().requireView().findViewById(R.id.buttonBack).performClick();
        // Back must return to the list with all three posts laid out again.
        await(() -> current() instanceof NewsFragment && rows(current()) == 3);
    }

    @Test
    public void aFailedLoadShowsTheErrorDialog() throws Exception {
        startActivity();
        int closedPort;
        // Binding to port 0 and closing the socket right away yields a local port that most likely
        // has no listener, so the news request fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(BackendRule.BASE_URL_PROPERTY, "http://127.0.0.1:" + closedPort);
        // The previous dialog is kept so the wait below ends only on a newly shown dialog, not a
        // leftover one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.newsFragment);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.alert_generic_error_message), shadowOf(dialog).getMessage().toString());
    }

    /** Starts MainActivity past onboarding, with the Kasino menu behind the news tab. */
    private void startActivity() {
        // Stores the preferred restaurant as JSON before the activity is built, so it is in place
        // when the activity starts.
        Screens.storePreferredRestaurant("{\"_id\":\"kasino\",\"costCenterNumber\":4711,\"name\":\"Kasino\"}");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for dish titles means the menu request has finished before any test switches
        // tabs.
        await(() -> !Screens.dishTitles(activity).isEmpty());
    }

    private void openNewsTab() {
        startActivity();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.newsFragment);
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main);
        // The primary navigation fragment of the nav host is the destination on screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static int rows(Fragment fragment) {
        View view = fragment.getView();
        // Returns -1 while the fragment has no view, so a wait for a row count cannot match too
        // early.
        return view == null ? -1 : ((RecyclerView) view.findViewById(R.id.recyclerView)).getChildCount();
    }

    private RecyclerView awaitRows(int count) {
        // Both the type and the count are checked, because the previous destination may still be
        // primary for a moment after navigating.
        await(() -> current() instanceof NewsFragment && rows(current()) == count);
        return current().requireView().findViewById(R.id.recyclerView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The date the list shows for a post dated UTC midnight of today plus days. */
    private static String date(int days) {
        // Takes today's UTC date, adds the offset and uses its UTC midnight; for example days -3
        // gives midnight UTC three days before today.
        Date date = Date.from(LocalDate.now(ZoneOffset.UTC).plusDays(days).atStartOfDay(ZoneOffset.UTC).toInstant());
        // Formatting in the default locale and time zone matches the text the list shows for that
        // post.
        return new SimpleDateFormat("dd. MMMM yyyy", Locale.getDefault()).format(date);
    }

    private static void await(BooleanSupplier done) {
        // Screens.settle reports whether the condition became true; comparing with true turns a
        // timeout into a test failure.
        assertEquals(true, Screens.settle(done::getAsBoolean, true));
    }
}
