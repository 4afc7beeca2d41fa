/*
 * Handles button taps on the reservation and restaurant dialogs; the action code picks the effect,
 * and the stored fragment is cast to the type that code expects. Action 0 drops the selected
 * reservation. Action 1 deletes it through a ReservationRequest whose result goes to a
 * DeleteItemHandler. The restaurant constructor fixes action 2, which saves the chosen restaurant
 * as preferred, broadcasts that locally and fires an onboarding or profile event. The delete path
 * and ReservationsViewModel.loadReservations resolve the current user the same way, through
 * UserSession.currentUser and the same preferences entry.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.fasterxml.jackson.databind.ObjectMapper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.api.ReservationRequest;
import app.model.Reservation;
import app.model.Restaurant;
import app.model.UserAccount;
import app.usecase.ReservationDeletedContinuation;
import app.usecase.UserSession;
import app.util.EventLiveData;
import de.beltavan.henkel.gastronomy.ui.profile.AllReservationsFragment;
import de.beltavan.henkel.gastronomy.ui.restaurant.RestaurantFragment;
import ui.restaurant.RestaurantViewModel;

import java.util.Objects;
import java.util.UUID;

import lombok.SneakyThrows;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final int action;

    /**
     * Typed as Object so one field serves both constructors: actions 0 and 1 cast it to
     * AllReservationsFragment, and any other action casts it to RestaurantFragment.
     */
    public final Object fragment;

    public DialogClickHandler(AllReservationsFragment allReservationsFragment, int action) {
        this.action = action;
        this.fragment = allReservationsFragment;
    }

    public DialogClickHandler(RestaurantFragment restaurantFragment) {
        this.action = 2;
        this.fragment = restaurantFragment;
    }

    /**
     * SneakyThrows lets Jackson's checked exceptions from reading or writing the stored user
     * escape without a throws clause.
     */
    @Override
    @SneakyThrows
    public final void onClick(DialogInterface dialog, int which) {
        EventLiveData<Unit> event;
        switch (this.action) {
            case 0:
                AllReservationsFragment allReservationsFragment = (AllReservationsFragment) this.fragment;
                int stable = AllReservationsFragment.$stable;
                Intrinsics.checkNotNullParameter(allReservationsFragment, "this$0");
                allReservationsFragment.getViewModel().selectedReservation = null;
                return;
            case 1:
                AllReservationsFragment allReservationsFragment2 = (AllReservationsFragment) this.fragment;
                int stable2 = AllReservationsFragment.$stable;
                Intrinsics.checkNotNullParameter(allReservationsFragment2, "this$0");
                ReservationsViewModel reservationsViewModel = allReservationsFragment2.getViewModel();
                Context deleteContext = allReservationsFragment2.requireContext();
                Objects.requireNonNull(reservationsViewModel);
                Reservation reservation = reservationsViewModel.selectedReservation;
                // With no selected reservation the delete tap does nothing, so the confirmation
                // dialog must follow a selection.
                if (reservation != null) {
                    DeleteItemHandler deleteCallback = new DeleteItemHandler(reservationsViewModel, reservation);
                    UserAccount user = UserSession.currentUser;
                    // A user already cached in UserSession skips the preferences read; otherwise
                    // the resolved user is cached there for later calls.
                    if (user == null) {
                        // Load the stored user, or create and store a new one with a random id
                        String userJson = deleteContext.getSharedPreferences("user_use_case", Context.MODE_PRIVATE)
                                .getString("user_data", null);
                        if (userJson == null) {
                            user = new UserAccount();
                            // The fresh random id is written back at once, so later lookups read
                            // the same user instead of creating another.
                            user.setId(UUID.randomUUID().toString());
                            deleteContext.getSharedPreferences("user_use_case", Context.MODE_PRIVATE).edit()
                                    .putString("user_data", new ObjectMapper(null, null, null).writeValueAsString(user)).apply();
                            UserSession.currentUser = user;
                        } else {
                            user = new ObjectMapper(null, null, null).readValue(userJson, new UserSession.UserAccountToken());
                            UserSession.currentUser = user;
                        }
                    }
                    // The request is sent with the resolved user and the selected reservation.
                    // Completion goes through ReservationDeletedContinuation to DeleteItemHandler,
                    // which holds both the view model and that reservation.
                    new ReservationRequest(deleteContext, reservation, user, 1).execute(deleteContext, new ReservationDeletedContinuation(deleteCallback, deleteContext));
                }
                return;
            default:
                RestaurantFragment restaurantFragment = (RestaurantFragment) this.fragment;
                Intrinsics.checkNotNullParameter(restaurantFragment, "this$0");
                Context fragmentContext = restaurantFragment.getContext();
                // A detached fragment has no context, so nothing is saved or fired.
                if (fragmentContext != null) {
                    RestaurantViewModel viewModel = restaurantFragment.getViewModel();
                    RestaurantFragment.Context context = restaurantFragment.restaurantContext;
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(context, "restaurantContext");
                    Restaurant restaurant = viewModel.restaurantToSelect.getValue();
                    // With no restaurant chosen in the view model, the tap has no effect.
                    if (restaurant != null) {
                        // The preference is written before the broadcast, so receivers of
                        // ON_PREFERRED_RESTAURANT_SET can read the new value.
                        fragmentContext.getSharedPreferences("preferred_restaurant_use_case", Context.MODE_PRIVATE).edit().putString("preferred_restaurant_data", restaurant.toJson()).apply();
                        LocalBroadcastManager.getInstance(fragmentContext).sendBroadcast(new Intent("ON_PREFERRED_RESTAURANT_SET"));
                        // Ordinal 0 also clears the onboarding flag and fires onboardingEvents,
                        // ordinal 2 fires profileEvents, and any other ordinal saves the
                        // restaurant without firing an event.
                        int ordinal = context.ordinal();
                        if (ordinal != 0) {
                            event = ordinal != 2 ? null : viewModel.profileEvents;
                        } else {
                            fragmentContext.getSharedPreferences("onboarding_use_case", Context.MODE_PRIVATE).edit().putBoolean("onboarding_data", false).apply();
                            event = viewModel.onboardingEvents;
                        }
                        if (event != null) {
                            // The event carries no payload; only the firing matters to observers.
                            event.setValue(null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
