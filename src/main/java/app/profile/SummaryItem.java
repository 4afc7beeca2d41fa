/*
 * Common base type of the day summary rows, including TextListItem and ReservationStatisticItem.
 */
package app.profile;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SummaryItem {
    public SummaryItem(DefaultConstructorMarker marker) {
    }

    public SummaryItem() {
    }
}
