/*
 * Carries the dish details screen's single navigation argument, the dish as JSON text, which
 * fromBundle reads from a Bundle. Equality, hash and printed form all come from that one string.
 */
package app.gastronomy.adapter;

import android.os.Bundle;

import androidx.navigation.NavArgs;


import kotlin.jvm.internal.Intrinsics;

public final class DishDetailsFragmentArgs implements NavArgs {
    public final String dishJson;

    /**
     * Two failures are kept apart: a missing "dishJson" key and a key present with a null value
     * each throw IllegalArgumentException with its own message.
     */
    public static final DishDetailsFragmentArgs fromBundle(final Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(DishDetailsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("dishJson")) {
            throw new IllegalArgumentException("Required argument \"dishJson\" is missing and does not have an android:defaultValue");
        } else {
            final String dishJson = bundle.getString("dishJson");
            if (dishJson == null) {
                throw new IllegalArgumentException("Argument \"dishJson\" is marked as non-null but was passed a null value.");
            }
            return new DishDetailsFragmentArgs(dishJson);
        }
    }

    public DishDetailsFragmentArgs(final String dishJson) {
        this.dishJson = dishJson;
    }

    @Override
    public boolean equals(final Object other) {
        // Equal only when the JSON strings match exactly, so the same dish written with a
        // different field order or spacing counts as a different argument.
        if (this == other) {
            return true;
        }
        if (!(other instanceof DishDetailsFragmentArgs)) {
            return false;
        }
        final DishDetailsFragmentArgs that = (DishDetailsFragmentArgs) other;
        if (!Intrinsics.areEqual(this.dishJson, that.dishJson)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.dishJson.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("DishDetailsFragmentArgs(dishJson=").append(this.dishJson).append(')').toString();
    }
}
