/*
 * Empty abstract base with no state. The two constructors differ only in the marker parameter,
 * which is ignored.
 */
package app.profile;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base type of the restaurant management rows shown by SettingsAdapter.
 */
public abstract class AdapterItem {
    public AdapterItem(final DefaultConstructorMarker marker) {
    }

    public AdapterItem() {
    }
}
