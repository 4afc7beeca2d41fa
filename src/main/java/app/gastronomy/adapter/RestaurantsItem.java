/*
 * Row holding a list of restaurants and the one marked as selected. equals, hashCode and toString
 * each combine both fields.
 */
package app.gastronomy.adapter;

import app.model.Restaurant;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RestaurantsItem extends ListItem {
    public final List<Restaurant> restaurants;
    public final Restaurant selectedRestaurant;

    public RestaurantsItem(
            final List<Restaurant> restaurants,
            final Restaurant selectedRestaurant
    ) {
        super(null);

        // The list must be non-null, or this throws NullPointerException; selectedRestaurant may
        // be null.
        Intrinsics.checkNotNullParameter(restaurants, "restaurants");
        this.restaurants = restaurants;
        this.selectedRestaurant = selectedRestaurant;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RestaurantsItem)) {
            return false;
        }
        final RestaurantsItem that = (RestaurantsItem) other;
        // List equality needs the same restaurants in the same order, so a reordered list makes a
        // different item.
        if (!Intrinsics.areEqual(this.restaurants, that.restaurants)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedRestaurant, that.selectedRestaurant)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.restaurants.hashCode();
        // With a list hash of 7 and no selection, the result is 31 × 7 + 0 = 217; a selection adds
        // its own hash instead of 0.
        result = 31 * result + (this.selectedRestaurant == null ? 0 : this.selectedRestaurant.hashCode());
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("RestaurantsItem(restaurants=").append(this.restaurants).append(", selectedRestaurant=").append(this.selectedRestaurant).append(')');
        return builder.toString();
    }
}
