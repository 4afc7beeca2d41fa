/*
 * Checks the manager login, the failed login, and the day summary, through the app's requests and
 * continuations. AuthenticateContinuation logs in and fills a reply, or passes the result on to a
 * chained continuation such as DaySummaryLoadContinuation. The outcome is read from static state:
 * AuthenticationUseCase.currentAuthentication and UserSession.currentUser. One test builds an
 * expired token and shows that the summary load is refused until AuthenticateRetryContinuation has
 * replaced the token.
 */
package app.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import app.api.BackendRule;
import app.api.ReservationRequest;
import app.api.RestaurantRequest;
import app.api.UserRequest;
import app.model.AuthResponse;
import app.model.RangeAvailability;
import app.model.RangeStatistics;
import app.model.Reservation;
import app.model.ReservationPeriod;
import app.model.Restaurant;
import app.model.UserAccount;
import java.util.Base64;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manager's login, token refresh and day summary, through the app's requests and continuations. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {

    @Rule public BackendRule backend = new BackendRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Credentials for the manager name kasino; no id is set, so the id checked after login comes
     * from the login itself.
     */
    private static UserAccount credentials(String password) {
        UserAccount user = new UserAccount();
        user.setName("kasino");
        user.setPassword(password);
        return user;
    }

    /**
     * The same user object goes to both the request and the continuation; the reply returned
     * carries either a result or an error.
     */
    private BackendRule.Reply<AuthResponse> login(String password) {
        UserAccount user = credentials(password);
        BackendRule.Reply<AuthResponse> reply = new BackendRule.Reply<>();
        new UserRequest(context, user, 0).execute(context, new AuthenticateContinuation(context, user, reply));
        return reply.await();
    }

    @Test
    public void loginStoresTheAuthenticationAndTheManager() {
        AuthResponse authentication = login("mittagessen").get();
        // Login publishes the response object itself, not an equal copy, and turns the session
        // user into manager-kasino with the new refresh token.
        assertSame(authentication, AuthenticationUseCase.currentAuthentication);
        assertEquals("manager-kasino", UserSession.currentUser.getId());
        assertEquals(authentication.getRefreshToken(), UserSession.currentUser.getRefreshToken());
        // The stored authentication is checked only for containing the token, so the test doesn't
        // fix the stored format.
        String stored = context.getSharedPreferences("authentication_use_case", 0).getString("authentication_data", "");
        assertEquals(true, stored.contains(authentication.getToken()));
    }

    @Test
    public void wrongPasswordGivesNetworking3AndLogsOut() {
        // The device user gets a name and a refresh token first, so the test can show that a
        // failed login clears both but keeps the id.
        UserAccount user = UserSession.getUser(context);
        user.setName("kasino");
        user.setRefreshToken("old");
        assertEquals("networking.3", login("falsch").error.getMessage());
        assertEquals(user.getId(), UserSession.getUser(context).getId());
        assertNull(UserSession.getUser(context).getName());
        assertNull(UserSession.getUser(context).getRefreshToken());
        assertNull(AuthenticationUseCase.currentAuthentication);
    }

    @Test
    public void daySummaryCountsTodaysReservationsAfterLogin() {
        Restaurant kasino = new Restaurant();
        kasino.setId("kasino");
        BackendRule.Reply<RangeAvailability> slots = new BackendRule.Reply<>();
        new RestaurantRequest(context, kasino, 0).execute(context, new AvailableSlotsContinuation(slots));
        // Books 3 seats at kasino in the second slot of the first available day before login,
        // which gives the summary one booking to count.
        Reservation reservation = new Reservation();
        reservation.setRestaurant(kasino);
        reservation.setTimeSlot(slots.get().getAvailableSlots().get(0).getTimeSlots().get(1));
        reservation.setSeats(3);
        BackendRule.Reply<Void> reserved = new BackendRule.Reply<>();
        new ReservationRequest(context, reservation, UserSession.getUser(context), 0).execute(context, new ReservationCreatedContinuation(reserved, context));
        assertNull(reserved.await().error);

        UserAccount user = credentials("mittagessen");
        BackendRule.Reply<RangeStatistics> summary = new BackendRule.Reply<>();
        // AuthenticateContinuation wraps the summary load, so the summary is read only after login
        // has produced an authentication.
        new UserRequest(context, user, 0).execute(context, new AuthenticateContinuation(context, user, new DaySummaryLoadContinuation(summary, context)));
        RangeStatistics statistics = summary.get();
        assertEquals(2, statistics.getRange().getDays().size());
        // Index 1 matches the second slot booked above: 1 reservation and 3 occupied seats. The
        // same period on the second day has none.
        ReservationPeriod period = statistics.getDaySummaries().get(0).getReservationStatistics().get(1);
        assertEquals(Integer.valueOf(1), period.getReservationCount());
        assertEquals(Integer.valueOf(3), period.getOccupiedSeats());
        assertEquals(Integer.valueOf(0), statistics.getDaySummaries().get(1).getReservationStatistics().get(1).getReservationCount());
    }

    @Test
    public void expiredTokenIsRefreshedBeforeTheDaySummaryIsRead() {
        AuthResponse authentication = login("mittagessen").get();
        String refreshToken = authentication.getRefreshToken();
        // A three-part token whose middle part is base64url JSON with exp 1000, a JWT expiry in
        // seconds long past, so the token counts as expired.
        String expired = "e30." + Base64.getUrlEncoder().encodeToString("{\"exp\":1000}".getBytes()) + ".x";
        authentication.setToken(expired);
        BackendRule.Reply<RangeStatistics> refused = new BackendRule.Reply<>();
        // The continuation is invoked directly with a null second argument, and the expired token
        // is refused with networking.3.
        new DaySummaryLoadContinuation(refused, context).invoke(authentication, null);
        assertEquals("networking.3", refused.await().error.getMessage());

        UserAccount manager = UserSession.getUser(context);
        BackendRule.Reply<RangeStatistics> summary = new BackendRule.Reply<>();
        // With selector 4, the request and AuthenticateRetryContinuation refresh the
        // authentication and then run the summary load; afterwards both the token and the refresh
        // token have been replaced.
        new UserRequest(context, manager, 4).execute(context, new AuthenticateRetryContinuation(context, manager, new DaySummaryLoadContinuation(summary, context)));
        assertEquals(2, summary.get().getDaySummaries().size());
        assertNotEquals(expired, AuthenticationUseCase.currentAuthentication.getToken());
        assertNotEquals(refreshToken, UserSession.currentUser.getRefreshToken());
    }
}
