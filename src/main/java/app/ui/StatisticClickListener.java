/*
 * Click listener that passes one of a ReservationStatisticView's two statistics to a callback,
 * picking the side by type.
 */
package app.ui;

import android.view.View;

import de.beltavan.henkel.gastronomy.view.ReservationStatisticView;

import kotlin.jvm.functions.Function1;

public final class StatisticClickListener implements View.OnClickListener {

  public final int type;

  public final ReservationStatisticView view;

  public final Function1 callback;

  public StatisticClickListener(final Function1 callback, final ReservationStatisticView view, final int type) {
    this.type = type;
    this.callback = callback;
    this.view = view;
  }

  @Override
  public final void onClick(final View v) {
    // Type 0 sends leftStatistic, any other type rightStatistic, both read at click time; a null
    // callback ignores the click.
    switch(type) {
      case 0: {
        if (callback != null) {
          callback.invoke(view.leftStatistic);
        }
        break;
      }
      default: {
        if (callback != null) {
          callback.invoke(view.rightStatistic);
        }
        break;
      }
    }
  }
}
