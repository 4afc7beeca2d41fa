/*
 * Click listener that forwards its stored restaurant to a callback when the view is tapped.
 */
package app.ui;

import android.view.View;

import app.model.Restaurant;

import kotlin.jvm.functions.Function1;

public final class RestaurantClickListener implements View.OnClickListener {

public final int type;

public final Restaurant restaurant;

public final Function1 callback;

  public RestaurantClickListener(final Function1 callback, final Restaurant restaurant, final int type) {
    this.type = type;
    this.callback = callback;
    this.restaurant = restaurant;
  }

  @Override
  public final void onClick(final View v) {
    // Type 0 and any other type act alike: a non-null callback receives the restaurant, a null one
    // makes the click a no-op.
    switch(type) {
      case 0: {
        if (callback != null) {
          callback.invoke(restaurant);
        }
        break;
      }
      default: {
        if (callback != null) {
          callback.invoke(restaurant);
        }
        break;
      }
    }
  }

}
