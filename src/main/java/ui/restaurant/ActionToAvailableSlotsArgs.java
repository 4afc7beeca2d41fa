package ui.restaurant;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.henkel.henkelgastronomy.R;

/**
 * Navigation action to the available-slots screen. The restaurant is passed as JSON under
 * "restaurantJson".
 */
public final class ActionToAvailableSlotsArgs implements NavDirections {
    public final int actionId;
    public final String restaurantJson;

    public ActionToAvailableSlotsArgs(String restaurantJson) {
        this.restaurantJson = restaurantJson;
        this.actionId = R.id.action_restaurantFragment_to_availableSlotsFragment;
    }

    /**
     * Only restaurantJson counts for equality and hashing; actionId is fixed for every instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ActionToAvailableSlotsArgs) {
            return l6.j_2.a(this.restaurantJson, ((ActionToAvailableSlotsArgs) obj).restaurantJson);
        }
        return false;
    }

    @Override
    public Bundle g() {
        Bundle bundle = new Bundle();
        bundle.putString("restaurantJson", this.restaurantJson);
        return bundle;
    }

    @Override
    public int h() {
        return this.actionId;
    }

    @Override
    public int hashCode() {
        return this.restaurantJson.hashCode();
    }

    @Override
    public String toString() {
        return g2.b_2.a(androidx.activity.result.a_2.a("ActionRestaurantFragmentToAvailableSlotsFragment(restaurantJson="),
                this.restaurantJson, ')');
    }
}
