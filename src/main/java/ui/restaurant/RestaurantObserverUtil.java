/*
 * Registers a RestaurantUiCallback of the given type on an EventLiveData for owner. Before that,
 * it asserts that checkedOwner is non-null under the given expression text; owner itself is not
 * checked.
 */
package ui.restaurant;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;

import app.util.EventLiveData;

import de.beltavan.henkel.gastronomy.ui.restaurant.RestaurantFragment;

public final class RestaurantObserverUtil {
    public static void observeRestaurants(LifecycleOwner checkedOwner, String expression, RestaurantFragment fragment, int typeId, EventLiveData liveData, LifecycleOwner owner) {
        Intrinsics.checkNotNullExpressionValue(checkedOwner, expression);
        liveData.observe(owner, new RestaurantUiCallback(fragment, typeId));
    }
}
