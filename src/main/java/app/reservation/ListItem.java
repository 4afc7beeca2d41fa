/*
 * Common base type of every row in the available-slots list; each subclass carries its own row's
 * data.
 */
package app.reservation;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ListItem {
    public ListItem() {
    }

    public ListItem(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
