/*
 * Pairs visibility with a view's alpha animation. On start it makes the view visible, so a fade-in
 * is seen. On end it hides the view only if alpha has reached exactly zero.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Listener of a view's alpha fade: the view is shown when the fade starts and hidden when it ends
 * fully transparent, so a faded-out view takes no touches.
 */
public final class ViewFadeListener extends AnimatorListenerAdapter {
    public final View view;

    public ViewFadeListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The comparison with 0 is exact, so a fade that ends at any other alpha, such as a
        // fade-in or a fade-out cut short, leaves the view visible.
        if (view.getAlpha() == 0.0F) {
            view.setVisibility(View.GONE);
        }
    }
}
