package app.ui;

import android.widget.ImageView;

import app.model.ImageData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Unlike the id-checked binders, this applies every result unconditionally; a null result or null
 * bitmap clears the image.
 */
public final class ImageBinder extends Lambda<Unit> implements Function2<ImageData, Error, Unit> {

  public final ImageView holder;

  public ImageBinder(final ImageView holder) {
    super(2);
    this.holder = holder;
  }

  @Override
  public Unit invoke(final ImageData data, final Error error) {
    holder.setImageBitmap(data == null ? null : data.getBitmap());
    return Unit.INSTANCE;
  }
}
