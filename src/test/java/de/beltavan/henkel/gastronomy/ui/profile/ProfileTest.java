/*
 * Tests the profile tab of MainActivity and the manager screens behind it under Robolectric. The
 * @Before method opens the profile tab and waits until its view model stops loading. Tests then
 * click views found by their text or taken from RecyclerView view holders, and let the main looper
 * run for a second after each click. Navigation is checked through the NavController's current
 * destination id. Reservations are made directly through the app's RestaurantRequest and
 * ReservationRequest, with continuations that fill BackendRule.Reply, so the screens find them on
 * the server. Login state is checked in AuthenticationUseCase.currentAuthentication and in shared
 * preferences.
 */
package de.beltavan.henkel.gastronomy.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.api.BackendRule;
import app.api.ReservationRequest;
import app.api.RestaurantRequest;
import app.model.AuthResponse;
import app.model.RangeAvailability;
import app.model.Reservation;
import app.model.ReservationPeriod;
import app.model.Restaurant;
import app.profile.LatestReservationItem;
import app.profile.ReservationItem;
import app.profile.ReservationStatisticItem;
import app.profile.SummaryItem;
import app.usecase.AuthenticationUseCase;
import app.usecase.AvailableSlotsContinuation;
import app.usecase.ReservationCreatedContinuation;
import app.usecase.UserSession;
import com.henkel.henkelgastronomy.R;
import de.beltavan.henkel.gastronomy.MainActivity;
import de.beltavan.henkel.gastronomy.Screens;
import de.beltavan.henkel.gastronomy.view.LatestReservationView;
import de.beltavan.henkel.gastronomy.view.ReservationCardView;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The profile tab of MainActivity and the manager's screens behind it, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule public BackendRule backend = new BackendRule();

    /**
     * The application context, used for resource strings, shared preferences and the app's request
     * classes.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void openProfileTab() {
        // Writes false under onboarding_data before the activity is built; commit writes
        // synchronously, so the value is in place when MainActivity starts.
        context.getSharedPreferences("onboarding_use_case", 0).edit().putBoolean("onboarding_data", false).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.profileFragment);
        idle();
        ProfileFragment profile = current();
        // Boolean.FALSE.equals treats a null event as still loading, so the wait ends only when
        // loading has really finished.
        BackendRule.await(() -> Boolean.FALSE.equals(profile.getViewModel().loadingEvent.getValue()));
        // A final idle lets the adapter bind its rows before a test reads them.
        idle();
    }

    @Test
    public void latestReservationIsListedOnceMadeAndOpensAllReservations() {
        ProfileFragment profile = current();
        // A fresh user has no latest-reservation item in the list.
        assertFalse(profile.adapter.items.stream().anyMatch(item -> item instanceof LatestReservationItem));
        // Books two seats in slot 1 of day 0 for the current user.
        reserve(0, 1, 2, "Ada");
        BackendRule.await(() -> profile.adapter.items.stream().anyMatch(item -> item instanceof LatestReservationItem));
        idle();
        // The latest reservation sits at adapter position 1, as latestReservationRow asserts.
        click(latestReservationRow());
        assertEquals(R.id.allReservationsFragment, destination());
    }

    @Test
    public void legalRowOpensItsAddressInTheWebView() {
        // Rebinding first shows that the legal row still opens after a rebind.
        Screens.rebindInPlace(activity);
        click(text(R.string.profile_imprint_title));
        assertEquals(R.id.webViewFragment, destination());
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("https://www.company.example/imprint", shadowOf(webView).getLastLoadedUrl());
        // The web view destination hides the bottom navigation.
        assertFalse(activity.binding.bottomNavigation.isShown());
    }

    @Test
    public void wrongPasswordShowsTheLoginError() {
        // The backend refuses this password, so login must fail.
        logIn("falsch");
        BackendRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(context.getString(R.string.alert_login_error_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(R.id.loginFragment, destination());
        // A failed login leaves no authentication in memory.
        assertNull(AuthenticationUseCase.currentAuthentication);
    }

    @Test
    public void loginOpensManagementAndLogoutShowsTheLoginRowAgain() {
        // Logs in with a password the backend accepts for the user this helper enters.
        logIn("mittagessen");
        BackendRule.await(() -> destination() == R.id.restaurantManagementFragment);
        // A successful login persists the authentication under authentication_data.
        assertTrue(context.getSharedPreferences("authentication_use_case", 0).contains("authentication_data"));
        idle();
        click(text(R.string.restaurant_management_logout_title));
        assertEquals(R.id.profileFragment, destination());
        assertTrue(activity.binding.bottomNavigation.isShown());
        // Logout must remove the persisted authentication as well as return to the profile.
        assertFalse(context.getSharedPreferences("authentication_use_case", 0).contains("authentication_data"));
        // text throws when no view shows this string, so this line asserts that the login row is
        // back.
        text(R.string.profile_button_login_manager_title);
    }

    @Test
    public void daySummaryCountsEachSlotOfTodayAndTomorrowAndOpensASlot() {
        logIn("mittagessen");
        BackendRule.await(() -> destination() == R.id.restaurantManagementFragment);
        // Two bookings share today's slot 1 (3 + 2 seats) and one takes tomorrow's slot 2 (4
        // seats); the counts below follow from these.
        reserve(0, 1, 3, "Ada");
        reserve(0, 1, 2, "Bo");
        reserve(1, 2, 4, "Cy");
        idle();
        DaySummaryFragment summary = openManagedDaySummary();
        assertEquals("Today", summary.binding.tabLayout.getTabAt(0).getText());
        assertEquals("Tomorrow", summary.binding.tabLayout.getTabAt(1).getText());
        // Slot 1 is the right half of the first summary row; it has 2 reservations and 3 + 2 = 5
        // occupied seats.
        ReservationPeriod today = period(summary, 1);
        assertEquals(Integer.valueOf(2), today.getReservationCount());
        assertEquals(Integer.valueOf(5), today.getOccupiedSeats());
        assertEquals(Integer.valueOf(0), period(summary, 2).getReservationCount());
        Screens.rebindInPlace(activity);

        // On the tomorrow tab only slot 2 has a reservation, from the third booking.
        summary.binding.tabLayout.getTabAt(1).select();
        assertEquals(Integer.valueOf(0), period(summary, 1).getReservationCount());
        assertEquals(Integer.valueOf(1), period(summary, 2).getReservationCount());
        summary.binding.tabLayout.getTabAt(0).select();
        idle();

        // The right card of row 0 is slot 1, the slot with two reservations.
        click(summary.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardViewRight));
        assertEquals(R.id.reservationStatisticFragment, destination());
        ReservationStatisticFragment details = current();
        // The details text combines the counts from that slot: 2 reservations, 5 seats.
        assertEquals("2 reservations, 5 seats", details.binding.textViewText.getText().toString());
        SimpleDateFormat hours = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // The title is the day label followed by the slot's start and end time, joined by an en
        // dash.
        assertEquals("Today " + hours.format(today.getStartDate()) + " – " + hours.format(today.getEndDate()), activity.getSupportActionBar().getTitle());
        idle();
        Screens.rebindInPlace(activity);
        // Both names booked into that slot must be shown; text throws when one is missing.
        text("Ada");
        text("Bo");

        // the Up arrow leads back to the day summary, whose title is the app's again
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // onSupportNavigateUp returns true only when the NavController could navigate up.
        assertTrue(activity.onSupportNavigateUp());
        idle();
        assertEquals(R.id.daySummaryFragment, destination());
        assertEquals(context.getString(R.string.app_name), activity.getSupportActionBar().getTitle());

        // a failed refresh keeps both days, so the other tab still shows its reservations
        backend.backend.stop();
        summary.getViewModel().loadDaySummary(context);
        // The failure is reported in an alert dialog.
        BackendRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        summary.binding.tabLayout.getTabAt(1).select();
        // Tomorrow's single reservation is still there after the failed load.
        assertEquals(Integer.valueOf(1), period(summary, 2).getReservationCount());
    }

    @Test
    public void restaurantRowOpensTheListWithItsTitleRow() {
        ProfileFragment profile = current();
        // Position 0 of the profile list is the restaurant row.
        click(profile.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(R.id.restaurantFragment, destination());
        View list = current().getView();
        // The restaurant list loads asynchronously, so the test polls until the name appears.
        BackendRule.await(() -> Screens.withText(list, "Kasino") != null);
        idle();
        assertNotNull(Screens.withText(list, context.getString(R.string.profile_restaurant_message)));
    }

    @Test
    public void expiredTokenIsRefreshedBeforeTheDaySummaryLoads() {
        logIn("mittagessen");
        BackendRule.await(() -> destination() == R.id.restaurantManagementFragment);
        AuthResponse authentication = AuthenticationUseCase.currentAuthentication;
        // Builds a three-part token whose payload carries an exp claim of 1000 seconds since the
        // epoch, long past, with a dummy signature.
        String expired = "e30." + Base64.getUrlEncoder().encodeToString("{\"exp\":1000}".getBytes()) + ".x";
        // The token is replaced on the object held as current authentication, so the app's next
        // request sees it as expired.
        authentication.setToken(expired);
        idle();
        DaySummaryFragment summary = openManagedDaySummary();
        // A loaded summary with zero reservations shows that the request went through with a valid
        // token.
        assertEquals(Integer.valueOf(0), period(summary, 1).getReservationCount());
        // The expired token must have been swapped for a new one.
        assertNotEquals(expired, AuthenticationUseCase.currentAuthentication.getToken());
    }

    @Test
    public void reservationIsSharedAndDeletedFromAllReservations() {
        // Two bookings for today in different slots give the list two reservation cards.
        reserve(0, 1, 2, "Ada");
        reserve(0, 2, 3, "Bo");
        ProfileFragment profile = current();
        BackendRule.await(() -> profile.adapter.items.stream().anyMatch(item -> item instanceof LatestReservationItem));
        idle();
        click(latestReservationRow());
        AllReservationsFragment all = current();
        BackendRule.await(() -> reservationRows(all) == 2);
        idle();

        // Sharing opens a chooser whose wrapped intent carries the text, which must name the
        // restaurant.
        click(card(all, "Bo").findViewById(R.id.textViewShare));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The share text is passed as the failure message, so a failing run shows what was shared.
        assertTrue(text, text.contains("Kasino"));

        click(card(all, "Ada").findViewById(R.id.textViewDelete));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Delete first asks for confirmation; the positive button confirms it.
        assertEquals(context.getString(R.string.all_reservations_delete_dialog_message), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.await(() -> reservationRows(all) == 1);
        idle();
        // After one deletion, adapter position 1 holds the remaining reservation.
        assertEquals("Bo", ((ReservationItem) all.adapter.items.get(1)).reservation.getName());

        // deleting the last one leaves the list and keeps no deleted reservation
        click(card(all, "Bo").findViewById(R.id.textViewDelete));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the last reservation navigates back to the profile.
        BackendRule.await(() -> destination() == R.id.profileFragment);
        assertTrue(all.getViewModel().reservations.isEmpty());
        assertNull(all.getViewModel().selectedReservation);
    }

    /**
     * Opens the login screen from the profile row, fills the user name and the given password, and
     * submits.
     */
    private void logIn(String password) {
        click(text(R.string.profile_button_login_manager_title));
        LoginFragment login = current();
        assertFalse(activity.binding.bottomNavigation.isShown());
        // The login button stays disabled until both fields have text.
        assertFalse(login.binding.buttonLogin.isEnabled());
        login.binding.editTextUsername.setText("kasino");
        login.binding.editTextPassword.setText(password);
        assertTrue(login.binding.buttonLogin.isEnabled());
        click(login.binding.buttonLogin);
    }

    private DaySummaryFragment openManagedDaySummary() {
        click(text(R.string.restaurant_management_reservations_title));
        DaySummaryFragment summary = current();
        // Waits until the view model has published summary items, then idles so the adapter binds
        // them.
        BackendRule.await(() -> summary.getViewModel().summaryItems.getValue() != null);
        idle();
        return summary;
    }

    /** The period of the shown day that starts at the given slot of the day (slots come in pairs per row). */
    private static ReservationPeriod period(DaySummaryFragment summary, int slot) {
        // Slots are laid out two per row, so slot n is in row n / 2: the left half when n is even,
        // the right half when n is odd. Slot 1 is the right of row 0; slot 2 is the left of row 1.
        List<? extends SummaryItem> items = summary.adapter.items;
        ReservationStatisticItem row = (ReservationStatisticItem) items.get(slot / 2);
        return slot % 2 == 0 ? row.left : row.right;
    }

    private static int reservationRows(AllReservationsFragment all) {
        // Only ReservationItem entries count; the adapter also holds other kinds of items.
        return (int) all.adapter.items.stream().filter(item -> item instanceof ReservationItem).count();
    }

    /**
     * Reads the restaurant's available slots and books the slot at index slot of day number day
     * for the current user, failing the test if the booking returns an error.
     */
    private void reserve(int day, int slot, int seats, String name) {
        Restaurant kasino = new Restaurant();
        kasino.setId("kasino");
        BackendRule.Reply<RangeAvailability> slots = new BackendRule.Reply<>();
        new RestaurantRequest(context, kasino, 0).execute(context, new AvailableSlotsContinuation(slots));
        Reservation reservation = new Reservation();
        reservation.setRestaurant(kasino);
        reservation.setTimeSlot(slots.get().getAvailableSlots().get(day).getTimeSlots().get(slot));
        reservation.setSeats(seats);
        reservation.setName(name);
        BackendRule.Reply<Void> reserved = new BackendRule.Reply<>();
        new ReservationRequest(context, reservation, UserSession.getUser(context), 0).execute(context, new ReservationCreatedContinuation(reserved, context));
        // The reply's error is null only when the booking succeeded.
        assertNull(reserved.await().error);
    }

    private int destination() {
        return host().getNavController().getCurrentDestination().getId();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T current() {
        return (T) host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private NavHostFragment host() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main);
    }

    private View text(int resId) {
        return text(context.getString(resId));
    }

    /** The shown text view with this text; fails if there is none. */
    private View text(String text) {
        // Searches the whole window, so any visible view with this text is found.
        View view = Screens.withText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        return view;
    }

    private View latestReservationRow() {
        ProfileFragment profile = current();
        View row = profile.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(row instanceof LatestReservationView);
        return row;
    }

    /** The card of the reservation with this name, scrolled into view. */
    private static View card(AllReservationsFragment all, String name) {
        // Scans forward to the first reservation with this name; if there is none, the scan runs
        // past the end and throws.
        int position = 0;
        while (!(all.adapter.items.get(position) instanceof ReservationItem)
                || !name.equals(((ReservationItem) all.adapter.items.get(position)).reservation.getName())) {
            position++;
        }
        // A RecyclerView has a view holder only for positions that are laid out, so the card is
        // scrolled into view and the looper idled before it is looked up.
        all.binding.recyclerView.scrollToPosition(position);
        idle();
        View card = all.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        assertTrue(card instanceof ReservationCardView);
        return card;
    }

    private static void click(View view) {
        // performClick returns true only when a click listener handled the click; the idle then
        // lets navigation and binding finish.
        assertTrue(view.performClick());
        idle();
    }

    private static void idle() {
        // Advancing the paused main looper by one second runs every task due in that time,
        // including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
