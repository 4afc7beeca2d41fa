package app.ui;

import android.widget.ImageView;

import app.binding.RestaurantBinding;
import app.model.ImageData;
import app.model.Restaurant;

import de.beltavan.henkel.gastronomy.view.RestaurantView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RestaurantImageBinder extends Lambda implements Function2<ImageData, Error, Unit> {

  public final RestaurantView view;

  public final Restaurant restaurant;

  public final RestaurantBinding binding;

  public RestaurantImageBinder(final RestaurantView view, final Restaurant restaurant, final RestaurantBinding binding) {
    super(2);
    this.view = view;
    this.restaurant = restaurant;
    this.binding = binding;
  }

  @Override
  public Unit invoke(ImageData imageData, Error error) {
    // Matches selectedRestaurant rather than restaurant, so the thumbnail changes only while this
    // restaurant is selected; null data or bitmap clears it.
    if (Intrinsics.areEqual(view.selectedRestaurant == null ? null : view.selectedRestaurant.getId(), restaurant.getId())) {
      ((ImageView) binding.thumbnail).setImageBitmap(imageData == null ? null : imageData.getBitmap());
    }
    return Unit.INSTANCE;
  }

}
