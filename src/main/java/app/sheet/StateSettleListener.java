/*
 * An accessibility action that moves a bottom sheet to the state fixed at construction; perform
 * always reports success.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class StateSettleListener implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public StateSettleListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // The view and the command arguments are ignored; only the stored state is used.
        behavior.setState(state);
        return true;
    }
}
