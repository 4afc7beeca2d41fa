/*
 * Passes each frame of a value animation to the bottom sheet's shape drawable as its
 * interpolation, so the sheet's shape follows the animator.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.shape.MaterialShapeDrawable;

public class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior bottomSheetBehavior) {
        behavior = bottomSheetBehavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes a float-valued animator; any other value type throws ClassCastException
        // here.
        float animatedValue = (float) animation.getAnimatedValue();
        MaterialShapeDrawable materialShapeDrawable = this.behavior.materialShapeDrawable;
        // Frames are dropped silently while there is no shape drawable.
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setInterpolation(animatedValue);
        }
    }
}
