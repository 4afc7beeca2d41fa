/*
 * Base type for the adapter's rows; neither constructor does anything.
 */
package ui.restaurant;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RestaurantListItem {
    public RestaurantListItem(DefaultConstructorMarker marker) {
    }

    public RestaurantListItem() {
    }
}
