/*
 * Walks the table reservation flow of ReservationActivity under Robolectric and checks it against
 * the rule's backend. The helpers under "walking the screens" chain together: openSummary goes
 * through openName, openSeats and openSlotsOfBistro, and each one waits until the next fragment is
 * resumed in the reservation nav host. Test data is set up through the app's own request classes.
 * slots re-reads availability on every call, and book reserves seats and then clears the user
 * session, so the UI runs without the user the booking belongs to. Free-seat counts are compared
 * before and after such bookings and the reservations the UI makes.
 */
package de.beltavan.henkel.gastronomy.ui.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.api.BackendRule;
import app.api.ReservationRequest;
import app.api.RestaurantRequest;
import app.api.UserRequest;
import app.model.RangeAvailability;
import app.model.Reservation;
import app.model.Restaurant;
import app.model.TimeSlot;
import app.usecase.AvailableSlotsContinuation;
import app.usecase.ReservationCreatedContinuation;
import app.usecase.ReservationsListContinuation;
import app.usecase.UserSession;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.henkel.henkelgastronomy.R;
import de.beltavan.henkel.gastronomy.Screens;
import de.beltavan.henkel.gastronomy.view.DateButton;
import de.beltavan.henkel.gastronomy.view.TimeSlotView;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The table reservation flow through ReservationActivity, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ReservationFlowTest {

    /**
     * Each test gets its own backend, so bookings from one test do not change seat counts in
     * another.
     */
    @Rule public BackendRule backend = new BackendRule();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can recreate the activity the way a configuration change does.
     */
    private ActivityController<ReservationActivity> controller;
    private ReservationActivity activity;

    @Before
    public void startActivity() {
        // setup runs the activity through create, start and resume before each test.
        controller = Robolectric.buildActivity(ReservationActivity.class).setup();
        activity = controller.get();
    }

    // ---- the stand-in's slots, read through the app's own request

    private static Restaurant bistro() {
        Restaurant restaurant = new Restaurant();
        // Only the id is set; the requests need nothing else to address this restaurant.
        restaurant.setId("bistro-nord");
        return restaurant;
    }

    private RangeAvailability slots() {
        BackendRule.Reply<RangeAvailability> reply = new BackendRule.Reply<>();
        // Every call sends a new request, so seats taken since the last call are already
        // reflected.
        new RestaurantRequest(context, bistro(), 0).execute(context, new AvailableSlotsContinuation(reply));
        return reply.get();
    }

    private TimeSlot slot(int day, int index) {
        // day indexes the available days and index the time slots within that day.
        return slots().getAvailableSlots().get(day).getTimeSlots().get(index);
    }

    private void book(int day, int seats) {
        Reservation reservation = new Reservation();
        reservation.setRestaurant(bistro());
        // Unlike the UI flow, this booking sets the day itself along with the day's first slot.
        reservation.setDay(slots().getAvailableSlots().get(day).day);
        reservation.setTimeSlot(slot(day, 0));
        reservation.setSeats(seats);
        reservation.setName("Someone else");
        BackendRule.Reply<Void> reply = new BackendRule.Reply<>();
        new ReservationRequest(context, reservation, UserSession.getUser(context), 0)
                .execute(context, new ReservationCreatedContinuation(reply, context));
        // A null error means the booking succeeded.
        assertNull(reply.await().error);
        // Clearing both the in-memory user and the user_use_case preferences means the screens
        // that follow do not run as the user who made this booking.
        UserSession.currentUser = null;
        context.getSharedPreferences("user_use_case", 0).edit().clear().commit();
    }

    private static String times(TimeSlot slot) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Start and end time joined by an en dash, in the default locale and time zone, matching
        // the text of a slot row.
        return format.format(slot.getStartDate()) + " – " + format.format(slot.getEndDate());
    }

    // ---- walking the screens

    private <T extends Fragment> T await(Class<T> type) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_reservation);
        Supplier<T> shown = () -> {
            for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
                // Only a resumed instance counts, so a fragment still being removed or waiting in
                // the back stack is not returned.
                if (type.isInstance(fragment) && fragment.isResumed()) {
                    return type.cast(fragment);
                }
            }
            return null;
        };
        BackendRule.await(() -> shown.get() != null);
        // The fragment is looked up again once the wait has succeeded.
        return shown.get();
    }

    private static <T extends View> T find(View root, Class<T> type, String text) {
        // A pre-order depth-first search: a null text matches any view of the type, otherwise the
        // view must be a TextView whose text has exactly these characters.
        if (type.isInstance(root) && (text == null || (root instanceof TextView && text.contentEquals(((TextView) root).getText())))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private AvailableSlotsFragment openSlotsOfBistro() {
        View content = activity.findViewById(android.R.id.content);
        BackendRule.await(() -> find(content, TextView.class, "Bistro Nord") != null);
        View name = find(content, TextView.class, "Bistro Nord");
        // Walks up from the name to its card, the view that takes the click; this assumes the name
        // sits inside a MaterialCardView.
        while (!(name instanceof MaterialCardView)) {
            name = (View) name.getParent();
        }
        name.performClick();
        AvailableSlotsFragment slots = await(AvailableSlotsFragment.class);
        // The slots load asynchronously, so the test waits until the first time-slot row exists.
        BackendRule.await(() -> find(slots.getView(), TimeSlotView.class, null) != null);
        return slots;
    }

    private SeatsFragment openSeats() {
        AvailableSlotsFragment slots = openSlotsOfBistro();
        // The left card of the first row is the day's first slot.
        find(slots.getView(), TimeSlotView.class, null).findViewById(R.id.cardViewLeft).performClick();
        return await(SeatsFragment.class);
    }

    private ReservationNameFragment openName(int seats) {
        SeatsFragment seatsScreen = openSeats();
        // The counter starts at one seat, so seats − 1 taps reach the wanted count.
        for (int i = 1; i < seats; i++) {
            seatsScreen.binding.buttonPlus.performClick();
        }
        seatsScreen.binding.buttonSummary.performClick();
        return await(ReservationNameFragment.class);
    }

    private ReservationFragment openSummary(int seats, String name) {
        ReservationNameFragment nameScreen = openName(seats);
        nameScreen.binding.editTextName.setText(name);
        nameScreen.binding.buttonNext.performClick();
        return await(ReservationFragment.class);
    }

    private static String latestAlertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails if no dialog has been shown at all.
        assertNotNull(dialog);
        return shadowOf(dialog).getMessage().toString();
    }

    // ---- the jobs

    @Test
    public void restaurantListHasItsTitleRowAndNoOccupancy() {
        View content = activity.findViewById(android.R.id.content);
        BackendRule.await(() -> find(content, TextView.class, "Bistro Nord") != null);
        // Idling flushes pending layout so the title row is bound before the search.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Screens.withText(content, context.getString(R.string.reservation_location_title)));
        // The list shows no occupancy bars.
        assertTrue(Screens.views(content, LinearProgressIndicator.class).isEmpty());
    }

    @Test
    public void slotsOfTheChosenRestaurantAndDayShowTheirFreeSeats() {
        // Another user books 3 seats in the first slot of day 1; day 0 stays untouched.
        book(1, 3);
        TimeSlot first = slot(0, 0);
        AvailableSlotsFragment slots = openSlotsOfBistro();
        TimeSlotView row = find(slots.getView(), TimeSlotView.class, null);
        assertEquals(times(first), ((TextView) row.findViewById(R.id.textViewTimeLeft)).getText().toString());
        // The first slot of day 0 offers its full 24 seats.
        assertEquals("24 free seats", ((TextView) row.findViewById(R.id.textViewSeatsLeft)).getText().toString());
        assertEquals(times(slot(0, 1)), ((TextView) row.findViewById(R.id.textViewTimeRight)).getText().toString());
        Screens.rebindInPlace(activity);
        assertEquals("24 free seats", ((TextView) row.findViewById(R.id.textViewSeatsLeft)).getText().toString());

        // the day strip lists each day once; the second day shows its own slots
        List<DateButton> days = collectDateButtons(slots.getView());
        // Seven date buttons, one per day.
        assertEquals(7, days.size());
        days.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row = find(slots.getView(), TimeSlotView.class, null);
        // Day 1's first slot shows 24 − 3 = 21, reflecting the earlier booking.
        assertEquals("21 free seats", ((TextView) row.findViewById(R.id.textViewSeatsLeft)).getText().toString());
    }

    private static List<DateButton> collectDateButtons(View root) {
        ViewGroup strip = root.findViewById(R.id.linearLayout);
        List<DateButton> buttons = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Every child of the strip must be a DateButton, or the cast fails.
            buttons.add((DateButton) strip.getChildAt(i));
        }
        return buttons;
    }

    @Test
    public void reservationIsStoredShownAndLowersTheFreeSeats() {
        TimeSlot first = slot(0, 0);
        ReservationFragment summary = openSummary(2, "Ada Lovelace");
        summary.binding.reserveButton.performClick();
        ReservationSuccessFragment success = await(ReservationSuccessFragment.class);

        // The success screen shows the first date of the range as day and month name, followed by
        // the slot times.
        String day = new SimpleDateFormat("d. MMMM", Locale.getDefault()).format(slots().getRange().getDates().get(0));
        assertEquals(day + ", " + times(first), success.binding.timeSlotText.getText().toString());
        assertEquals("2 seats", success.binding.seatsText.getText().toString());
        assertEquals("Bistro Nord", success.binding.restaurantNameText.getText().toString());
        assertEquals("Ada Lovelace", success.binding.nameText.getText().toString());

        BackendRule.Reply<List<Reservation>> stored = new BackendRule.Reply<>();
        // Reads the current user's reservations through the app's request; the one just made comes
        // first.
        new UserRequest(context, UserSession.getUser(context), 3).execute(context, new ReservationsListContinuation(stored));
        Reservation reservation = stored.get().get(0);
        assertEquals(slots().getAvailableSlots().get(0).day, reservation.getDay());
        assertEquals(first.getId(), reservation.getTimeSlot().getId());
        assertEquals(Integer.valueOf(2), reservation.getSeats());
        assertEquals("Ada Lovelace", reservation.getName());
        // Booking 2 seats lowers the slot from 24 to 22.
        assertEquals("22", slot(0, 0).getAvailableSeats());
    }

    @Test
    public void nameIsRefusedWhenEmptyOrTooLong() {
        ReservationNameFragment nameScreen = openName(1);
        assertFalse(nameScreen.binding.buttonNext.isEnabled());
        // Text made only of whitespace does not enable the next button.
        nameScreen.binding.editTextName.setText("  \n ");
        assertFalse(nameScreen.binding.buttonNext.isEnabled());
        nameScreen.binding.editTextName.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // performClick runs the listener even on a disabled view, so this reaches the name check
        // and its error dialog.
        nameScreen.binding.buttonNext.performClick();
        assertEquals(context.getString(R.string.reservation_error_no_name), latestAlertMessage());

        // 101 characters enable the button but are refused when the name is submitted.
        nameScreen.binding.editTextName.setText("x".repeat(101));
        assertTrue(nameScreen.binding.buttonNext.isEnabled());
        nameScreen.binding.buttonNext.performClick();
        assertEquals(context.getString(R.string.reservation_error_name_too_long), latestAlertMessage());
        shadowOf(Looper.getMainLooper()).idle();
        // After the error the name screen is still the resumed one.
        assertTrue(nameScreen.isResumed());
    }

    @Test
    public void reservationLargerThanTheFreeSeatsIsRefused() {
        // Another user takes 23 seats, leaving 1, so the 2 seats asked for below are too many.
        book(0, 23);
        ReservationFragment summary = openSummary(2, "Ada Lovelace");
        summary.binding.reserveButton.performClick();
        // The reserve button is disabled while the request is running and enabled again once it
        // fails.
        assertFalse(summary.binding.reserveButton.isEnabled());
        BackendRule.await(() -> summary.binding.reserveButton.isEnabled());
        assertEquals(context.getString(R.string.reservation_not_enough_seats_error_message), latestAlertMessage());
        assertTrue(summary.isResumed());
        // The refused request leaves the single free seat in place.
        assertEquals("1", slot(0, 0).getAvailableSeats());
    }

    @Test
    public void shareTextHoldsDateTimesAndRestaurant() {
        TimeSlot first = slot(0, 0);
        openSummary(2, "Ada Lovelace").binding.reserveButton.performClick();
        await(ReservationSuccessFragment.class).binding.buttonFinish.performClick();
        ShareReservationBottomSheet sheet = await(ShareReservationBottomSheet.class);
        // The sheet's image is the drawable for two seats.
        assertEquals(R.drawable.drawable_seats_2, shadowOf(sheet.binding.image.getDrawable()).getCreatedFromResId());
        sheet.binding.textViewShare.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The share text uses the first date of the range in day.month.year form, plus the slot
        // times and the restaurant name, as filled into the share message resource.
        String date = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(slots().getRange().getDates().get(0));
        SimpleDateFormat hours = new SimpleDateFormat("HH:mm", Locale.getDefault());
        assertEquals(context.getString(R.string.share_reservation_message, date,
                hours.format(first.getStartDate()), hours.format(first.getEndDate()), "Bistro Nord"), text);

        sheet.binding.buttonFinish.performClick();
        // Finish on the sheet closes the whole activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void seatsGoFromOneToTwelveAndThenOfferTheManager() {
        SeatsFragment seats = openSeats();
        // Minus at one seat keeps the count at 1.
        seats.binding.buttonMinus.performClick();
        assertEquals("1", seats.binding.textViewSeats.getText().toString());
        // Twelve taps starting from one: the count stops at 12, the plus button is disabled and
        // the manager sheet opens.
        for (int i = 0; i < 12; i++) {
            seats.binding.buttonPlus.performClick();
        }
        assertEquals("12", seats.binding.textViewSeats.getText().toString());
        assertFalse(seats.binding.buttonPlus.isEnabled());

        RestaurantManagerBottomSheet sheet = await(RestaurantManagerBottomSheet.class);
        assertEquals("Jonas Weber", sheet.binding.titleText.getText().toString());
        // The phone row starts a dial intent for the manager's number.
        sheet.binding.textViewTelephoneTitle.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+492115550202", dial.getDataString());

        // The plus button is enabled again after half a second, and another tap reopens the sheet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(seats.binding.buttonPlus.isEnabled());
        seats.binding.buttonPlus.performClick();
        await(RestaurantManagerBottomSheet.class).binding.textViewMailTitle.performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        // The mail row starts a SENDTO intent with a mailto address.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:jonas.weber@bistro.example", mail.getDataString());

        // with no mail app on the device the tap only closes the sheet
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // With checkActivities on, Robolectric throws when no activity can handle a started
        // intent, which stands in for a device without a mail app.
        shadowOf(activity.getApplication()).checkActivities(true);
        seats.binding.buttonPlus.performClick();
        await(RestaurantManagerBottomSheet.class).binding.textViewMailTitle.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The button being enabled again shows the failed mail tap closed the sheet without
        // breaking the screen.
        assertTrue(seats.binding.buttonPlus.isEnabled());
    }

    @Test
    public void chosenSeatsOutlastARotation() {
        openSeats().binding.buttonPlus.performClick();
        // recreate destroys the activity and builds a new one, as a rotation does; the field must
        // then point to the new instance.
        activity = controller.recreate().get();
        // The seat count chosen before recreation must still show 2.
        assertEquals("2", await(SeatsFragment.class).binding.textViewSeats.getText().toString());
    }
}
