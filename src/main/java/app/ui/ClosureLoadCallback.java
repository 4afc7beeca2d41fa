/*
 * Callback of an image load started for one closure. When the load finishes, it compares the id of
 * the closure the view shows now with the id the load was started for, and sets the bitmap only on
 * a match. With a match, a failed load that brings no image clears the picture.
 */
package app.ui;

import app.model.IdReference;
import app.model.ImageData;

import com.henkel.henkelgastronomy.databinding.ViewClosureBinding;

import de.beltavan.henkel.gastronomy.view.ClosureView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument Lambda taking the loaded image and the load error; either may be null.
 */
public final class ClosureLoadCallback extends Lambda<Unit> implements Function2<ImageData, Error, Unit> {
    public final ClosureView view;
    public final IdReference closure;
    public final ViewClosureBinding binding;

    public ClosureLoadCallback(final ClosureView view, final IdReference closure, final ViewClosureBinding binding) {
        super(2);
        this.view = view;
        this.closure = closure;
        this.binding = binding;
    }

    @Override
    public Unit invoke(ImageData imageData, Error error) {
        // Only applied while the view still shows the closure this load was for.
        if (Intrinsics.areEqual(view.closure == null ? null : view.closure.getId(), closure.getId())) {
            // A view that shows no closure yields null, which matches only if the loaded closure's
            // id is null as well.
            binding.imageView.setImageBitmap(imageData == null ? null : imageData.getBitmap());
        }
        return Unit.INSTANCE;
    }
}
