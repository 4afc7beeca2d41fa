/*
 * Drives a dish row's like button in the Robolectric MainActivity and checks both the row and the
 * review the BackendRule server keeps for it. The test taps like, waits through drain until the
 * row holds a review, then reads the stored review straight from the server with storedReview. It
 * then binds a fresh menu to see the vote come back, and taps again to remove it. dishRow, drain
 * and startMenu are shared with DishDetailsFragmentTest, and iconOf reads which drawable resource
 * an ImageButton currently shows.
 */
package de.beltavan.henkel.gastronomy.ui.menu;

import static de.beltavan.henkel.gastronomy.ui.menu.DishDetailsFragmentTest.dishRow;
import static de.beltavan.henkel.gastronomy.ui.menu.DishDetailsFragmentTest.drain;
import static de.beltavan.henkel.gastronomy.ui.menu.DishDetailsFragmentTest.startMenu;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;

import app.api.BackendRule;
import app.usecase.UserSession;
import com.henkel.henkelgastronomy.R;
import de.beltavan.henkel.gastronomy.MainActivity;
import de.beltavan.henkel.gastronomy.view.DishView;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class DishVoteTest {
    /**
     * As a JUnit rule, a BackendRule is set up around every test method; storedReview reads its
     * baseUrl to reach the same server the app talks to.
     */
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void likeIsStoredShownOnTheNextBindAndRemovedBySecondTap() {
        DishView row = dishRow(startMenu(), "Lentil soup");
        row.findViewById(R.id.buttonLike).performClick();
        // The server is queried only after the row has its review, so the read below cannot run
        // ahead of the app's write.
        drain(() -> row.review != null);
        // A like is stored as vote 1 with no text, alongside the dish description.
        assertEquals("{\"dishDescription\":\"Red lentils with carrots and cumin\",\"text\":null,\"vote\":1}", storedReview(backend, "linsensuppe"));

        // a new menu binds its rows anew and reads the vote back from the stand-in
        MainActivity again = startMenu();
        DishView rebound = dishRow(again, "Lentil soup");
        drain(() -> rebound.review != null);
        // The stored like must pick the selected like icon, and the opposite button is dimmed to
        // alpha 0.3.
        assertEquals(R.drawable.icon_button_like_selected, iconOf(rebound, R.id.buttonLike));
        assertEquals(0.3f, rebound.findViewById(R.id.buttonDislike).getAlpha(), 0f);

        rebound.findViewById(R.id.buttonLike).performClick();
        // A second tap on the same button clears the row's review, so the wait is for null this
        // time.
        drain(() -> rebound.review == null);
        // With the review removed, the server answers the read with the JSON literal null.
        assertEquals("null", storedReview(backend, "linsensuppe"));
        assertEquals(R.drawable.icon_button_like, iconOf(rebound, R.id.buttonLike));
    }

    static int iconOf(DishView row, int buttonId) {
        // Robolectric's drawable shadow reports the resource id the drawable was created from,
        // which can be compared with R.drawable constants; the cast fails if the id is not an
        // ImageButton.
        return shadowOf(((ImageButton) row.findViewById(buttonId)).getDrawable()).getCreatedFromResId();
    }

    /** The review the stand-in keeps for the app's user and the dish, read over its own HTTP API. */
    public static String storedReview(BackendRule backend, String dishId) {
        try {
            // Posts to the server's own review read endpoint rather than going through the app, so
            // the check does not depend on the app's reading code.
            HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl + "/review/read").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                // The body names the dish and the app's current user; UserSession.currentUser must
                // already be set, and dishId is pasted into the JSON unescaped.
                out.write(("{\"dish\":{\"_id\":\"" + dishId + "\"},\"user\":{\"_id\":\"" + UserSession.currentUser.getId() + "\"}}")
                        .getBytes(StandardCharsets.UTF_8));
            }
            // The whole response body is returned as a UTF-8 string; HttpURLConnection throws an
            // IOException here for an error status.
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Wrapping the IOException in an AssertionError fails the test without a checked
            // exception on the signature.
            throw new AssertionError(e);
        }
    }
}
