package app.gastronomy.adapter;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.Occupancy;

/**
 * List entry wrapping one occupancy; equality and hash depend only on that occupancy.
 */
public final class OccupancyItem extends ListItem {
    public final Occupancy occupancy;

    public OccupancyItem(Occupancy occupancy) {
        super(null);
        this.occupancy = occupancy;
    }

    /**
     * Returns a string representation of the object.
     */
    @NonNull
    @Override
    public String toString() {
        return "OccupancyItem(occupancy=" + this.occupancy + ')';
    }

    /**
     * Returns a hash code value for the object.
     */
    @Override
    public int hashCode() {
        // Hashes occupancy alone, matching equals, so equal items always give equal hashes.
        return this.occupancy.hashCode();
    }

    /**
     * Returns true if this object is the same as the obj argument; false otherwise.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof OccupancyItem)) {
            return false;
        } else {
            OccupancyItem other = (OccupancyItem) obj;
            // Two items are equal exactly when their occupancy values compare equal.
            return Intrinsics.areEqual(this.occupancy, other.occupancy);
        }
    }
}
