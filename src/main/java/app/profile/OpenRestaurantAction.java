package app.profile;

import de.beltavan.henkel.gastronomy.ui.profile.ProfileFragment;
import de.beltavan.henkel.gastronomy.ui.restaurant.RestaurantFragment;

import java.util.Objects;

/**
 * Opens the restaurant screen from the profile with context PROFILE. DialogClickHandler later
 * picks its event by that context's ordinal.
 */
public final class OpenRestaurantAction extends l6.k_2 implements k6.a_2 {
    public final ProfileFragment fragment;

    public OpenRestaurantAction(ProfileFragment profileFragment) {
        super(0);
        this.fragment = profileFragment;
    }

    @Override
    public Object c() {
        ProfileFragment profileFragment = this.fragment;
        int stable = ProfileFragment.$stable;
        Objects.requireNonNull(profileFragment);
        RestaurantFragment.Context context = RestaurantFragment.Context.PROFILE;
        l6.j_2.d(context, "context");
        ProfileToRestaurantAction profileToRestaurantAction = new ProfileToRestaurantAction(context);
        c.l_2.m(c.l_2.j(profileFragment), profileToRestaurantAction);
        return b6.n_2.a;
    }
}
