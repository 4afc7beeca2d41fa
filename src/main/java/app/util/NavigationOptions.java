/*
 * One NavOptions built from an empty builder when the class loads, so it carries only the
 * builder's defaults.
 */
package app.util;

import androidx.navigation.NavOptions;

/** The NavOptions every forward navigation of the app shares. */
public final class NavigationOptions {

    public static final NavOptions DEFAULT = new NavOptions.Builder().build();

    private NavigationOptions() {
    }
}
