package app.ui;

import android.view.View;

import de.beltavan.henkel.gastronomy.view.TimeSlotView;

import kotlin.jvm.functions.Function1;

/**
 * Type 0 passes the view's leftSlot, any other type its rightSlot, read at click time; a null
 * callback ignores clicks.
 */
public final class TimeSlotClickListener implements View.OnClickListener {
  public final int type;

  public final TimeSlotView view;
  public final Function1 callback;

  public TimeSlotClickListener(final Function1 callback, final TimeSlotView view, final int type) {
    this.type = type;
    this.callback = callback;
    this.view = view;
  }

  @Override
  public final void onClick(final View v) {
    switch(type) {
      case 0: {
        if (callback != null) {
          callback.invoke(view.leftSlot);
        }
        break;
      }
      default: {
        if (callback != null) {
          callback.invoke(view.rightSlot);
        }
        break;
      }
    }
  }
}
