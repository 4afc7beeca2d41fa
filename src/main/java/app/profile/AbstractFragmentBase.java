/*
 * Abstract ProfileItem subtype with no members of its own; both constructors only run the
 * superclass constructor.
 */
package app.profile;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbstractFragmentBase extends ProfileItem {
    public AbstractFragmentBase(final DefaultConstructorMarker marker) {
        super();
    }

    public AbstractFragmentBase() {
    }
}
