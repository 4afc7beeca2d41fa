/*
 * Navigation directions from the profile screen to the restaurant screen that carry a
 * RestaurantFragment.Context. The no-argument constructor defaults that context to PROFILE.
 * Equality and hashing use only the context, because both constructors set the same action id.
 * getArguments stores the context under the key "context".
 */
package app.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.henkel.henkelgastronomy.R;

import de.beltavan.henkel.gastronomy.ui.restaurant.RestaurantFragment;

import java.io.Serializable;

public final class ProfileToRestaurantAction implements NavDirections {
    public final int actionId;
    public final RestaurantFragment.Context context;

    public ProfileToRestaurantAction() {
        final RestaurantFragment.Context profile = RestaurantFragment.Context.PROFILE;
        this.context = profile;
        this.actionId = R.id.action_profileFragment_to_restaurantFragment;
    }

    public ProfileToRestaurantAction(final RestaurantFragment.Context context) {
        super();
        this.context = context;
        this.actionId = R.id.action_profileFragment_to_restaurantFragment;
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof ProfileToRestaurantAction)) {
                return false;
            }
            final ProfileToRestaurantAction action = (ProfileToRestaurantAction)other;
            // Contexts are compared with !=, by reference, so two distinct but equal context
            // objects make the actions unequal.
            if (this.context != action.context) {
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
        // The check is on the class, so every instance takes the same path. A Parcelable type is
        // put as Parcelable, otherwise a Serializable one as Serializable, and a type that is
        // neither leaves the bundle without a "context" key.
        if (Parcelable.class.isAssignableFrom(RestaurantFragment.Context.class)) {
            bundle.putParcelable("context", (Parcelable) (Object) this.context);
        } else if (Serializable.class.isAssignableFrom(RestaurantFragment.Context.class)) {
            bundle.putSerializable("context", (Serializable)this.context);
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public int hashCode() {
        // A null context passed to the second constructor makes this throw NullPointerException.
        return this.context.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // The text is the action's name followed by the context's own toString inside parentheses.
        sb.append("ActionProfileFragmentToRestaurantFragment(context=");
        sb.append(this.context);
        sb.append(')');
        return sb.toString();
    }
}
