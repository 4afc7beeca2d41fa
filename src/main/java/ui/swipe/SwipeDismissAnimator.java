/*
 * Accessibility action that dismisses a view the way a finished swipe would. perform checks that
 * the behavior allows dismissal, shifts the view a full width in the configured direction, hides
 * it and notifies the behavior's listener. The start/end setting is resolved to left or right from
 * the view's layout direction.
 */
package ui.swipe;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeDismissAnimator implements AccessibilityViewCommand {
    public final SwipeDismissBehavior swipeBehavior;

    public SwipeDismissAnimator(SwipeDismissBehavior swipeBehavior) {
        this.swipeBehavior = swipeBehavior;
    }

    @Override
    public boolean perform(View child, AccessibilityViewCommand.CommandArguments arguments) {
        if (this.swipeBehavior.canSwipeDismissView(child)) {
            int direction = getSwipeDirection(child);
            // The view moves by its own width, so it ends fully outside its old bounds: a width of
            // 300 gives -300 for left and +300 for right.
            ViewCompat.offsetLeftAndRight(child,
                    direction == 0 ? -child.getWidth() : child.getWidth());
            child.setAlpha(0.0f);
            if (this.swipeBehavior.getListener() != null) {
                this.swipeBehavior.getListener().onDismiss(child);
            }

            return true;
        } else {
            return false;
        }
    }

    // 0 when the view is dismissed towards the left, 1 otherwise
    private int getSwipeDirection(View child) {
        boolean isRtl = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL;

        // Start-to-end in RTL and end-to-start in LTR both mean leftward; every other setting goes
        // right.
        if (this.swipeBehavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl ||
                this.swipeBehavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl) {
            return 0;
        }

        return 1;
    }
}
