package app.gastronomy.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base type for the menu list entries.
 */
public abstract class ListItem {

    /**
     * The marker argument is ignored; both constructors do the same.
     */
    public ListItem(DefaultConstructorMarker marker) {
    }

    public ListItem() {
    }
}
