/*
 * Intercepts the system back action and, instead of the default behaviour, pops the fragment's
 * navigation back stack down to the profile destination.
 */
package app.profile;

import androidx.activity.OnBackPressedCallback;

import app.navigation.NavigationHelper;

import com.henkel.henkelgastronomy.R;

import de.beltavan.henkel.gastronomy.ui.profile.RestaurantManagementFragment;

public final class BackToProfileCallback extends OnBackPressedCallback {
    public final RestaurantManagementFragment fragment;

    public BackToProfileCallback(final RestaurantManagementFragment fragment) {
        // Passing true makes the callback enabled from the start, so back presses are caught as
        // soon as it is added to a dispatcher.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        // With inclusive set to false, the profile destination itself stays on the stack and
        // becomes the visible screen.
        NavigationHelper.findNavController(this.fragment).popBackStack(R.id.profileFragment, false);
    }
}
