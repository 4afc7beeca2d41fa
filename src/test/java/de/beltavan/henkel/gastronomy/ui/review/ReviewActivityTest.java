/*
 * Checks the review screen under Robolectric: a dislike on a menu row opens ReviewActivity, and
 * send types the text and presses send. With the backend up, the review must reach it with vote
 * -1, and the menu row must then show the dislike as chosen. With the backend stopped, an error
 * dialog must appear and the screen must stay open for another try.
 */
package de.beltavan.henkel.gastronomy.ui.review;

import static de.beltavan.henkel.gastronomy.ui.menu.DishDetailsFragmentTest.dishRow;
import static de.beltavan.henkel.gastronomy.ui.menu.DishDetailsFragmentTest.drain;
import static de.beltavan.henkel.gastronomy.ui.menu.DishDetailsFragmentTest.startMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.api.BackendRule;
import com.henkel.henkelgastronomy.R;
import de.beltavan.henkel.gastronomy.MainActivity;
import de.beltavan.henkel.gastronomy.ui.menu.DishVoteTest;
import de.beltavan.henkel.gastronomy.view.DishView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ReviewActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void dislikeSendsTheWrittenReviewClosesAndMarksTheDish() {
        MainActivity menu = startMenu();
        DishView row = dishRow(menu, "Lentil soup");
        row.findViewById(R.id.buttonDislike).performClick();
        // The intent the dislike started is handed on to send, so the review screen gets the dish
        // the menu gave it.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(ReviewActivity.class.getName(), intent.getComponent().getClassName());

        ReviewActivity review = send(intent, "Too salty");
        drain(review::isFinishing);
        // The description comes from the dish, not from the typed text, and a dislike is stored as
        // vote -1.
        assertEquals("{\"dishDescription\":\"Red lentils with carrots and cumin\",\"text\":\"Too salty\",\"vote\":-1}",
                DishVoteTest.storedReview(backend, "linsensuppe"));
        // Waiting until the like button is dimmed to alpha 0.3 shows the row has taken the result
        // back; only then is the dislike icon checked.
        drain(() -> ((ImageButton) row.findViewById(R.id.buttonLike)).getAlpha() == 0.3f);
        assertEquals(R.drawable.icon_button_dislike_selected,
                shadowOf(((ImageButton) row.findViewById(R.id.buttonDislike)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sendingWithTheStandInDownShowsTheError() {
        backend.backend.stop();
        // Without a menu, the intent itself carries the dish as JSON; its _id and description are
        // all this test provides.
        ReviewActivity review = send(new Intent().putExtra("dish", "{\"_id\":\"linsensuppe\",\"description\":\"Lentils\"}"), "Cold");
        drain(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The data could not be loaded. Please try again later.",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The screen stays open and send stays enabled, so the user can try again.
        assertFalse(review.isFinishing());
        assertTrue(review.findViewById(R.id.buttonSend).isEnabled());
    }

    private static ReviewActivity send(Intent intent, String text) {
        // Setting the class by name gives a bare Intent, as in the second test, its target; the
        // intent from the menu already names ReviewActivity.
        intent.setClassName("com.henkel.henkelgastronomy", ReviewActivity.class.getName());
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
        ((EditText) review.findViewById(R.id.editTextReview)).setText(text);
        review.findViewById(R.id.buttonSend).performClick();
        return review;
    }

}
