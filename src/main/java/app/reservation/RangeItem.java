/*
 * Row that holds the date range shown in the picker and the day selected within it; the adapter
 * hands both to the range view when binding.
 */
package app.reservation;

import app.model.DateRange;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RangeItem extends ListItem {
    @NotNull
    public final DateRange range;
    @Nullable
    public final Date selectedDay;

    /**
     * A null selectedDay means no day is marked as selected.
     */
    public RangeItem(@NotNull DateRange range, @Nullable Date selectedDay) {
        super((DefaultConstructorMarker) null);
        this.range = range;
        this.selectedDay = selectedDay;
    }

    /**
     * Compares the range and the selected day; a null day equals only another null day.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RangeItem)) {
            return false;
        }
        RangeItem rangeItem = (RangeItem) other;
        if (!Intrinsics.areEqual(this.range, rangeItem.range)) {
            return false;
        }
        return Intrinsics.areEqual(this.selectedDay, rangeItem.selectedDay);
    }

    /**
     * Range hash times 31 plus the day's hash, where a null day counts as 0.
     */
    public int hashCode() {
        int hashCode = this.range.hashCode() * 31;
        Date date = this.selectedDay;
        return hashCode + (date == null ? 0 : date.hashCode());
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RangeItem(range=");
        sb.append(this.range);
        sb.append(", selectedDay=");
        sb.append(this.selectedDay);
        sb.append(')');
        return sb.toString();
    }
}
