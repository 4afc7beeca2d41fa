package app.gastronomy.adapter;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.IdReference;

/**
 * List entry wrapping one closure reference; equality and hash depend only on that reference.
 */
public final class ClosureItem extends ListItem {
    public final IdReference closure;

    public ClosureItem(IdReference closure) {
        super(null);
        this.closure = closure;
    }

    /**
     * Returns a string representation of the object.
     */
    @NonNull
    @Override
    public String toString() {
        return "ClosureItem(closure=" + this.closure + ')';
    }

    /**
     * Returns a hash code value for the object.
     */
    @Override
    public int hashCode() {
        // Hashes closure alone, matching equals, so equal items always give equal hashes.
        return this.closure.hashCode();
    }

    /**
     * Returns true if this object is the same as the obj argument; false otherwise.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ClosureItem)) {
            return false;
        } else {
            ClosureItem other = (ClosureItem) obj;
            // Two items are equal exactly when their closure references compare equal.
            return Intrinsics.areEqual(this.closure, other.closure);
        }
    }
}
