package app.profile;

import androidx.navigation.NavController;

import app.util.NavigationOptions;
import de.beltavan.henkel.gastronomy.ui.profile.ProfileFragment;

import java.util.Objects;

/**
 * Navigates from the profile to login by action id.
 */
public final class NavigateToLoginAction extends l6.k_2 implements k6.a_2 {
    public final ProfileFragment fragment;

    public NavigateToLoginAction(ProfileFragment profileFragment) {
        super(0);
        this.fragment = profileFragment;
    }

    @Override
    public Object c() {
        ProfileFragment profileFragment = this.fragment;
        int stable = ProfileFragment.$stable;
        Objects.requireNonNull(profileFragment);
        androidx.navigation.a_2 directions = new androidx.navigation.a_2(com.henkel.henkelgastronomy.R.id.action_profileFragment_to_loginFragment);
        NavController findNavController = c.l_2.j(profileFragment);
        l6.j_2.d(findNavController, "<this>");
        l6.j_2.d(directions, "directions");
        // Unlike the other profile navigations, this one also passes the shared
        // NavigationOptions.navOptions.
        findNavController.k(directions, NavigationOptions.navOptions);
        return b6.n_2.a;
    }
}
