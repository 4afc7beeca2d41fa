/*
 * Wraps one Dish as a list row. Equality, hash and printed form all come from that dish, so two
 * rows for equal dishes count as the same item.
 */
package app.gastronomy.adapter;

import app.model.Dish;

import kotlin.jvm.internal.Intrinsics;

public final class DishItem extends ListItem {
    public final Dish dish;

    public DishItem(final Dish dish) {
        super(null);
        // A null dish throws NullPointerException here, so hashCode always has an object to call.
        Intrinsics.checkNotNullParameter(dish, "dish");
        this.dish = dish;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DishItem)) {
            return false;
        }
        final DishItem that = (DishItem) other;
        if (!Intrinsics.areEqual(this.dish, that.dish)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.dish.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("DishItem(dish=").append(this.dish).append(')');
        return builder.toString();
    }
}
