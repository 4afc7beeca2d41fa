/*
 * Describes the navigation from the news list to the content screen. It pairs a fixed action ID
 * with a Bundle that holds the post JSON under the key postJson, which
 * NewsContentFragmentArgs.fromBundle reads back. Equality and hashing depend only on the JSON
 * string.
 */
package app.news;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;
import android.os.Bundle;


import com.henkel.henkelgastronomy.R;

public final class NewsToContentAction implements NavDirections {
    public final String postJson;
    public final int actionId;

    public NewsToContentAction(String postJson) {
        this.postJson = postJson;
        // The action ID is the same for every instance; only the JSON varies.
        this.actionId = R.id.action_newsFragment_to_newsContentFragment;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call, so changing the returned bundle does not affect this
        // action.
        Bundle bundle = new Bundle();
        bundle.putString("postJson", this.postJson);
        return bundle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NewsToContentAction)) {
            return false;
        }
        return Intrinsics.areEqual(this.postJson, ((NewsToContentAction) object).postJson);
    }

    @Override
    public int hashCode() {
        return this.postJson.hashCode();
    }

    @Override
    public String toString() {
        return "ActionNewsFragmentToNewsContentFragment(postJson=" + this.postJson + ')';
    }
}
