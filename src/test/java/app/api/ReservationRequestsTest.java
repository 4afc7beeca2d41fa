/*
 * Drives reservation and dish-review requests end to end against the backend from BackendRule, and
 * checks what the continuations hand back. Each request is built from a model, the device user
 * from UserSession and an int selector, then executed with a continuation that fills a
 * BackendRule.Reply the test waits on. The helpers read today's first slot at bistro-nord, book
 * it, and list the user's reservations. Seat counts can then be compared before and after a
 * booking or a deletion.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.model.Dish;
import app.model.DishReview;
import app.model.RangeAvailability;
import app.model.Reservation;
import app.model.TimeSlot;
import app.model.UserAccount;
import app.usecase.AvailableSlotsContinuation;
import app.usecase.LatestReservationContinuation;
import app.usecase.ReservationCreatedContinuation;
import app.usecase.ReservationDeletedContinuation;
import app.usecase.ReservationService;
import app.usecase.ReservationsListContinuation;
import app.usecase.ReviewContinuation;
import app.usecase.UserSession;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reservations and dish reviews of the device's user, through the app's requests and continuations. */
@RunWith(RobolectricTestRunner.class)
public class ReservationRequestsTest {

    @Rule public BackendRule backend = new BackendRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the first time slot of the first listed day at bistro-nord, read anew on every call
     * so it reflects the latest bookings; get(0) is unguarded, so an empty availability list
     * throws IndexOutOfBoundsException.
     */
    private TimeSlot firstSlotOfToday() {
        BackendRule.Reply<RangeAvailability> reply = new BackendRule.Reply<>();
        new RestaurantRequest(context, ReadRequestsTest.restaurant("bistro-nord"), 0).execute(context, new AvailableSlotsContinuation(reply));
        return reply.get().getAvailableSlots().get(0).getTimeSlots().get(0);
    }

    /**
     * Returns the reply's error, which is null on success, so callers can assert on it directly.
     */
    private Error reserve(int seats, String name) {
        Reservation reservation = new Reservation();
        reservation.setRestaurant(ReadRequestsTest.restaurant("bistro-nord"));
        reservation.setDay(ReadRequestsTest.day(0));
        reservation.setTimeSlot(firstSlotOfToday());
        reservation.setSeats(seats);
        reservation.setName(name);
        BackendRule.Reply<Void> reply = new BackendRule.Reply<>();
        new ReservationRequest(context, reservation, UserSession.getUser(context), 0)
                .execute(context, new ReservationCreatedContinuation(reply, context));
        return reply.await().error;
    }

    /**
     * Uses the user request that is paired with ReservationsListContinuation to list the device
     * user's reservations.
     */
    private List<Reservation> reservations() {
        BackendRule.Reply<List<Reservation>> reply = new BackendRule.Reply<>();
        new UserRequest(context, UserSession.getUser(context), 3).execute(context, new ReservationsListContinuation(reply));
        return reply.get();
    }

    @Test
    public void reservationIsCreatedReadAndDeleted() {
        // Collects the action of every matching local broadcast, so the test can see when
        // ReservationCreatedContinuation has reported the booking.
        List<String> broadcasts = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("ON_RESERVATION_CREATED"));
        assertNull(reserve(4, "Ada"));
        // Waits for the creation broadcast, so the seat count below is read only after the booking
        // has been reported.
        BackendRule.await(() -> !broadcasts.isEmpty());
        // Worked number: the slot shows "24" free seats once the reservation is deleted, so
        // booking 4 leaves 24 - 4 = 20, returned as a string.
        assertEquals("20", firstSlotOfToday().getAvailableSeats());

        BackendRule.Reply<Reservation> latest = new BackendRule.Reply<>();
        new UserRequest(context, UserSession.getUser(context), 2).execute(context, new LatestReservationContinuation(latest));
        assertEquals("Ada", latest.get().getName());
        // get has already filled the reply above, so result is read directly.
        assertEquals(Integer.valueOf(4), latest.result.getSeats());
        assertEquals("Bistro Nord", latest.result.getRestaurant().getName());
        assertEquals(1, reservations().size());

        BackendRule.Reply<Void> deleted = new BackendRule.Reply<>();
        // The same request type with selector 1 and ReservationDeletedContinuation deletes the
        // reservation that the latest-reservation read returned.
        new ReservationRequest(context, latest.result, UserSession.getUser(context), 1)
                .execute(context, new ReservationDeletedContinuation(deleted, context));
        assertNull(deleted.await().error);
        assertTrue(reservations().isEmpty());
        assertEquals("24", firstSlotOfToday().getAvailableSeats());
    }

    @Test
    public void reservationIsRefusedWhenTheSeatsRunOut() {
        assertNull(reserve(20, "Ada"));
        // If the slot starts with the 24 free seats the first test shows, booking 20 leaves 4, so
        // 5 more are refused with networking.5; only the first booking is listed.
        assertEquals("networking.5", reserve(5, "Bea").getMessage());
        assertEquals(1, reservations().size());
    }

    @Test
    public void voteIsStoredPerUserAndDish() {
        Dish dish = new Dish();
        dish.setId("lachs");
        DishReview like = new DishReview();
        like.setVote(1);
        ReservationService votes = new ReservationService();
        BackendRule.Reply<Void> saved = new BackendRule.Reply<>();
        // Stores a vote of 1 for dish lachs through ReservationService; the vote is then read back
        // for the device user.
        votes.saveVote(context, like, dish, saved);
        assertNull(saved.await().error);

        BackendRule.Reply<DishReview> read = new BackendRule.Reply<>();
        new ReviewRequest(context, dish, UserSession.getUser(context), 1).execute(context, new ReviewContinuation(read));
        assertEquals(Integer.valueOf(1), read.get().getVote());

        UserAccount other = new UserAccount();
        other.setId("someone-else");
        BackendRule.Reply<DishReview> othersRead = new BackendRule.Reply<>();
        new ReviewRequest(context, dish, other, 1).execute(context, new ReviewContinuation(othersRead));
        // Another user id reads nothing for the same dish and gets an error instead of a review,
        // so votes are kept per user.
        assertEquals("ReviewUseCase.readReview.1", othersRead.await().error.getMessage());

        BackendRule.Reply<Void> removed = new BackendRule.Reply<>();
        votes.removeVote(context, dish, removed);
        assertNull(removed.await().error);
        BackendRule.Reply<DishReview> readAgain = new BackendRule.Reply<>();
        new ReviewRequest(context, dish, UserSession.getUser(context), 1).execute(context, new ReviewContinuation(readAgain));
        // After removeVote the owner gets the same error as the other user, so a missing vote
        // shows up as an error, not as a null review.
        assertEquals("ReviewUseCase.readReview.1", readAgain.await().error.getMessage());
    }
}
