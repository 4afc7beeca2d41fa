/*
 * Callback for a chosen restaurant that passes it, with the fragment's context, to the view
 * model's setRestaurant.
 */
package app.gastronomy.adapter;

import de.beltavan.henkel.gastronomy.ui.menu.MenuFragment;

import app.model.Restaurant;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RestaurantSelectedHandler extends Lambda implements Function1 {
    public final MenuFragment fragment;

    public RestaurantSelectedHandler(MenuFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object restaurant) {
        // A null restaurant throws here, before the fragment or view model is touched.
        Intrinsics.checkNotNullParameter(((Restaurant) restaurant), "restaurant");
        final MenuFragment fragment = this.fragment;

        fragment.getViewModel().setRestaurant(this.fragment.requireContext(), ((Restaurant) restaurant));
        return Unit.INSTANCE;
    }
}
