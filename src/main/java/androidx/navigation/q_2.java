package androidx.navigation;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Maps an r_2 entry to its j field; the shared instance holds no state.
 */
public final class q_2
extends Lambda
implements Function1 {
    public static final q_2 i = new q_2();

    public q_2() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        NavDestination entry = (NavDestination) obj;
        Intrinsics.checkNotNullParameter(entry, "it");
        return entry.getParent();
    }
}
