package app.ui;

import app.binding.RestaurantBinding;
import app.model.ImageData;
import app.model.Restaurant;

import de.beltavan.henkel.gastronomy.view.RestaurantView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RestaurantMainImageBinder extends Lambda implements Function2<ImageData, Error, Unit> {
  public final RestaurantView view;

  public final Restaurant restaurant;

  public final RestaurantBinding binding;

  public RestaurantMainImageBinder(final RestaurantView view, final Restaurant restaurant, final RestaurantBinding binding) {
    super(2);
    this.view = view;
    this.restaurant = restaurant;
    this.binding = binding;
  }

  @Override
  public Unit invoke(ImageData imageData, Error error) {
    // Only applied while the view still shows the restaurant this load was for, so a late result
    // is dropped; null data or bitmap clears mainImage.
    if (Intrinsics.areEqual(view.restaurant == null ? null : view.restaurant.getId(), restaurant.getId())) {
      binding.mainImage.setImageBitmap(imageData == null ? null : imageData.getBitmap());
    }
    return Unit.INSTANCE;
  }

}
