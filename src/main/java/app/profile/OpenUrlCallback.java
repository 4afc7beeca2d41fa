package app.profile;

import de.beltavan.henkel.gastronomy.ui.profile.ProfileFragment;

import java.util.Objects;

/**
 * Opens the given url in the web view screen reached from the profile. The url is passed on
 * unchanged.
 */
public final class OpenUrlCallback extends l6.k_2 implements k6.l_2 {

    public final ProfileFragment fragment;

    public OpenUrlCallback(ProfileFragment profileFragment) {
        super(1);
        this.fragment = profileFragment;
    }

    @Override
    public Object h(Object obj) {
        String str = (String) obj;
        l6.j_2.d(str, "url");
        ProfileFragment profileFragment = this.fragment;
        int stable = ProfileFragment.$stable;
        Objects.requireNonNull(profileFragment);
        l6.j_2.d(str, "url");
        ProfileToWebViewAction profileToWebViewAction = new ProfileToWebViewAction(str);
        c.l_2.m(c.l_2.j(profileFragment), profileToWebViewAction);
        return b6.n_2.a;
    }
}
