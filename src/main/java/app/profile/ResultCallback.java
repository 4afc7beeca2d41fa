package app.profile;

/**
 * A no-argument action that hands the item's url to the wrapped callback. A null callback makes it
 * a no-op.
 */
public final class ResultCallback extends l6.k_2 implements k6.a_2 {
    public final k6.l_2<String, b6.n_2> callback;
    public final LegalItem state;

    public ResultCallback(k6.l_2<? super String, b6.n_2> callback, LegalItem state) {
        super(0);
        this.callback = (k6.l_2<String, b6.n_2>) callback;
        this.state = state;
    }

    @Override
    public Object c() {
        k6.l_2<String, b6.n_2> callback = this.callback;
        if (callback != null) {
            callback.h(this.state.url);
        }
        return b6.n_2.a;
    }
}
