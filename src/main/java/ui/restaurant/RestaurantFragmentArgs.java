/*
 * Holds the restaurant screen's arguments: a single Context value that defaults to ONBOARDING. It
 * is either read from a navigation Bundle by fromBundle or passed directly to the constructor.
 */
package ui.restaurant;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import de.beltavan.henkel.gastronomy.ui.restaurant.RestaurantFragment;

import java.io.Serializable;

public final class RestaurantFragmentArgs implements NavArgs {
    public final RestaurantFragment.Context context;

    public RestaurantFragmentArgs() {
        RestaurantFragment.Context context = RestaurantFragment.Context.ONBOARDING;
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public static final RestaurantFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The Bundle's class loader is set first so that the Context value stored in it can be
        // unmarshalled.
        bundle.setClassLoader(RestaurantFragmentArgs.class.getClassLoader());
        RestaurantFragment.Context context = RestaurantFragment.Context.ONBOARDING;
        // A missing key keeps ONBOARDING, but a present key holding null throws
        // IllegalArgumentException instead of falling back.
        if (bundle.containsKey("context")) {
            // Context has ordinal(), so it is an enum, and Java enums are Serializable, so this
            // test passes and the stored value is cast directly.
            if (Parcelable.class.isAssignableFrom(RestaurantFragment.Context.class) || Serializable.class.isAssignableFrom(RestaurantFragment.Context.class)) {
                Object obj = bundle.get("context");
                context = (RestaurantFragment.Context) obj;
                if (obj == null) {
                    throw new IllegalArgumentException("Argument \"context\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(RestaurantFragment.Context.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        // Both the default and the read value go through the one-argument constructor.
        return new RestaurantFragmentArgs(context);
    }

    public RestaurantFragmentArgs(RestaurantFragment.Context context) {
        this.context = context;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestaurantFragmentArgs)) {
            return false;
        }
        // Reference comparison is enough, because each enum constant exists only once.
        return this.context == ((RestaurantFragmentArgs) obj).context;
    }

    @Override
    public int hashCode() {
        return this.context.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RestaurantFragmentArgs(context=");
        builder.append(this.context);
        builder.append(')');
        return builder.toString();
    }
}
