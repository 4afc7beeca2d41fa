/*
 * Carries the one argument this navigation destination needs, a non-null string stored under the
 * key restaurantJson, and reads it back out of an argument Bundle.
 */
package app.reservation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AvailableSlotsFragmentArgs implements NavArgs {
    @NotNull
    public final String restaurantJson;

    public AvailableSlotsFragmentArgs(@NotNull String restaurantJson) {
        this.restaurantJson = restaurantJson;
    }

    /**
     * Requires the key to be present and to map to a non-null string. A missing key and a null
     * value each throw IllegalArgumentException with its own message, because the argument has no
     * default to fall back on.
     */
    @NotNull
    public static final AvailableSlotsFragmentArgs fromBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before any read, so values unparcelled from the Bundle resolve
        // against this app's classes.
        bundle.setClassLoader(AvailableSlotsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("restaurantJson")) {
            String restaurantJson = bundle.getString("restaurantJson");
            if (restaurantJson != null) {
                return new AvailableSlotsFragmentArgs(restaurantJson);
            }
            throw new IllegalArgumentException("Argument \"restaurantJson\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"restaurantJson\" is missing and does not have an android:defaultValue");
    }

    /**
     * Compares by the string alone, which matches hashCode below: two args built from the same
     * string are equal.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AvailableSlotsFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.restaurantJson, ((AvailableSlotsFragmentArgs) other).restaurantJson);
    }

    public int hashCode() {
        return this.restaurantJson.hashCode();
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder("AvailableSlotsFragmentArgs(restaurantJson=");
        sb.append(this.restaurantJson);
        sb.append(')');
        return sb.toString();
    }
}
