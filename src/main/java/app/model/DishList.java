/*
 * Jackson type token: subclassing TypeReference captures Dish as the target type.
 */
package app.model;

import com.fasterxml.jackson.core.type.TypeReference;

public final class DishList extends TypeReference<Dish> {
    public DishList() {
    }
}
