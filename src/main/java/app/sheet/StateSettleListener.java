package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import i0.d_2;

public class StateSettleListener implements d_2 {
    public final BottomSheetBehavior behavior;
    public final int state;

    public StateSettleListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    /**
     * Always reports the action as handled, whatever the arguments, after requesting the fixed
     * state.
     */
    @Override
    public boolean a(View view, d_2.a_2 arguments) {
        behavior.E(state);
        return true;
    }
}
