/*
 * Carries the single navigation argument postJson, a post serialised as JSON, and rebuilds it from
 * a Bundle. fromBundle throws IllegalArgumentException when the key is absent or holds null, using
 * a different message for each case. Equality and hashing depend only on that string.
 */
package app.news;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;
import android.os.Bundle;

public final class NewsContentFragmentArgs implements NavArgs {
    public final String postJson;

    public NewsContentFragmentArgs(String postJson) {
        this.postJson = postJson;
    }

    public static final NewsContentFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets this class's loader on the bundle before any value is read from it.
        bundle.setClassLoader(NewsContentFragmentArgs.class.getClassLoader());
        // The key must match the one NewsToContentAction.getArguments writes.
        if (bundle.containsKey("postJson")) {
            String postJson = bundle.getString("postJson");
            if (postJson != null) {
                return new NewsContentFragmentArgs(postJson);
            }
            throw new IllegalArgumentException("Argument \"postJson\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"postJson\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsContentFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.postJson, ((NewsContentFragmentArgs) obj).postJson);
    }

    public int hashCode() {
        return this.postJson.hashCode();
    }

    public String toString() {
        return "NewsContentFragmentArgs(postJson=" + this.postJson + ')';
    }
}
