/*
 * Binds view_occupancy, whose OccupancyView root holds an ArcProgressView and two TextViews for
 * title and value. The public constructor stores the four views as given, and getRoot returns the
 * OccupancyView.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import de.beltavan.henkel.gastronomy.view.ArcProgressView;
import de.beltavan.henkel.gastronomy.view.OccupancyView;

/** View binding of view_occupancy.xml. */
public final class ViewOccupancyBinding implements ViewBinding {
  @NonNull
  private final OccupancyView rootView;

  @NonNull
  public final ArcProgressView arcProgressView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewValue;

  /**
   * textViewTitle and textViewValue share a type, so passing them in swapped order compiles but
   * labels the wrong view.
   */
  public ViewOccupancyBinding(@NonNull OccupancyView rootView, @NonNull ArcProgressView arcProgressView, @NonNull TextView textViewTitle, @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.arcProgressView = arcProgressView;
    this.textViewTitle = textViewTitle;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public OccupancyView getRoot() {
    return rootView;
  }
}
