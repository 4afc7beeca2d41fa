/*
 * Navigation directions from the profile screen to the web view screen, carrying one url string
 * under the argument key "url"; equality and hashing depend only on that url.
 */
package app.profile;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.henkel.henkelgastronomy.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileToWebViewAction implements NavDirections {
    public final int actionId;
    public final String url;

    public ProfileToWebViewAction(final String url) {
        super();
        this.url = url;
        this.actionId = R.id.action_profileFragment_to_webViewFragment;
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof ProfileToWebViewAction)) {
                return false;
            }
            final ProfileToWebViewAction action = (ProfileToWebViewAction)other;
            // areEqual is null-safe, so two actions with null urls compare equal.
            if (!Intrinsics.areEqual(this.url, action.url)) {
                while (true) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public Bundle getArguments() {
        final Bundle bundle = new Bundle();
        // Bundle.putString accepts null, in which case the destination reads a null "url".
        bundle.putString("url", this.url);
        return bundle;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this dereferences url, so a null url throws NullPointerException here.
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ActionProfileFragmentToWebViewFragment(url=");
        sb.append(this.url);
        sb.append(')');
        return sb.toString();
    }
}
