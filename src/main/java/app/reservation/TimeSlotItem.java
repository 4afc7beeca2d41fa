/*
 * List row that holds up to two time slots side by side. rebuildItems fills the left side when it
 * creates the row and may set the right side later, and the adapter hides the card of any null
 * side.
 */
package app.reservation;

import app.model.TimeSlot;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimeSlotItem extends ListItem {
    /**
     * Mutable so rebuildItems can fill the right side after creating the row. Changing either side
     * changes equals and hashCode.
     */
    @Nullable
    public TimeSlot left;
    @Nullable
    public TimeSlot right;

    public TimeSlotItem(@Nullable TimeSlot left, @Nullable TimeSlot right) {
        super((DefaultConstructorMarker) null);
        this.left = left;
        this.right = right;
    }

    /**
     * Equal when both sides are equal, with null matching only null.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeSlotItem)) {
            return false;
        }
        TimeSlotItem timeSlotItem = (TimeSlotItem) other;
        if (!Intrinsics.areEqual(this.left, timeSlotItem.left)) {
            return false;
        }
        return Intrinsics.areEqual(this.right, timeSlotItem.right);
    }

    /**
     * Left hash times 31 plus right hash, where a null side counts as 0.
     */
    public int hashCode() {
        TimeSlot leftSlot = this.left;
        int rightHash = 0;
        int hashCode = (leftSlot == null ? 0 : leftSlot.hashCode()) * 31;
        TimeSlot rightSlot = this.right;
        if (rightSlot != null) {
            rightHash = rightSlot.hashCode();
        }
        return hashCode + rightHash;
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TimeSlotItem(left=");
        sb.append(this.left);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(')');
        return sb.toString();
    }
}
