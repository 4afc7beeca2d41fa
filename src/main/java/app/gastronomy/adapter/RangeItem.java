/*
 * Row holding a DateRange and an optional selected day. equals, hashCode and toString use both
 * fields together, so changing either the range or the selection makes a different item.
 */
package app.gastronomy.adapter;

import app.model.DateRange;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class RangeItem extends ListItem {
    public final DateRange range;
    /**
     * May be null; both equals and hashCode accept a null day.
     */
    public final Date selectedDay;

    public RangeItem(
            final DateRange range,
            final Date selectedDay
    ) {
        super(null);
        this.range = range;
        this.selectedDay = selectedDay;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RangeItem)) {
            return false;
        }
        final RangeItem that = (RangeItem) other;
        if (!Intrinsics.areEqual(this.range, that.range)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedDay, that.selectedDay)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.range.hashCode();
        // Combines with a multiplier of 31: with a range hash of 5 and no selected day, the result
        // is 31 × 5 + 0 = 155.
        result = 31 * result + (this.selectedDay == null ? 0 : this.selectedDay.hashCode());
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("RangeItem(range=").append(this.range).append(", selectedDay=").append(this.selectedDay).append(')');
        return builder.toString();
    }
}
