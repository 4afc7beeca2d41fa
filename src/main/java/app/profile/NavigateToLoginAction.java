/*
 * No-argument function object that moves the held ProfileFragment to the login destination through
 * its NavController. It returns Unit, so it can be passed wherever a Kotlin () -> Unit is
 * expected.
 */
package app.profile;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import app.util.NavigationOptions;
import de.beltavan.henkel.gastronomy.ui.profile.ProfileFragment;

import java.util.Objects;

public final class NavigateToLoginAction extends Lambda implements Function0 {
    public final ProfileFragment fragment;

    public NavigateToLoginAction(ProfileFragment profileFragment) {
        super(0);
        this.fragment = profileFragment;
    }

    @Override
    public Object invoke() {
        ProfileFragment profileFragment = this.fragment;
        int stable = ProfileFragment.$stable;
        // A null fragment throws here, before any navigation is attempted.
        Objects.requireNonNull(profileFragment);
        // The directions carry only the action id, with no arguments for the login screen.
        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(com.henkel.henkelgastronomy.R.id.action_profileFragment_to_loginFragment);
        NavController findNavController = NavHostFragment.findNavController(profileFragment);
        Intrinsics.checkNotNullParameter(findNavController, "<this>");
        Intrinsics.checkNotNullParameter(directions, "directions");
        // Unlike the other profile navigations, this one also passes the shared
        // NavigationOptions.DEFAULT.
        findNavController.navigate(directions, NavigationOptions.DEFAULT);
        return Unit.INSTANCE;
    }
}
