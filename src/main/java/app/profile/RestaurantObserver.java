/*
 * Observer for the restaurant management screen, where kind selects one of two reactions. Kind 0
 * replaces the settings adapter's items with the new list and redraws it, and every other value
 * navigates up. The value is cast to a list of AdapterItem or to Unit, so each instance must be
 * attached to a stream of the matching type.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.lifecycle.Observer;

import app.navigation.NavigationHelper;

import de.beltavan.henkel.gastronomy.ui.profile.RestaurantManagementFragment;

import java.util.List;


public final class RestaurantObserver implements Observer {
    /**
     * 0 selects the list update. Every other value selects navigation up.
     */
    public final int kind;
    public final RestaurantManagementFragment fragment;

    public RestaurantObserver(final RestaurantManagementFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        switch(kind) {
            case 0: {
                final RestaurantManagementFragment fragment = this.fragment;
                final List<? extends AdapterItem> list = (List<? extends AdapterItem>)o;
                final int defaultState = RestaurantManagementFragment.defaultState;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final SettingsAdapter adapter = fragment.adapter;
                // The adapter may not exist yet. In that case the list is dropped, not kept for
                // later.
                if (adapter != null) {
                    adapter.items = list;
                    // A full redraw is needed because the new list replaces the old one without
                    // any comparison of the differences.
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                final RestaurantManagementFragment fragment = this.fragment;
                final Unit unit = (Unit)o;
                final int defaultState = RestaurantManagementFragment.defaultState;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Returns to the previous destination. The Unit value itself is not used.
                NavigationHelper.findNavController(fragment).navigateUp();
            }
        }
    }
}
