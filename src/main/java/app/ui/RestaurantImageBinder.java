package app.ui;

import app.model.ImageData;
import app.model.Restaurant;

import com.henkel.henkelgastronomy.databinding.ViewRestaurantBinding;

import de.beltavan.henkel.gastronomy.view.RestaurantView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RestaurantImageBinder extends Lambda<Unit> implements Function2<ImageData, Error, Unit> {

  public final RestaurantView view;

  public final Restaurant restaurant;

  public final ViewRestaurantBinding binding;

  public RestaurantImageBinder(final RestaurantView view, final Restaurant restaurant, final ViewRestaurantBinding binding) {
    super(2);
    this.view = view;
    this.restaurant = restaurant;
    this.binding = binding;
  }

  @Override
  public Unit invoke(ImageData imageData, Error error) {
    // Only applied while the right card still shows the restaurant this load was for, so a late
    // result is dropped; null data or bitmap clears the thumbnail.
    if (Intrinsics.areEqual(view.rightRestaurant == null ? null : view.rightRestaurant.getId(), restaurant.getId())) {
      binding.thumbnail.setImageBitmap(imageData == null ? null : imageData.getBitmap());
    }
    return Unit.INSTANCE;
  }

}
