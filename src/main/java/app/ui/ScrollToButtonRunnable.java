/*
 * Scrolls a horizontal scroll view so that one button ends up centered, either a DateButton inside
 * a RangeView or a RestaurantButton inside a RestaurantButtonsView; the constructor picks the mode
 * and run casts the stored objects back by it.
 */
package app.ui;

import de.beltavan.henkel.gastronomy.view.DateButton;
import de.beltavan.henkel.gastronomy.view.RangeView;
import de.beltavan.henkel.gastronomy.view.RestaurantButton;
import de.beltavan.henkel.gastronomy.view.RestaurantButtonsView;

public final class ScrollToButtonRunnable implements Runnable {

  public final int mode;

  public final boolean animate;

  public final Object button;

  public final Object owner;

  public ScrollToButtonRunnable(DateButton button, RangeView owner, boolean animate) {
    this.mode = 0;
    this.button = button;
    this.owner = owner;
    this.animate = animate;
  }

  public ScrollToButtonRunnable(RestaurantButton button, RestaurantButtonsView owner, boolean animate) {
    this.mode = 1;
    this.button = button;
    this.owner = owner;
    this.animate = animate;
  }

  // Scrolls the owner's scroll view so that the button ends up centered.
  @Override
  public final void run() {
    switch(mode) {
      case 0: {
        // Example: left 300 and width 100 give center 350; a 400-wide scroll view then yields
        // target 350 - 200 = 150. Before layout, left and width read 0.
        int buttonCenter = ((DateButton)button).getLeft() + ((DateButton)button).getWidth() / 2;
        int targetScrollX = buttonCenter - ((RangeView)owner).binding.scrollView.getWidth() / 2;
        // animate chooses smoothScrollTo over an instant scrollTo; y always stays 0.
        if (animate) {
          ((RangeView)owner).binding.scrollView.smoothScrollTo(targetScrollX, 0);
        } else {
          ((RangeView)owner).binding.scrollView.scrollTo(targetScrollX, 0);
        }
        break;
      }
      case 1: {
        // Same centering math as mode 0, on the restaurant button strip.
        int buttonCenter = ((RestaurantButton)button).getLeft() + ((RestaurantButton)button).getWidth() / 2;
        int targetScrollX = buttonCenter - ((RestaurantButtonsView)owner).binding.scrollView.getWidth() / 2;
        if (animate) {
          ((RestaurantButtonsView)owner).binding.scrollView.smoothScrollTo(targetScrollX, 0);
        } else {
          ((RestaurantButtonsView)owner).binding.scrollView.scrollTo(targetScrollX, 0);
        }
        break;
      }
    }
  }
}
