/*
 * A one-argument Kotlin function object that takes a NavDestination and returns its parent graph.
 * INSTANCE lets every caller share the one object.
 */
package androidx.navigation;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Maps a destination to its parent graph; the shared instance holds no state.
 */
public final class NavDestinationParent
extends Lambda
implements Function1 {
    public static final NavDestinationParent INSTANCE = new NavDestinationParent();

    public NavDestinationParent() {
        // The arity of 1 matches Function1. invoke casts its argument, so anything other than a
        // NavDestination fails with ClassCastException.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        NavDestination destination = (NavDestination) obj;
        // A null argument is rejected with the Kotlin null-check exception before getParent runs.
        Intrinsics.checkNotNullParameter(destination, "it");
        return destination.getParent();
    }
}
