/*
 * Navigation action from the restaurant screen to the available-slots screen, carrying one
 * restaurant as a JSON string in the arguments Bundle.
 */
package ui.restaurant;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.henkel.henkelgastronomy.R;

public final class ActionToAvailableSlotsArgs implements NavDirections {
    public final int actionId;
    public final String restaurantJson;

    public ActionToAvailableSlotsArgs(String restaurantJson) {
        this.restaurantJson = restaurantJson;
        // The action id is fixed, so two instances can differ only in restaurantJson.
        this.actionId = R.id.action_restaurantFragment_to_availableSlotsFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ActionToAvailableSlotsArgs) {
            // Only restaurantJson is compared, in line with hashCode, and Intrinsics.areEqual
            // treats two nulls as equal.
            return Intrinsics.areEqual(this.restaurantJson, ((ActionToAvailableSlotsArgs) obj).restaurantJson);
        }
        return false;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The literal key "restaurantJson" is the name under which the JSON reaches the
        // destination's arguments.
        bundle.putString("restaurantJson", this.restaurantJson);
        return bundle;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public int hashCode() {
        return this.restaurantJson.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("ActionRestaurantFragmentToAvailableSlotsFragment(restaurantJson=").append(this.restaurantJson).append(')').toString();
    }
}
