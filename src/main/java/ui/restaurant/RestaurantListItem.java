package ui.restaurant;

/**
 * Base for rows in RestaurantListAdapter; the subclass decides the row's view type.
 */
public abstract class RestaurantListItem {
    public RestaurantListItem(l6.e_2 marker) {
    }

    public RestaurantListItem() {
    }
}
