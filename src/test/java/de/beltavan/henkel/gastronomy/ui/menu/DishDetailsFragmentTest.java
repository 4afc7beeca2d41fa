/*
 * Opens the dish details screen from the Kasino menu, either by tapping a dish row or by
 * navigating with a dish JSON, and checks the details list row by row. It also checks the action
 * bar and the way back. drain throws once 10 s have passed, unlike Screens.settle, so every wait
 * is itself an assertion. The tall screen qualifier keeps all detail rows laid out, so getChildAt
 * can reach them by position.
 */
package de.beltavan.henkel.gastronomy.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.api.BackendRule;
import app.gastronomy.adapter.ActionMenuFragmentToDishDetailsFragment;
import com.henkel.henkelgastronomy.R;
import de.beltavan.henkel.gastronomy.MainActivity;
import de.beltavan.henkel.gastronomy.Screens;
import de.beltavan.henkel.gastronomy.view.DishView;
import de.beltavan.henkel.gastronomy.view.HeaderView;
import de.beltavan.henkel.gastronomy.view.NutriView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class DishDetailsFragmentTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void dishRowOpensItsDetailsWithoutActionBarAndBackReturns() {
        MainActivity activity = startMenu();
        // The card container inside the row is the view whose click opens the details.
        dishRow(activity, "Viennese-style schnitzel").findViewById(R.id.cardViewContainer).performClick();
        // The header, the nutrition row and three sections make five rows.
        RecyclerView list = detailsList(activity, 5);

        // The details screen hides the action bar; the back step below shows it again.
        assertFalse(activity.getSupportActionBar().isShowing());
        HeaderView header = (HeaderView) list.getChildAt(0);
        assertEquals("Pork, with French fries and lemon", text(header, R.id.textViewDescription));
        assertEquals("6,90 €", text(header, R.id.textViewPriceValue));
        assertEquals("D", text(header, R.id.textViewNutriValue));
        NutriView nutri = (NutriView) list.getChildAt(1);
        assertEquals("3270 kJ / 780 kcal", text(nutri, R.id.textViewCaloriesValue));
        assertEquals("38 g", text(nutri, R.id.textViewProteinValue));
        assertEquals("70 g", text(nutri, R.id.textViewCarbsValue));
        assertEquals("35 g", text(nutri, R.id.textViewFatValue));
        assertSection(list.getChildAt(2), "Attributes", "Contains pork");
        // List entries are joined by a comma and a line break: additives 1 and 3 give "1,\n3".
        assertSection(list.getChildAt(3), "Additives", "1,\n3");
        assertSection(list.getChildAt(4), "Allergens", "Gluten,\negg");
        // After the in-place rebind, the same header view object must still show the price.
        Screens.rebindInPlace(activity);
        assertEquals("6,90 €", text(header, R.id.textViewPriceValue));

        currentFragment(activity).requireView().findViewById(R.id.buttonBack).performClick();
        // Waits first for the menu destination, then for the action bar to be shown again, since
        // the two may settle in separate looper passes.
        drain(() -> navController(activity).getCurrentDestination().getId() == R.id.navigation_menu);
        drain(() -> activity.getSupportActionBar().isShowing());
    }

    @Test
    public void dishWithoutProteinHasNoNutritionRow() {
        MainActivity activity = startMenu();
        // Navigates straight to the details with a dish JSON, through the generated navigation
        // action.
        navController(activity).navigate(new ActionMenuFragmentToDishDetailsFragment(
                "{\"_id\":\"water\",\"description\":\"Still water\",\"protein\":\"0,00 g\",\"attributes\":[\"vegan\"]}"));
        // A protein value of "0,00 g" leaves out the nutrition row, so only the header and the
        // attributes remain; detailsList waits for at least 2 rows, and the next line asserts
        // exactly 2.
        RecyclerView list = detailsList(activity, 2);

        assertEquals(2, list.getChildCount());
        assertEquals("Still water", text(list.getChildAt(0), R.id.textViewDescription));
        // The attribute "vegan" is shown capitalised as "Vegan".
        assertSection(list.getChildAt(1), "Attributes", "Vegan");
    }

    /** Starts the app on the Kasino menu (onboarding done, Kasino preferred) and waits for its dish rows. */
    public static MainActivity startMenu() {
        // The same preferences as Screens.storePreferredRestaurant, written with commit so
        // MainActivity reads them at start.
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("onboarding_use_case", 0).edit().putBoolean("onboarding_data", false).commit();
        context.getSharedPreferences("preferred_restaurant_use_case", 0).edit()
                .putString("preferred_restaurant_data", "{\"_id\":\"kasino\",\"costCenterNumber\":4711,\"name\":\"Kasino\"}").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drain(() -> dishRow(activity, "Lentil soup") != null);
        // lets the rows' own review reads (review/read) come back before a test taps them
        long settled = System.currentTimeMillis() + 500;
        drain(() -> System.currentTimeMillis() > settled);
        return activity;
    }

    public static DishView dishRow(Activity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Searches only the children the menu list currently has; returns null if the list is
        // missing or the row isn't laid out.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof DishView && title.contentEquals(((TextView) row.findViewById(R.id.textViewTitle)).getText())) {
                return (DishView) row;
            }
        }
        return null;
    }

    /** Drains the main looper, moving its clock on (layout and animation frames), until done holds. */
    public static void drain(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            // Moves the looper 20 ms per round, with a 5 ms real sleep so work on other threads
            // can post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertSection(View row, String title, String text) {
        assertEquals(title, text(row, R.id.textViewTitle));
        assertEquals(text, text(row, R.id.textViewText));
    }

    private static NavController navController(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main)).getNavController();
    }

    private static Fragment currentFragment(MainActivity activity) {
        // The shown destination is the first fragment in the NavHostFragment's child manager.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main).getChildFragmentManager().getFragments().get(0);
    }

    private static RecyclerView detailsList(MainActivity activity, int rows) {
        // The conditions are checked in order: the details fragment is current, its view exists,
        // and its list has at least rows children. Checking getView before requireView keeps the
        // lambda from throwing while the fragment is still being created.
        drain(() -> currentFragment(activity) instanceof DishDetailsFragment && currentFragment(activity).getView() != null
                && ((RecyclerView) currentFragment(activity).requireView().findViewById(R.id.recyclerView)).getChildCount() >= rows);
        RecyclerView list = currentFragment(activity).requireView().findViewById(R.id.recyclerView);
        return list;
    }
}
