/*
 * Static helpers with no state. findNavController resolves the controller through the fragment's
 * navigation host, and navigate always passes NavigationOptions.DEFAULT, so every navigation by
 * directions through here uses the same options.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import app.util.NavigationOptions;

/** Finds a fragment's NavController and navigates with the app's shared NavOptions. */
public final class NavigationHelper {

    private NavigationHelper() {
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static void navigate(NavController navController, NavDirections directions) {
        // Both the action id and the arguments come from directions.
        navController.navigate(directions, NavigationOptions.DEFAULT);
    }
}
