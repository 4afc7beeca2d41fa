package ui.restaurant;

import android.content.Context;
import android.content.Intent;

import app.model.Reservation;
import app.model.Restaurant;
import app.usecase.DefaultStateHolder;

import de.beltavan.henkel.gastronomy.ui.restaurant.RestaurantFragment;

import java.util.Objects;

/**
 * Handles a tapped restaurant. What happens depends on the fragment's restaurantContext.
 */
public final class RestaurantSelectionHandler extends l6.k_2 implements k6.l_2 {
    public final RestaurantFragment fragment;

    public RestaurantSelectionHandler(RestaurantFragment restaurantFragment) {
        super(1);
        this.fragment = restaurantFragment;
    }

    @Override
    public Object h(Object value) {
        Restaurant restaurant = (Restaurant) value;
        RestaurantFragment restaurantFragment = this.fragment;
        int defaultIndex = RestaurantFragment.DEFAULT_INDEX;
        RestaurantViewModel viewModel = restaurantFragment.getViewModel();
        Context context = this.fragment.S();
        RestaurantFragment.Context restaurantContext = this.fragment.restaurantContext;
        Objects.requireNonNull(viewModel);
        l6.j_2.d(context, "context");
        l6.j_2.d(restaurantContext, "restaurantContext");
        // A null restaurant does nothing, but Unit is still returned.
        if (restaurant != null) {
            // Branches compare ordinal numbers, so reordering the Context constants changes
            // behaviour. Any ordinal outside 0 to 3 is ignored.
            int ordinal = restaurantContext.ordinal();
            if (ordinal == 1) {
                l6.j_2.d(context, "context");
                l6.j_2.d(restaurant, "restaurant");
                // Broadcasts the selection as JSON under "restaurant" with action
                // ON_RESTAURANT_SELECTED, then marks the selection as done.
                Intent intent = new Intent("ON_RESTAURANT_SELECTED");
                intent.putExtra("restaurant", restaurant.toJson());
                v0.a_2.a(context).c(intent);
                viewModel.selectionDone.j(null);
            } else if (ordinal == 0 || ordinal == 2) {
                viewModel.restaurantToSelect.j(restaurant);
            } else if (ordinal == 3) {
                // Besides triggering navigation, this also makes the restaurant the default
                // reservation's restaurant.
                viewModel.restaurantToMakeReservation.j(restaurant);
                Reservation reservation = new Reservation();
                reservation.setRestaurant(restaurant);
                l6.j_2.d(reservation, "<set-?>");
                DefaultStateHolder.defaultReservation = reservation;
            }
        }
        return b6.n_2.a;
    }
}
