/*
 * Starts MainActivity under Robolectric, with the onboarding flag and a preferred restaurant
 * stored in preferences, and checks the dish titles the menu shows. The cases are clicks, a pull
 * to refresh, a failed load, and the locations tab. Screens advances the main looper until the
 * expected title list appears, and lists are compared in order. The tall screen qualifier keeps
 * every dish row laid out at once. Switching restaurants from the menu or the locations tab must
 * leave the stored preference string unchanged.
 */
package de.beltavan.henkel.gastronomy;

import static de.beltavan.henkel.gastronomy.Screens.dishTitles;
import static de.beltavan.henkel.gastronomy.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.api.BackendRule;
import com.henkel.henkelgastronomy.R;
import de.beltavan.henkel.gastronomy.ui.onboarding.OnboardingActivity;
import de.beltavan.henkel.gastronomy.view.DateButton;
import de.beltavan.henkel.gastronomy.view.RestaurantView;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start and the menu screen, through MainActivity against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MainActivityTest {

    /**
     * The restaurant JSON as stored; tests compare the stored string to it verbatim to show it
     * wasn't rewritten.
     */
    static final String KASINO = "{\"_id\":\"kasino\",\"costCenterNumber\":4711,\"name\":\"Kasino\"}";
    /**
     * Titles under the default English locale; KASINO_TODAY is the first day's menu that every
     * start through menuOf waits for.
     */
    static final List<String> KASINO_TODAY = Arrays.asList("Lentil soup", "Viennese-style schnitzel", "Vegetable curry", "Apple strudel");
    static final List<String> KASINO_TOMORROW = Arrays.asList("Lentil soup", "Cheese spaetzle", "Salmon fillet", "Fruit salad");
    static final List<String> BISTRO_TODAY = Arrays.asList("Vegetable curry", "Salmon fillet", "Fruit salad");

    @Rule public BackendRule backend = new BackendRule();

    /**
     * Always waits for Kasino's first day, whatever JSON is passed; settle returns the last list
     * rather than throwing, so the assertion reports what was shown.
     */
    private static MainActivity menuOf(String restaurantJson) {
        Screens.storePreferredRestaurant(restaurantJson);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(KASINO_TODAY, settle(() -> dishTitles(activity), KASINO_TODAY));
        return activity;
    }

    @Test
    public void firstStartLeavesForOnboarding() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nothing is stored in preferences here, so the activity finishes itself and starts
        // OnboardingActivity.
        assertEquals(true, settle(activity::isFinishing, true));
        assertEquals(OnboardingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStoredRestaurantsMenuShowsTheFirstDayThenThePickedDay() {
        MainActivity activity = menuOf(KASINO);
        // A rebind with a payload must leave the same titles in place.
        Screens.rebindInPlace(activity);
        assertEquals(KASINO_TODAY, dishTitles(activity));
        // The second shown DateButton picks the next day.
        Screens.views(activity.getWindow().getDecorView(), DateButton.class).get(1).performClick();
        assertEquals(KASINO_TOMORROW, settle(() -> dishTitles(activity), KASINO_TOMORROW));
    }

    @Test
    public void anotherRestaurantButtonLoadsItsMenu() {
        MainActivity activity = menuOf(KASINO);
        Screens.withText(activity.getWindow().getDecorView(), "Bistro Nord").performClick();
        assertEquals(BISTRO_TODAY, settle(() -> dishTitles(activity), BISTRO_TODAY));
        // Clicking the button switches the menu but keeps Kasino as the stored restaurant.
        assertEquals(KASINO, Screens.preferredRestaurant());
    }

    @Test
    public void pullToRefreshReloadsTheMenu() throws ReflectiveOperationException {
        MainActivity activity = menuOf(KASINO);
        // The same Kasino dishes in German; the locale switch makes the reload visible, because
        // the titles differ from those already shown.
        List<String> german = Arrays.asList("Linsensuppe", "Schnitzel Wiener Art", "Gemüsecurry", "Apfelstrudel");
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // A pull ends in the layout's listener once the spinner has slid into place, an animation that
            // runs only when frames are drawn, which Robolectric doesn't: the test hands the pull to the listener.
            SwipeRefreshLayout layout = activity.findViewById(R.id.swipeRefreshLayout);
            // Reads SwipeRefreshLayout's private listener field by reflection; if the library had
            // no field of that name, this would throw NoSuchFieldException.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
            // The listener marks the layout as refreshing at once, and it goes back to false only
            // when the reload has finished.
            assertEquals(true, layout.isRefreshing());
            assertEquals(german, settle(() -> dishTitles(activity), german));
            assertEquals(false, settle(layout::isRefreshing, false));
        } finally {
            // Restores the locale even after a failed assertion, so later tests see English
            // titles.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aFailedLoadShowsTheErrorDialog() {
        // Stops the backend before the activity starts, so the first menu load fails.
        backend.backend.stop();
        Screens.storePreferredRestaurant(KASINO);
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = Screens.shown(ShadowAlertDialog::getLatestAlertDialog);
        assertNotNull(dialog);
        assertEquals(dialog.getContext().getString(R.string.alert_generic_title), shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void theLocationsTabSwitchesTheMenuWithoutStoringTheRestaurant() {
        MainActivity activity = menuOf(KASINO);
        // Opens the locations tab by clicking its view id.
        activity.findViewById(R.id.restaurantFragment).performClick();
        RestaurantView row = Screens.shown(() -> Screens.views(activity.getWindow().getDecorView(), RestaurantView.class).stream().findFirst().orElse(null));
        assertNotNull(row);
        // The text view itself isn't clickable, so the click goes to its nearest clickable
        // ancestor.
        Screens.clickParentOf(Screens.withText(row, "Bistro Nord"));
        assertEquals(BISTRO_TODAY, settle(() -> dishTitles(activity), BISTRO_TODAY));
        // Picking a location returns the bottom navigation to the menu tab.
        assertEquals(R.id.navigation_menu, activity.binding.bottomNavigation.getSelectedItemId());
        assertEquals(KASINO, Screens.preferredRestaurant());
    }
}
