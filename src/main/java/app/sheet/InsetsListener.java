package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import d4.o_2;

import h0.c0_2;

public class InsetsListener implements o_2.b_2 {
    public final BottomSheetBehavior behavior;
    public final boolean updateLayout;

    public InsetsListener(BottomSheetBehavior bottomSheetBehavior, boolean updateLayout) {
        behavior = bottomSheetBehavior;
        this.updateLayout = updateLayout;
    }

    /**
     * Padding changes only on edges whose flag is set. The same insets object is returned
     * unchanged.
     */
    @Override
    public c0_2 a(View view, c0_2 windowInsets, o_2.c_2 initialPadding) {
        behavior.s = windowInsets.d();

        boolean isRtl = o_2.c(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();

        if (behavior.n) {
            behavior.r = windowInsets.a();
            paddingBottom = initialPadding.d + behavior.r;
        }
        if (behavior.o) {
            // Under right-to-left layout the two initial horizontal padding values swap sides
            // before the inset is added.
            paddingLeft = (isRtl ? initialPadding.c : initialPadding.a)
                + windowInsets.b();
        }
        if (behavior.p) {
            paddingRight = (isRtl ? initialPadding.a : initialPadding.c)
                + windowInsets.c();
        }
        // Top padding is never touched; edges whose flag is off keep their current padding.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);

        if (updateLayout) {
            behavior.l = windowInsets.a.f().d;
        }
        // Skipped when neither the bottom inset nor the layout value was updated in this pass.
        if (behavior.n || updateLayout) {
            behavior.N(false);
        }
        return windowInsets;
    }
}
