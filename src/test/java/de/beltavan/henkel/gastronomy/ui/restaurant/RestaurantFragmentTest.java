/*
 * Drives the onboarding screen under Robolectric against the backend of BackendRule and reads the
 * restaurant list back as plain text. restaurantList opens the list through the start button, and
 * cards flattens every visible card into a "name value" string. confirmationFor waits for the full
 * list, clicks one restaurant and returns the dialog that names it. The tests then press a dialog
 * button, or stop the backend first, and check what was stored, which activity starts next and
 * which dialog appears.
 */
package de.beltavan.henkel.gastronomy.ui.restaurant;

import static de.beltavan.henkel.gastronomy.Screens.dishTitles;
import static de.beltavan.henkel.gastronomy.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.api.BackendRule;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.henkel.henkelgastronomy.R;
import de.beltavan.henkel.gastronomy.MainActivity;
import de.beltavan.henkel.gastronomy.Screens;
import de.beltavan.henkel.gastronomy.ui.onboarding.OnboardingActivity;
import de.beltavan.henkel.gastronomy.view.RestaurantView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The restaurant choice of a first start: OnboardingActivity's button, the list, the dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RestaurantFragmentTest {

    /**
     * Each entry is a card's name, a space, then its bar's progress or "closed"; "Kasino 30" is
     * the card named Kasino with progress 30. The order is the order of the rows, with the left
     * card before the right one.
     */
    static final List<String> EVERY_RESTAURANT = Arrays.asList("Kasino 30", "Bistro Nord 60", "Café Werk closed");

    @Rule public BackendRule backend = new BackendRule();

    /** The restaurant list reached from the onboarding button. */
    private static Activity restaurantList() {
        Activity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        activity.findViewById(R.id.buttonStart).performClick();
        return activity;
    }

    /** Each restaurant card on screen: its name and its occupancy bar in percent, or "closed". */
    private static List<String> cards(Activity activity) {
        List<String> cards = new ArrayList<>();
        // Both cards of a row are read, left then right, so the list comes out row by row in
        // screen order.
        for (RestaurantView row : Screens.views(activity.getWindow().getDecorView(), RestaurantView.class)) {
            card(cards, row, R.id.cardViewLeft, R.id.textViewLeft, R.id.progressBarLeft, R.id.textViewClosedLeft);
            card(cards, row, R.id.cardViewRight, R.id.textViewRight, R.id.progressBarRight, R.id.textViewClosedRight);
        }
        return cards;
    }

    private static void card(List<String> cards, View row, int card, int name, int bar, int closed) {
        // Hidden cards are skipped, so a row whose right card is unused adds one entry, not two.
        if (row.findViewById(card).isShown()) {
            LinearProgressIndicator progress = row.findViewById(bar);
            // The closed label wins over the bar. A card with neither shown gets its name plus a
            // trailing space, which no entry of EVERY_RESTAURANT matches.
            cards.add(((TextView) row.findViewById(name)).getText() + " "
                    + (row.findViewById(closed).isShown() ? "closed" : progress.isShown() ? String.valueOf(progress.getProgress()) : ""));
        }
    }

    private static AlertDialog confirmationFor(Activity activity, String restaurant) {
        // Waiting for the full list first makes sure the name looked up next is on screen.
        // withText gets only the name, such as "Bistro Nord", while the card reads "Bistro Nord
        // 60".
        assertEquals(EVERY_RESTAURANT, settle(() -> cards(activity), EVERY_RESTAURANT));
        Screens.clickParentOf(Screens.withText(activity.getWindow().getDecorView(), restaurant));
        AlertDialog dialog = Screens.shown(ShadowAlertDialog::getLatestAlertDialog);
        // Checking the message ties the dialog to this restaurant, so a dialog left over from some
        // other step fails here.
        assertTrue(shadowOf(dialog).getMessage().toString().contains(restaurant));
        return dialog;
    }

    @Test
    public void theOnboardingButtonListsEveryRestaurantWithItsOccupancy() {
        Activity activity = restaurantList();
        assertEquals(EVERY_RESTAURANT, settle(() -> cards(activity), EVERY_RESTAURANT));
        // After rebindInPlace the cards are read once, without settle, so the rebound list must
        // already show the same names and occupancy.
        Screens.rebindInPlace(activity);
        assertEquals(EVERY_RESTAURANT, cards(activity));
    }

    @Test
    public void confirmingARestaurantStoresItAndOpensItsMenu() {
        Activity activity = restaurantList();
        confirmationFor(activity, "Bistro Nord").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming must finish the onboarding activity; settle is handed isFinishing and the
        // value true.
        assertEquals(true, settle(activity::isFinishing, true));
        assertTrue(Screens.preferredRestaurant().contains("\"_id\":\"bistro-nord\""));
        // The default true makes a missing key fail too, so the flag must have been written as
        // false.
        assertEquals(false, RuntimeEnvironment.getApplication().getSharedPreferences("onboarding_use_case", 0).getBoolean("onboarding_data", true));
        // The started intent is reused to build MainActivity, so the menu opens from exactly what
        // the confirmation asked for.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity menu = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Bistro Nord's dishes for today, which the menu must show in this order.
        List<String> bistroToday = Arrays.asList("Vegetable curry", "Salmon fillet", "Fruit salad");
        assertEquals(bistroToday, settle(() -> dishTitles(menu), bistroToday));
    }

    @Test
    public void cancellingTheDialogStoresNothing() {
        Activity activity = restaurantList();
        confirmationFor(activity, "Kasino").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling for a second lets anything the negative button posted run first, so the empty
        // preference is a final result and not one read too early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(Screens.preferredRestaurant());
        assertEquals(false, activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFailedListLoadShowsTheErrorDialog() {
        // Stopping the backend before the activity is built makes the first list load fail.
        backend.backend.stop();
        Activity activity = restaurantList();
        AlertDialog dialog = Screens.shown(ShadowAlertDialog::getLatestAlertDialog);
        assertNotNull(dialog);
        // Only the generic title is compared, not the message.
        assertEquals(activity.getString(R.string.alert_generic_title), shadowOf(dialog).getTitle().toString());
    }
}
