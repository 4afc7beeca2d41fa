package app.profile;

import de.beltavan.henkel.gastronomy.ui.profile.ProfileFragment;

import java.util.Objects;

/**
 * Navigates from the profile to the all-reservations screen by action id, passing no arguments or
 * options.
 */
public final class NavigateToReservationsAction extends l6.k_2 implements k6.a_2 {
    public final ProfileFragment fragment;

    public NavigateToReservationsAction(ProfileFragment profileFragment) {
        super(0);
        this.fragment = profileFragment;
    }

    @Override
    public Object c() {
        ProfileFragment profileFragment = this.fragment;
        int stable = ProfileFragment.$stable;
        Objects.requireNonNull(profileFragment);
        androidx.navigation.a_2 directions = new androidx.navigation.a_2(com.henkel.henkelgastronomy.R.id.action_profileFragment_to_allReservationsFragment);
        c.l_2.m(c.l_2.j(profileFragment), directions);
        return b6.n_2.a;
    }
}
