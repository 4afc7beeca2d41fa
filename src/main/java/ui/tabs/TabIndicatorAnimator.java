package ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

/**
 * Eases a tab indicator's left and right edges along different curves as it moves between tabs, so
 * the indicator stretches and then shrinks. Both tabs' indicator rectangles are computed, each
 * edge gets ease-in or ease-out depending on direction, and the vertical bounds are kept.
 */
public class TabIndicatorAnimator extends TabIndicatorInterpolator {
    @Override
    public void updateIndicatorForOffset(TabLayout layout, View startTitle, View endTitle, float fraction, Drawable indicator) {
        RectF startIndicator = TabIndicatorInterpolator.calculateIndicatorWidthForTab(layout, startTitle);
        RectF endIndicator = TabIndicatorInterpolator.calculateIndicatorWidthForTab(layout, endTitle);
        float easedFractionLeft;
        float easedFractionRight;
        // Moving right, the right edge leads with sine ease-out and the left trails with ease-in:
        // at fraction 0.5 the right edge is about 0.71 of the way and the left about 0.29.
        if (startIndicator.left < endIndicator.left) {
            easedFractionLeft = easeInSine(fraction);
            easedFractionRight = (float) Math.sin(fraction * Math.PI / 2);
        } else {
            easedFractionLeft = (float) Math.sin(fraction * Math.PI / 2);
            easedFractionRight = easeInSine(fraction);
        }

        indicator.setBounds(
                AnimationUtils.lerp((int) startIndicator.left, (int) endIndicator.left, easedFractionLeft),
                indicator.getBounds().top,
                AnimationUtils.lerp((int) startIndicator.right, (int) endIndicator.right, easedFractionRight),
                indicator.getBounds().bottom
        );
    }

    public static float easeInSine(float x) {
        return (float) (1 - Math.cos((x * Math.PI) / 2));
    }
}
