/*
 * Image-load handler for the details header. It sets the bitmap directly, with no check of which
 * dish the header shows, so the last result to arrive wins.
 */
package app.ui;

import com.henkel.henkelgastronomy.databinding.ViewHeaderBinding;

import app.model.ImageData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the dish image in the details header; a null result clears it.
 */
public final class HeaderImageCallback extends Lambda<Unit> implements Function2<ImageData, Error, Unit> {
    public final ViewHeaderBinding binding;

    public HeaderImageCallback(ViewHeaderBinding binding) {
        super(2);
        this.binding = binding;
    }

    @Override
    public Unit invoke(ImageData data, Error error) {
        // The error argument is not read; a failed load that brings no data clears the image.
        binding.imageView.setImageBitmap(data == null ? null : data.getBitmap());
        return Unit.INSTANCE;
    }
}
