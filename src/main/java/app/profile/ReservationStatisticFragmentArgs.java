/*
 * Carries two required string navigation arguments, a label and a reservation statistics JSON
 * string, and rebuilds them from a Bundle. fromBundle rejects a missing key and a null value for
 * each argument. label is checked first, so a Bundle that lacks both reports only label. Equality,
 * hash and text form use both fields.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.navigation.NavArgs;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReservationStatisticFragmentArgs implements NavArgs {
    @NotNull
    public final String label;
    @NotNull
    public final String reservationStatisticJson;

    @NotNull
    public static final ReservationStatisticFragmentArgs fromBundle(@NotNull final Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading so the Bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(ReservationStatisticFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("label")) {
            throw new IllegalArgumentException(
                "Required argument \"label\" is missing and does not have an android:defaultValue");
        }
        // containsKey alone is not enough, because a key can be present with a null value, and
        // that case is rejected next.
        final String label = bundle.getString("label");
        if (label == null) {
            throw new IllegalArgumentException(
                "Argument \"label\" is marked as non-null but was passed a null value.");
        }

        // The JSON argument gets the same two checks as label: first the key must exist, then its
        // value must not be null.
        if (!bundle.containsKey("reservationStatisticJson")) {
            throw new IllegalArgumentException(
                "Required argument \"reservationStatisticJson\" is missing and does not have an android:defaultValue");
        }
        final String reservationStatisticJson = bundle.getString("reservationStatisticJson");
        if (reservationStatisticJson != null) {
            return new ReservationStatisticFragmentArgs(label, reservationStatisticJson);
        }
        throw new IllegalArgumentException(
            "Argument \"reservationStatisticJson\" is marked as non-null but was passed a null value.");

    }

    /**
     * The constructor does no checks, so only fromBundle guarantees non-null fields.
     */
    public ReservationStatisticFragmentArgs(@NotNull final String label,
                                            @NotNull final String reservationStatisticJson) {
        this.label = label;
        this.reservationStatisticJson = reservationStatisticJson;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReservationStatisticFragmentArgs)) {
            return false;
        }
        final ReservationStatisticFragmentArgs reservationStatisticFragmentArgs =
            (ReservationStatisticFragmentArgs) other;
        // Both fields must match for two argument sets to be equal.
        if (!Intrinsics.areEqual(this.label, reservationStatisticFragmentArgs.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reservationStatisticJson,
            reservationStatisticFragmentArgs.reservationStatisticJson)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is label hash * 31 + JSON hash, which stays consistent with equals comparing
        // both fields.
        final int result = this.label.hashCode() * 31;
        return result + this.reservationStatisticJson.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        // Produces text such as ReservationStatisticFragmentArgs(label=…,
        // reservationStatisticJson=…).
        final StringBuilder sb = new StringBuilder("ReservationStatisticFragmentArgs(label=");
        sb.append(this.label);
        sb.append(", reservationStatisticJson=");
        return sb.append(this.reservationStatisticJson).append(')').toString();
    }
}
