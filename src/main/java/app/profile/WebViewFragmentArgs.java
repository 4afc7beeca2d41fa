/*
 * Reads the url back out of the navigation Bundle and rejects both a missing key and a null value.
 * Any instance that fromBundle returns therefore has a non-null url.
 */
package app.profile;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the web view screen: the url to load.
 */
public final class WebViewFragmentArgs implements NavArgs {
    public final String url;

    public WebViewFragmentArgs(String url) {
        this.url = url;
    }

    public static WebViewFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any value is read, so the bundle unparcels its contents
        // with this app's classes.
        bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        // containsKey is true for a key stored with null, so the null value needs its own check.
        String url = bundle.getString("url");
        if (url == null) {
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }
        return new WebViewFragmentArgs(url);
    }

    public String getUrl() {
        return url;
    }
}
