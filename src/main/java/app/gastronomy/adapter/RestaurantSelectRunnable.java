/*
 * Deferred task that switches the menu screen to a given restaurant. It stores the restaurant on
 * the view model, reloads the menus, and marks the restaurant as selected in the restaurant
 * buttons view when the adapter has one. The kind chosen at construction selects a branch in run.
 */
package app.gastronomy.adapter;

import android.content.Context;

import de.beltavan.henkel.gastronomy.ui.menu.MenuFragment;

import java.util.Objects;

import app.model.Restaurant;
import kotlin.jvm.internal.Intrinsics;

public final class RestaurantSelectRunnable implements Runnable {
    public final int kind;
    public final Restaurant restaurant;
    public final MenuFragment fragment;

    public RestaurantSelectRunnable(MenuFragment fragment, Restaurant restaurant, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.restaurant = restaurant;
    }

    @Override
    public final void run() {
        // Kind 0 takes the first branch and any other value takes the second; both run the same
        // steps in the same order.
        switch (this.kind) {
            case 0: {
                MenuFragment fragment = this.fragment;
                Restaurant restaurant = this.restaurant;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(restaurant, "$restaurant");
                MenuViewModel viewModel = fragment.getViewModel();
                // Because this runs later, requireContext throws if the fragment has been detached
                // by then, before any state changes.
                Context context = fragment.requireContext();
                Objects.requireNonNull(viewModel);
                viewModel.restaurant = restaurant;
                viewModel.loadMenus(context);
                RestaurantMenuAdapter adapter = fragment.adapter;
                // The adapter and its buttons view may both be absent; either case leaves only the
                // view-model change.
                if (adapter != null && adapter.restaurantButtonsView != null) {
                    adapter.restaurantButtonsView.selectRestaurant(restaurant);
                }
                return;
            }
            default: {
                MenuFragment fragment = this.fragment;
                Restaurant restaurant = this.restaurant;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(restaurant, "$restaurant");
                MenuViewModel viewModel = fragment.getViewModel();
                Context context = fragment.requireContext();
                Objects.requireNonNull(viewModel);
                viewModel.restaurant = restaurant;
                viewModel.loadMenus(context);
                RestaurantMenuAdapter adapter = fragment.adapter;
                if (adapter != null && adapter.restaurantButtonsView != null) {
                    adapter.restaurantButtonsView.selectRestaurant(restaurant);
                }
            }
        }
    }
}
