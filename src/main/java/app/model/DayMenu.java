/*
 * Jackson-bound menu for one day: the day as a raw string and the dishes served on it, listed
 * inside a range of menus.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class DayMenu {
    @JsonProperty("day")
    public String day;

    /**
     * Null when the payload omits the key; no empty-list default is applied.
     */
    @JsonProperty("dishes")
    public List<Dish> dishes;

    public DayMenu() {
    }

    public final String getDay() {
        return this.day;
    }

    public final void setDay(String day) {
        this.day = day;
    }

    public final List<Dish> getDishes() {
        return this.dishes;
    }

    public final void setDishes(List<Dish> dishes) {
        this.dishes = dishes;
    }
}
