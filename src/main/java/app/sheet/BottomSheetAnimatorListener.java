package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import l4.g_2;

public class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior bottomSheetBehavior) {
        behavior = bottomSheetBehavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Requires a float animator; any other value type fails this cast.
        float animatedValue = (float) animation.getAnimatedValue();
        g_2 sheetSlideCallback = this.behavior.i;
        // Frames are dropped silently while no callback is set.
        if (sheetSlideCallback != null) {
            sheetSlideCallback.s(animatedValue);
        }
    }
}
