/*
 * Immutable NavDirections. The action id is fixed at construction, and each getArguments call
 * builds a Bundle that holds only the context, as a Serializable.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.henkel.henkelgastronomy.R;

import de.beltavan.henkel.gastronomy.ui.restaurant.RestaurantFragment;

/**
 * Directions from the onboarding screen to the restaurant screen, carrying the context under the
 * "context" key.
 */
public final class ShowRestaurantsDirection implements NavDirections {
    public final int actionId;
    public final RestaurantFragment.Context context;

    public ShowRestaurantsDirection(final RestaurantFragment.Context context) {
        // context may be null; the Bundle then carries null under the key.
        this.context = context;
        this.actionId = R.id.action_onboardingFragment_to_restaurantFragment;
    }

    @Override
    public Bundle getArguments() {
        // A fresh Bundle is built on every call, so a caller that changes one Bundle does not
        // affect the arguments of a later navigation.
        final Bundle bundle = new Bundle();
        bundle.putSerializable("context", this.context);
        return bundle;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }
}
