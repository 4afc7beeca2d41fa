/*
 * Wraps an optional Kotlin function as a View click listener, so that each click calls it once;
 * the action is fixed at construction.
 */
package ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Runs the row's action on a click; a null action ignores clicks.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Function0<?> action;
    public final int type;

    public ButtonClickListener(Function0<?> action, int type) {
        this.action = action;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (action != null) {
            action.invoke();
        }
    }
}
