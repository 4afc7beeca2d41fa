package app.ui;

import android.view.View;

import app.model.News;

import kotlin.jvm.functions.Function1;

/**
 * One click listener class with several roles; role picks what a click does. Each constructor sets
 * one role.
 */
public final class DateButtonClickListener implements View.OnClickListener {

  public final int role;

  public final Object first;

  public final Object second;

  /**
   * Role 0, a news card: the click hands the post to onPostClick; a null callback ignores clicks.
   */
  public DateButtonClickListener(final Function1 onPostClick, final News post) {
    this.role = 0;
    this.first = onPostClick;
    this.second = post;
  }

  @Override
  public final void onClick(final View v) {
    switch (role) {
      case 0: {
        final Function1 onPostClick = (Function1) first;
        if (onPostClick != null) {
          onPostClick.invoke((News) second);
        }
        break;
      }
    }
  }
}
