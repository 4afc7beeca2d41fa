/*
 * Applies system window insets to a bottom sheet view. It stores the top inset on the behavior,
 * and adds the bottom, left and right insets to the view's initial padding wherever the behavior's
 * flags ask for them. Each side is rebuilt from the initial padding, so repeated inset passes do
 * not add up. When the gesture flag is set it also stores the bottom gesture inset, and it
 * recomputes the peek height after a bottom or gesture update.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.internal.ViewUtils;

import androidx.core.view.WindowInsetsCompat;

public class InsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomSheetBehavior behavior;
    public final boolean shouldHandleGestureInsets;

    public InsetsListener(BottomSheetBehavior bottomSheetBehavior, boolean shouldHandleGestureInsets) {
        behavior = bottomSheetBehavior;
        this.shouldHandleGestureInsets = shouldHandleGestureInsets;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets, ViewUtils.RelativePadding initialPadding) {
        // The top inset is always stored, whatever the padding flags say.
        behavior.insetTop = windowInsets.getSystemWindowInsetTop();

        boolean isRtl = ViewUtils.isLayoutRtl(view);
        // Current padding is the default, so any side whose flag is off keeps its present value.
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();

        if (behavior.paddingBottomSystemWindowInsets) {
            behavior.insetBottom = windowInsets.getSystemWindowInsetBottom();
            paddingBottom = initialPadding.bottom + behavior.insetBottom;
        }
        if (behavior.paddingLeftSystemWindowInsets) {
            // Start and end swap in right-to-left layouts, so left padding always uses the
            // physically left side. For example, in RTL with an initial end of 16 and a left inset
            // of 24, the left padding becomes 40.
            paddingLeft = (isRtl ? initialPadding.end : initialPadding.start)
                + windowInsets.getSystemWindowInsetLeft();
        }
        if (behavior.paddingRightSystemWindowInsets) {
            paddingRight = (isRtl ? initialPadding.start : initialPadding.end)
                + windowInsets.getSystemWindowInsetRight();
        }
        // Top padding stays as it is.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);

        if (shouldHandleGestureInsets) {
            behavior.gestureInsetBottom = windowInsets.getMandatorySystemGestureInsets().bottom;
        }
        // Skipped when neither the bottom inset nor the gesture inset was updated in this pass.
        if (behavior.paddingBottomSystemWindowInsets || shouldHandleGestureInsets) {
            behavior.updatePeekHeight(false);
        }
        // Returns the insets unchanged rather than consuming them.
        return windowInsets;
    }
}
