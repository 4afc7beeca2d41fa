/*
 * Header row built from a Dish and compared, hashed and printed through that dish alone. equals
 * requires a HeaderItem, so a header never equals a DishItem that holds the same dish.
 */
package app.gastronomy.adapter;

import app.model.Dish;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem extends ListItem {
    public final Dish dish;

    public HeaderItem(final Dish dish) {
        super(null);
        // No null check is made here; equals uses Intrinsics.areEqual, which counts two null
        // dishes as equal.
        this.dish = dish;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderItem)) {
            return false;
        }
        final HeaderItem that = (HeaderItem) other;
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
        final StringBuilder builder = new StringBuilder("HeaderItem(dish=").append(this.dish).append(')');
        return builder.toString();
    }
}
