/*
 * Holds only the view it was made for and overrides no callback, so every AnimatorListenerAdapter
 * method keeps its empty default.
 */
package app.util;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The listener of a view's alpha fade. Setting it replaces whatever listener an earlier animation
 * of the same view left on its ViewPropertyAnimator, so no stale callback runs for this fade.
 */
public final class ButtonAlphaListener extends AnimatorListenerAdapter {
    public final View view;

    public ButtonAlphaListener(View view) {
        this.view = view;
    }
}
