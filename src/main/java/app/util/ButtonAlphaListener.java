package app.util;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The listener set on a view's alpha fade (ViewPropertyAnimator.setListener); it replaces the
 * listener of the view's previous fade and reacts to no event.
 */
public final class ButtonAlphaListener extends AnimatorListenerAdapter {
    public final View view;

    public ButtonAlphaListener(View view) {
        this.view = view;
    }
}
