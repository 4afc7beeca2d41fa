/*
 * One list row holds up to two restaurants side by side, left and right, plus whether occupancy
 * stats are shown. equals, hashCode and toString all use these three fields.
 */
package ui.restaurant;

import kotlin.jvm.internal.Intrinsics;
import app.model.Restaurant;

public final class RestaurantDataItem extends RestaurantListItem {
    /**
     * left and right are mutable and feed equals and hashCode, so changing them while the item
     * sits in a hash-based collection breaks lookups. Either may be null, and the adapter then
     * leaves that card hidden.
     */
    public Restaurant left;
    public Restaurant right;
    public final boolean showStats;

    public RestaurantDataItem(Restaurant left, Restaurant right, boolean showStats) {
        super(null);
        this.left = left;
        this.right = right;
        this.showStats = showStats;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RestaurantDataItem)) {
            return false;
        }
        RestaurantDataItem restaurantDataItem = (RestaurantDataItem) other;
        if (!Intrinsics.areEqual(this.left, restaurantDataItem.left)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.right, restaurantDataItem.right)) {
            return false;
        }
        return this.showStats == restaurantDataItem.showStats;
    }

    @Override
    public int hashCode() {
        Restaurant leftRestaurant = this.left;
        // Null restaurants hash as 0. With left and right null and showStats true, the hash is
        // (0*31 + 0)*31 + 1 = 1; with showStats false it is 0.
        int leftHash = (leftRestaurant == null ? 0 : leftRestaurant.hashCode()) * 31;
        Restaurant rightRestaurant = this.right;
        int leftRightHash = (leftHash + (rightRestaurant == null ? 0 : rightRestaurant.hashCode())) * 31;
        int stats = this.showStats ? 1 : 0;
        // The conditional yields stats itself, 1 or 0.
        return leftRightHash + (stats != 0 ? 1 : stats);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RestaurantDataItem(left=");
        builder.append(this.left);
        builder.append(", right=");
        builder.append(this.right);
        builder.append(", showStats=");
        builder.append(this.showStats);
        builder.append(')');
        return builder.toString();
    }
}
