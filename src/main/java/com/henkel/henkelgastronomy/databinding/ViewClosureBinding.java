/*
 * Binds view_closure, whose root is a ClosureView holding a CardView with an image, a title and a
 * text. The public constructor stores the five views as given. getRoot returns the ClosureView
 * typed as such, so callers need no cast.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import de.beltavan.henkel.gastronomy.view.ClosureView;

/** View binding of view_closure.xml. */
public final class ViewClosureBinding implements ViewBinding {
  @NonNull
  private final ClosureView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewText;

  @NonNull
  public final TextView textViewTitle;

  /**
   * textViewText and textViewTitle share a type, so passing them in swapped order compiles but
   * binds the wrong views.
   */
  public ViewClosureBinding(@NonNull ClosureView rootView, @NonNull CardView cardView, @NonNull ImageView imageView, @NonNull TextView textViewText, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.textViewText = textViewText;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ClosureView getRoot() {
    return rootView;
  }
}
