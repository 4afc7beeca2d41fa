package app.gastronomy.adapter;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.Dish;

/**
 * List entry for a dish's nutrition values; equality and hash depend only on dish.
 */
public final class NutriItem extends ListItem {
    public final Dish dish;

    public NutriItem(Dish dish) {
        super(null);
        this.dish = dish;
    }

    /**
     * Returns a string representation of the object.
     */
    @NonNull
    @Override
    public String toString() {
        return "NutriItem(dish=" + this.dish + ')';
    }

    /**
     * Returns a hash code value for the object.
     */
    @Override
    public int hashCode() {
        // Hashes dish alone, matching equals, so equal items always give equal hashes.
        return this.dish.hashCode();
    }

    /**
     * Returns true if this object is the same as the obj argument; false otherwise.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof NutriItem)) {
            return false;
        } else {
            NutriItem other = (NutriItem) obj;
            // Two items are equal exactly when their dishes compare equal, whatever their
            // identity.
            return Intrinsics.areEqual(this.dish, other.dish);
        }
    }
}
