package androidx.navigation;

/**
 * Maps an r_2 entry to its j field; the shared instance holds no state.
 */
public final class q_2
extends l6.k_2
implements k6.l_2 {
    public static final q_2 i = new q_2();

    public q_2() {
        super(1);
    }

    @Override
    public Object h(Object obj) {
        r_2 entry = (r_2) obj;
        l6.j_2.d(entry, "it");
        return entry.j;
    }
}
