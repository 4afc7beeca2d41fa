/*
 * Binds the layout of one news post: a PostView root holding a MaterialCardView, an image, and
 * TextViews for date and title. The public constructor stores the views unchanged, and getRoot
 * returns the PostView so callers need no cast.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import de.beltavan.henkel.gastronomy.view.PostView;

public final class ViewPostBinding implements ViewBinding {
  @NonNull
  private final PostView rootView;

  @NonNull
  public final MaterialCardView cardView;

  /** The view with id imageView; PostImageBinder reads it as image. */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The two TextViews at the end share a type, so their order decides which field holds the date
   * and which holds the title.
   */
  public ViewPostBinding(@NonNull PostView rootView, @NonNull MaterialCardView cardView,
      @NonNull ImageView image, @NonNull TextView textViewDate, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.textViewDate = textViewDate;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public PostView getRoot() {
    return rootView;
  }
}
