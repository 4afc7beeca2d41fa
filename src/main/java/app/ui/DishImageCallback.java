/*
 * Image-load result for one dish row. The dish and view are captured when the load starts. When
 * the result arrives, the bitmap is applied only if the view's current dish has the same id. The
 * error is not read beyond that, and a null image clears the row's picture.
 */
package app.ui;

import app.model.Dish;
import app.model.ImageData;

import com.henkel.henkelgastronomy.databinding.ViewDishBinding;

import de.beltavan.henkel.gastronomy.view.DishView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Takes the loaded image and the load error; either may be null.
 */
public final class DishImageCallback extends Lambda<Unit> implements Function2<ImageData, Error, Unit> {
    public final DishView view;
    public final Dish dish;
    public final ViewDishBinding binding;

    public DishImageCallback(final DishView view, final Dish dish, final ViewDishBinding binding) {
        super(2);
        this.view = view;
        this.dish = dish;
        this.binding = binding;
    }

    @Override
    public Unit invoke(ImageData imageData, Error error) {
        // Only applied while the (recycled) row still shows the dish this load was for.
        if (Intrinsics.areEqual(view.dish == null ? null : view.dish.getId(), dish.getId())) {
            binding.imageView.setImageBitmap(imageData == null ? null : imageData.getBitmap());
        }
        return Unit.INSTANCE;
    }
}
