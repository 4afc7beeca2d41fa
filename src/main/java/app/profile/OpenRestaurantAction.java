/*
 * No-argument function object that opens the restaurant screen from the held ProfileFragment via
 * NavigationHelper.navigate and returns Unit.
 */
package app.profile;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.navigation.NavigationHelper;
import androidx.navigation.fragment.NavHostFragment;
import de.beltavan.henkel.gastronomy.ui.profile.ProfileFragment;
import de.beltavan.henkel.gastronomy.ui.restaurant.RestaurantFragment;

import java.util.Objects;

public final class OpenRestaurantAction extends Lambda implements Function0 {
    public final ProfileFragment fragment;

    public OpenRestaurantAction(ProfileFragment profileFragment) {
        super(0);
        this.fragment = profileFragment;
    }

    @Override
    public Object invoke() {
        ProfileFragment profileFragment = this.fragment;
        int stable = ProfileFragment.$stable;
        Objects.requireNonNull(profileFragment);
        // PROFILE is the context argument handed to ProfileToRestaurantAction.
        // DialogClickHandler's restaurant branch later picks its event by a
        // RestaurantFragment.Context ordinal.
        RestaurantFragment.Context context = RestaurantFragment.Context.PROFILE;
        Intrinsics.checkNotNullParameter(context, "context");
        ProfileToRestaurantAction profileToRestaurantAction = new ProfileToRestaurantAction(context);
        NavigationHelper.navigate(NavHostFragment.findNavController(profileFragment), profileToRestaurantAction);
        return Unit.INSTANCE;
    }
}
