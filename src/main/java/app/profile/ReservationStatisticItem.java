/*
 * Mutable pair of optional reservation periods called left and right. Equality, hash and text form
 * accept null in either slot.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import app.model.ReservationPeriod;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReservationStatisticItem extends SummaryItem {
    /**
     * Both fields are public and writable, so their values can change after construction.
     */
    @Nullable
    public ReservationPeriod left;
    @Nullable
    public ReservationPeriod right;

    public ReservationStatisticItem(@Nullable final ReservationPeriod left, @Nullable final ReservationPeriod right) {
        super(null);
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReservationStatisticItem)) {
            return false;
        }
        final ReservationStatisticItem statisticItem = (ReservationStatisticItem) other;
        // Intrinsics.areEqual treats two nulls as equal, so two items whose slots are both empty
        // compare equal.
        if (!Intrinsics.areEqual(this.left, statisticItem.left)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.right, statisticItem.right)) {
            return false;
        }
        return true;
    }

    /**
     * A null period counts as hash 0. For example, left null with right p gives p.hashCode(),
     * while left p with right null gives 31 * p.hashCode(). Because the fields are mutable,
     * changing one after the item is stored in a hash-based set changes its hash.
     */
    @Override
    public int hashCode() {
        final ReservationPeriod left = this.left;
        final int nullHash = 0;
        int hashCode;
        if (left == null) {
            hashCode = 0;
        }
        else {
            hashCode = left.hashCode();
        }
        final int leftPart = hashCode * 31;
        final ReservationPeriod right = this.right;
        int rightHash = nullHash;
        if (right != null) {
            rightHash = right.hashCode();
        }
        return leftPart + rightHash;
    }

    @NotNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ReservationStatisticItem(left=");
        // An empty slot prints as null, for example ReservationStatisticItem(left=null, right=…).
        sb.append(this.left);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(')');
        return sb.toString();
    }
}
