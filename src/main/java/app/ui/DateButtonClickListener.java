package app.ui;

import android.view.View;

import app.model.News;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One click listener for several views; type is set by the constructor and picks what onClick
 * hands to the callback: 4 the news post.
 */
public final class DateButtonClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object callback;

    public DateButtonClickListener(final Function1<? super News, Unit> callback, final News post) {
        this.type = 4;
        this.target = post;
        this.callback = callback;
    }

    @Override
    public final void onClick(final View v) {
        // A null callback makes the click a no-op.
        if (callback == null) {
            return;
        }
        switch (type) {
            default:
                ((Function1) callback).invoke(target);
                break;
        }
    }
}
