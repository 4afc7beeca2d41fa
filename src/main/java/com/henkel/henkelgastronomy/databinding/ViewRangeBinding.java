/*
 * Binds view_range, whose RangeView root contains a HorizontalScrollView and a LinearLayout. The
 * public constructor stores the three views, and getRoot returns the RangeView. Its shape matches
 * ViewRestaurantButtonsBinding and differs only in the root type.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import de.beltavan.henkel.gastronomy.view.RangeView;

/** View binding of view_range.xml. */
public final class ViewRangeBinding implements ViewBinding {
  @NonNull
  private final RangeView rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  public ViewRangeBinding(@NonNull RangeView rootView, @NonNull LinearLayout linearLayout, @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RangeView getRoot() {
    return rootView;
  }
}
