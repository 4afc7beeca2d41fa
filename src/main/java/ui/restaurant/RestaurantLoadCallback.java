/*
 * Handles the result of a restaurant load. It stops the refresh indicator, then either posts an
 * error alert or stores the loaded list and rebuilds the items for the stored screen context.
 */
package ui.restaurant;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.model.GenericAlert;
import app.model.Restaurant;

import de.beltavan.henkel.gastronomy.ui.restaurant.RestaurantFragment;

import java.util.List;

public final class RestaurantLoadCallback extends Lambda implements Function2 {
    public final RestaurantViewModel viewModel;
    public final RestaurantFragment.Context restaurantContext;

    public RestaurantLoadCallback(RestaurantViewModel restaurantViewModel, RestaurantFragment.Context context) {
        super(2);
        this.viewModel = restaurantViewModel;
        this.restaurantContext = context;
    }

    @Override
    public Object invoke(Object result, Object failure) {
        List<? extends Restaurant> list = (List) result;
        Error error = (Error) failure;
        // The indicator is cleared before any branch, so it stops even when both arguments are
        // null.
        this.viewModel.indicateRefresh.setValue(Boolean.FALSE);
        // An error wins over a list, so the list is ignored when both are present.
        if (error != null) {
            this.viewModel.error.setValue(new GenericAlert(0, 0, 3));
        } else if (list != null) {
            this.viewModel.restaurants = list;
            this.viewModel.updateItems(this.restaurantContext);
        }
        return Unit.INSTANCE;
    }
}
