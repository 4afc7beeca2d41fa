/*
 * Jackson type token subclass capturing Restaurant as the target type for reads.
 */
package app.model;

import com.fasterxml.jackson.core.type.TypeReference;

public final class RestaurantList extends TypeReference<Restaurant> {
    public RestaurantList() {
    }
}
