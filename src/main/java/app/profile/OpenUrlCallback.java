/*
 * One-argument function object that takes a URL string and opens it in the web view destination
 * from the held ProfileFragment, returning Unit.
 */
package app.profile;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.navigation.NavigationHelper;
import androidx.navigation.fragment.NavHostFragment;
import de.beltavan.henkel.gastronomy.ui.profile.ProfileFragment;

import java.util.Objects;

public final class OpenUrlCallback extends Lambda implements Function1 {

    public final ProfileFragment fragment;

    public OpenUrlCallback(ProfileFragment profileFragment) {
        super(1);
        this.fragment = profileFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-String argument throws ClassCastException here and a null URL fails the next
        // check, so navigation only starts with an actual string.
        String url = (String) obj;
        Intrinsics.checkNotNullParameter(url, "url");
        ProfileFragment profileFragment = this.fragment;
        int stable = ProfileFragment.$stable;
        Objects.requireNonNull(profileFragment);
        Intrinsics.checkNotNullParameter(url, "url");
        // The URL is handed unchanged to ProfileToWebViewAction as its navigation argument.
        ProfileToWebViewAction profileToWebViewAction = new ProfileToWebViewAction(url);
        NavigationHelper.navigate(NavHostFragment.findNavController(profileFragment), profileToWebViewAction);
        return Unit.INSTANCE;
    }
}
