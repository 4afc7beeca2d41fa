/*
 * Binds view_special_offer, a SpecialOfferView root with a MaterialCardView, an image, and three
 * TextViews for caption, text and title. The public constructor stores them unchanged, and getRoot
 * returns the SpecialOfferView.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import de.beltavan.henkel.gastronomy.view.SpecialOfferView;

/** View binding of view_special_offer.xml. */
public final class ViewSpecialOfferBinding implements ViewBinding {
  @NonNull
  private final SpecialOfferView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textViewCaption;

  @NonNull
  public final TextView textViewText;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The three TextView parameters share a type and come as caption, then text, then title, so
   * their order decides which field each view lands in.
   */
  public ViewSpecialOfferBinding(@NonNull SpecialOfferView rootView, @NonNull MaterialCardView cardView, @NonNull ImageView image, @NonNull TextView textViewCaption, @NonNull TextView textViewText, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.textViewCaption = textViewCaption;
    this.textViewText = textViewText;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public SpecialOfferView getRoot() {
    return rootView;
  }
}
