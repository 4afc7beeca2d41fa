/*
 * Groups the views of a date button layout whose root is a DateButton: three text fields for date,
 * month and weekday, an inner ConstraintLayout and a hairline view. There is no bind or inflate
 * factory, so the caller supplies the root and every child to the constructor, and getRoot returns
 * that root typed as DateButton rather than as a plain View.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import de.beltavan.henkel.gastronomy.view.DateButton;

/** View binding of button_date.xml. */
public final class ButtonDateBinding implements ViewBinding {
  @NonNull
  private final DateButton rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewMonth;

  @NonNull
  public final TextView textViewWeekDay;

  @NonNull
  public final View viewHairline;

  public ButtonDateBinding(@NonNull DateButton rootView, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textViewDate, @NonNull TextView textViewMonth, @NonNull TextView textViewWeekDay, @NonNull View viewHairline) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.textViewDate = textViewDate;
    this.textViewMonth = textViewMonth;
    this.textViewWeekDay = textViewWeekDay;
    this.viewHairline = viewHairline;
  }

  @Override
  @NonNull
  public DateButton getRoot() {
    return rootView;
  }
}
