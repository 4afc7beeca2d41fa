/*
 * Stateless abstract base for the rows kept in ReservationsViewModel item lists.
 */
package app.profile;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ListItem {
    public ListItem() {
    }

    public ListItem(DefaultConstructorMarker marker) {
    }
}
