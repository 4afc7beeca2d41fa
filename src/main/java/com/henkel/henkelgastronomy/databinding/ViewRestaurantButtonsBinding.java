/*
 * Binds view_restaurant_buttons, a RestaurantButtonsView root holding a HorizontalScrollView and a
 * LinearLayout. The public constructor stores the views as given, and getRoot returns the root. It
 * has the same shape as ViewRangeBinding.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import de.beltavan.henkel.gastronomy.view.RestaurantButtonsView;

/** View binding of view_restaurant_buttons.xml. */
public final class ViewRestaurantButtonsBinding implements ViewBinding {
  @NonNull
  private final RestaurantButtonsView rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  public ViewRestaurantButtonsBinding(@NonNull RestaurantButtonsView rootView, @NonNull LinearLayout linearLayout, @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RestaurantButtonsView getRoot() {
    return rootView;
  }
}
