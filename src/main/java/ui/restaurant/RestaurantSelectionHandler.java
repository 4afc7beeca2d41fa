/*
 * Reacts to a tapped restaurant in the restaurant screen. Based on the fragment's screen context,
 * it either broadcasts the restaurant, sets restaurantToSelect on the view model, or records it
 * for a reservation. The view model, context and screen context are read from the fragment on each
 * call, so requireContext throws if the fragment is not attached.
 */
package ui.restaurant;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Context;
import android.content.Intent;

import app.model.Reservation;
import app.model.Restaurant;
import app.usecase.DefaultStateHolder;

import de.beltavan.henkel.gastronomy.ui.restaurant.RestaurantFragment;

import java.util.Objects;

public final class RestaurantSelectionHandler extends Lambda implements Function1 {
    public final RestaurantFragment fragment;

    public RestaurantSelectionHandler(RestaurantFragment restaurantFragment) {
        super(1);
        this.fragment = restaurantFragment;
    }

    @Override
    public Object invoke(Object value) {
        Restaurant restaurant = (Restaurant) value;
        RestaurantFragment restaurantFragment = this.fragment;
        RestaurantViewModel viewModel = restaurantFragment.getViewModel();
        Context context = this.fragment.requireContext();
        RestaurantFragment.Context restaurantContext = this.fragment.restaurantContext;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(restaurantContext, "restaurantContext");
        // A null restaurant does nothing.
        if (restaurant != null) {
            // Branching is on the enum's ordinal, so reordering the Context constants changes
            // which branch runs. Ordinals above 3 do nothing.
            int ordinal = restaurantContext.ordinal();
            if (ordinal == 1) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(restaurant, "restaurant");
                // The restaurant travels as JSON in the "restaurant" extra of a local
                // ON_RESTAURANT_SELECTED broadcast. Only receivers in this app process see it.
                Intent intent = new Intent("ON_RESTAURANT_SELECTED");
                intent.putExtra("restaurant", restaurant.toJson());
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                // After the broadcast, selectionDone is set to signal that selection finished.
                viewModel.selectionDone.setValue(null);
            } else if (ordinal == 0 || ordinal == 2) {
                viewModel.restaurantToSelect.setValue(restaurant);
            } else if (ordinal == 3) {
                viewModel.restaurantToMakeReservation.setValue(restaurant);
                Reservation reservation = new Reservation();
                reservation.setRestaurant(restaurant);
                Intrinsics.checkNotNullParameter(reservation, "<set-?>");
                // The new Reservation holding the restaurant is kept in a static field shared
                // across the process.
                DefaultStateHolder.defaultReservation = reservation;
            }
        }
        return Unit.INSTANCE;
    }
}
