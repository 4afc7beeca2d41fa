/*
 * A no-argument callback that moves from the profile screen to restaurant management with an
 * argument-free navigation action, returning Unit.
 */
package app.profile;

import java.util.Objects;

import androidx.navigation.ActionOnlyNavDirections;

import com.henkel.henkelgastronomy.R;

import app.navigation.NavigationHelper;
import de.beltavan.henkel.gastronomy.ui.profile.ProfileFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenRestaurantManagementLambda extends Lambda implements Function0 {
    public final ProfileFragment fragment;

    public OpenRestaurantManagementLambda(final ProfileFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        final ProfileFragment fragment = this.fragment;
        // A null fragment fails here with NullPointerException before any navigation is attempted.
        Objects.requireNonNull(fragment);
        // ActionOnlyNavDirections carries only the action id, so the destination receives an empty
        // argument bundle.
        final ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_profileFragment_to_restaurantManagementFragment);
        NavigationHelper.navigate(NavigationHelper.findNavController(fragment), directions);
        return Unit.INSTANCE;
    }
}
