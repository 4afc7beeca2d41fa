/*
 * Describes one navigation step from the menu screen to the dish details screen, carrying a single
 * dish serialized as a JSON string. The navigation component reads getActionId to pick the
 * destination and getArguments to pass the string on, while equals, hashCode and toString depend
 * only on that string.
 */
package app.gastronomy.adapter;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.henkel.henkelgastronomy.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionMenuFragmentToDishDetailsFragment implements NavDirections {
    public final String dishJson;

    public final int actionId;

    public ActionMenuFragmentToDishDetailsFragment(String dishJson) {
        this.dishJson = dishJson;this.actionId = R.id.action_menuFragment_to_dishDetailsFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof ActionMenuFragmentToDishDetailsFragment)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.dishJson, ((ActionMenuFragmentToDishDetailsFragment) obj).dishJson)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The receiving screen gets the JSON under the key "dishJson".
        bundle.putString("dishJson", this.dishJson);
        return bundle;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public int hashCode() {
        // Unlike equals and toString, this dereferences dishJson, so it throws when the string is
        // null.
        return this.dishJson.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("ActionMenuFragmentToDishDetailsFragment(dishJson=").append(this.dishJson).append(')').toString();
    }
}
