/*
 * No-argument action that navigates from restaurant management to the day summary screen through
 * the fragment's nav controller. It returns Unit so that it fits the no-argument function type.
 */
package app.profile;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.navigation.ActionOnlyNavDirections;

import app.navigation.NavigationHelper;

import com.henkel.henkelgastronomy.R;

import de.beltavan.henkel.gastronomy.ui.profile.RestaurantManagementFragment;

import java.util.Objects;


public final class NavigateToDaySummaryAction extends Lambda implements Function0 {
    public final RestaurantManagementFragment fragment;

    public NavigateToDaySummaryAction(final RestaurantManagementFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final RestaurantManagementFragment fragment = this.fragment;
        final int defaultState = RestaurantManagementFragment.defaultState;
        // Throws NullPointerException before any navigation when no fragment was given.
        Objects.requireNonNull(fragment);
        // The action id is relative to the restaurant management destination, so the nav
        // controller must be on that screen when this runs.
        final ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_restaurantManagementFragment_to_daySummaryFragment);
        NavigationHelper.navigate(NavigationHelper.findNavController(fragment), directions);
        return Unit.INSTANCE;
    }
}
