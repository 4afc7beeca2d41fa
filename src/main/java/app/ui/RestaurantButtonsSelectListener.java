/*
 * Callback that, given a restaurant, marks it selected in the held RestaurantButtonsView and then
 * notifies the view's click handler.
 */
package app.ui;

import app.model.Restaurant;

import de.beltavan.henkel.gastronomy.view.RestaurantButtonsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RestaurantButtonsSelectListener extends Lambda<Unit> implements Function1<Restaurant, Unit> {

  public final RestaurantButtonsView view;

  public RestaurantButtonsSelectListener(final RestaurantButtonsView view) {
    super(1);
    this.view = view;
  }

  @Override
  public Unit invoke(final Restaurant restaurant) {
    view.selectRestaurant(restaurant);
    // Read at each call, so a handler set later still fires; null means only the selection
    // changes.
    if (view.onRestaurantClick != null) {
      view.onRestaurantClick.invoke(restaurant);
    }
    return Unit.INSTANCE;
  }

}
