/*
 * Binds view_restaurant, whose RestaurantView root shows a main image and a thumbnail plus two
 * mirrored sides, left and right. Each side has a MaterialCardView, a LinearProgressIndicator and
 * two TextViews. All eleven references enter through the public constructor and are stored
 * unchanged, and getRoot returns the RestaurantView.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import de.beltavan.henkel.gastronomy.view.RestaurantView;

/** View binding of view_restaurant.xml. */
public final class ViewRestaurantBinding implements ViewBinding {
  @NonNull
  private final RestaurantView rootView;

  @NonNull
  public final MaterialCardView cardViewLeft;

  @NonNull
  public final MaterialCardView cardViewRight;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final LinearProgressIndicator progressBarLeft;

  @NonNull
  public final LinearProgressIndicator progressBarRight;

  @NonNull
  public final TextView textViewClosedLeft;

  @NonNull
  public final TextView textViewClosedRight;

  @NonNull
  public final TextView textViewLeft;

  @NonNull
  public final TextView textViewRight;

  /**
   * Each left and right pair shares a type, as do mainImage and thumbnail. Swapping
   * progressBarLeft and progressBarRight, or any other such pair, compiles but wires each side to
   * the other's view.
   */
  public ViewRestaurantBinding(@NonNull RestaurantView rootView, @NonNull MaterialCardView cardViewLeft, @NonNull MaterialCardView cardViewRight, @NonNull ImageView mainImage, @NonNull ImageView thumbnail, @NonNull LinearProgressIndicator progressBarLeft, @NonNull LinearProgressIndicator progressBarRight, @NonNull TextView textViewClosedLeft, @NonNull TextView textViewClosedRight, @NonNull TextView textViewLeft, @NonNull TextView textViewRight) {
    this.rootView = rootView;
    this.cardViewLeft = cardViewLeft;
    this.cardViewRight = cardViewRight;
    this.mainImage = mainImage;
    this.thumbnail = thumbnail;
    this.progressBarLeft = progressBarLeft;
    this.progressBarRight = progressBarRight;
    this.textViewClosedLeft = textViewClosedLeft;
    this.textViewClosedRight = textViewClosedRight;
    this.textViewLeft = textViewLeft;
    this.textViewRight = textViewRight;
  }

  @Override
  @NonNull
  public RestaurantView getRoot() {
    return rootView;
  }
}
