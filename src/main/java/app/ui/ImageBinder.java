/*
 * Image-load callback that shows the loaded bitmap in the held ImageView, or clears it when data
 * is null; the error argument is not read.
 */
package app.ui;

import android.widget.ImageView;

import app.model.ImageData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ImageBinder extends Lambda<Unit> implements Function2<ImageData, Error, Unit> {

  public final ImageView imageView;

  public ImageBinder(final ImageView imageView) {
    super(2);
    this.imageView = imageView;
  }

  @Override
  public Unit invoke(final ImageData data, final Error error) {
    imageView.setImageBitmap(data == null ? null : data.getBitmap());
    return Unit.INSTANCE;
  }
}
