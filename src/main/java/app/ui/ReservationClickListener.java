/*
 * Click listener that forwards its stored reservation to a callback when the view is tapped.
 */
package app.ui;

import android.view.View;

import app.model.Reservation;

import kotlin.jvm.functions.Function1;

public final class ReservationClickListener implements View.OnClickListener {

  public final int type;

  public final Reservation reservation;

  public final Function1 callback;

  public ReservationClickListener(final Function1 callback, final Reservation reservation, final int type) {
    this.type = type;
    this.callback = callback;
    this.reservation = reservation;
  }

  @Override
  public final void onClick(final View v) {
    // Type 0 and any other type act alike: a non-null callback receives the reservation, a null
    // one makes the click a no-op.
    switch(type) {
      case 0: {
        if (callback != null) {
          callback.invoke(reservation);
        }
        break;
      }
      default: {
        if (callback != null) {
          callback.invoke(reservation);
        }
        break;
      }
    }
  }
}
