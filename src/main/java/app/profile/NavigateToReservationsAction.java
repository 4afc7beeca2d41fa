/*
 * No-argument function object that opens the all-reservations screen from the held ProfileFragment
 * and returns Unit. It routes through NavigationHelper.navigate rather than calling the
 * NavController directly.
 */
package app.profile;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.navigation.NavigationHelper;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ActionOnlyNavDirections;
import de.beltavan.henkel.gastronomy.ui.profile.ProfileFragment;

import java.util.Objects;

public final class NavigateToReservationsAction extends Lambda implements Function0 {
    public final ProfileFragment fragment;

    public NavigateToReservationsAction(ProfileFragment profileFragment) {
        super(0);
        this.fragment = profileFragment;
    }

    @Override
    public Object invoke() {
        ProfileFragment profileFragment = this.fragment;
        int stable = ProfileFragment.$stable;
        Objects.requireNonNull(profileFragment);
        // Only the action id is carried; no arguments go with it.
        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(com.henkel.henkelgastronomy.R.id.action_profileFragment_to_allReservationsFragment);
        NavigationHelper.navigate(NavHostFragment.findNavController(profileFragment), directions);
        return Unit.INSTANCE;
    }
}
