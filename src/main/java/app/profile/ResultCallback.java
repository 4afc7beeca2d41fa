/*
 * No-argument function object that passes the held item's url to a one-argument callback and
 * returns Unit; a null callback makes it do nothing.
 */
package app.profile;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ResultCallback extends Lambda implements Function0 {
    public final Function1<String, Unit> callback;
    public final LegalItem item;

    public ResultCallback(Function1<? super String, Unit> callback, LegalItem item) {
        super(0);
        this.callback = (Function1<String, Unit>) callback;
        this.item = item;
    }

    @Override
    public Object invoke() {
        Function1<String, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(this.item.url);
        }
        return Unit.INSTANCE;
    }
}
