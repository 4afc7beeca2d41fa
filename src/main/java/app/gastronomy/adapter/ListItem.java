package app.gastronomy.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base type for the menu list entries.
 */
public abstract class ListItem {
    public ListItem() {
        super();
    }

    /**
     * Marker constructor that lets subclasses call super(null). It only delegates to the
     * no-argument constructor.
     * The marker argument is ignored; both constructors do the same.
     */
    public ListItem(final DefaultConstructorMarker marker) {
        this();
    }
}
