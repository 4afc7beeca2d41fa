/*
 * Binds view_dish, the layout of a single dish whose root is a DishView. It holds like and dislike
 * buttons, three MaterialCardViews, a main image and a badge image, TextViews for title,
 * description, price and nutrition, and a plain View for the nutrition colour. All fifteen
 * references come through the public constructor and are stored unchanged, and getRoot returns the
 * DishView.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import de.beltavan.henkel.gastronomy.view.DishView;

/** View binding of view_dish.xml. */
public final class ViewDishBinding implements ViewBinding {
  @NonNull
  private final DishView rootView;

  @NonNull
  public final ImageButton dislikeButton;

  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialCardView cardViewContainer;

  @NonNull
  public final MaterialCardView cardViewReviewContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewBadge;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewNutriTitle;

  @NonNull
  public final TextView textViewNutriValue;

  @NonNull
  public final TextView textViewPriceTitle;

  @NonNull
  public final TextView textViewPriceValue;

  @NonNull
  public final TextView textViewTitle;

  /**
   * viewNutriColor is typed only as View, so it offers no text or image methods; only View-level
   * calls such as setting a background apply to it.
   */
  @NonNull
  public final View viewNutriColor;

  /**
   * Argument order matters here. The three MaterialCardViews share a type, as do the six
   * TextViews, so swapping two of them compiles but binds the wrong views.
   */
  public ViewDishBinding(@NonNull DishView rootView, @NonNull ImageButton dislikeButton, @NonNull ImageButton likeButton, @NonNull MaterialCardView cardView, @NonNull MaterialCardView cardViewContainer, @NonNull MaterialCardView cardViewReviewContainer, @NonNull ImageView imageView, @NonNull ImageView imageViewBadge, @NonNull TextView textViewDescription, @NonNull TextView textViewNutriTitle, @NonNull TextView textViewNutriValue, @NonNull TextView textViewPriceTitle, @NonNull TextView textViewPriceValue, @NonNull TextView textViewTitle, @NonNull View viewNutriColor) {
    this.rootView = rootView;
    this.dislikeButton = dislikeButton;
    this.likeButton = likeButton;
    this.cardView = cardView;
    this.cardViewContainer = cardViewContainer;
    this.cardViewReviewContainer = cardViewReviewContainer;
    this.imageView = imageView;
    this.imageViewBadge = imageViewBadge;
    this.textViewDescription = textViewDescription;
    this.textViewNutriTitle = textViewNutriTitle;
    this.textViewNutriValue = textViewNutriValue;
    this.textViewPriceTitle = textViewPriceTitle;
    this.textViewPriceValue = textViewPriceValue;
    this.textViewTitle = textViewTitle;
    this.viewNutriColor = viewNutriColor;
  }

  @Override
  @NonNull
  public DishView getRoot() {
    return rootView;
  }
}
