/*
 * Shows or hides a swipe-to-refresh spinner from a boxed flag, and throws with the given name as
 * its label if the flag is null.
 */
package app.gastronomy.adapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeRefreshUtilsKt {
    public static void updateRefreshing(Boolean indicateRefresh, String name, SwipeRefreshLayout swipeRefreshLayout) {
        Intrinsics.checkNotNullExpressionValue(indicateRefresh, name);
        swipeRefreshLayout.setRefreshing(indicateRefresh.booleanValue());
    }
}
