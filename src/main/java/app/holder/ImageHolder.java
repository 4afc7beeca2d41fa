package app.holder;

import android.widget.ImageView;

/**
 * The image view that an ImageBinder fills.
 */
public final class ImageHolder {
  public final ImageView image;

  public ImageHolder(final ImageView image) {
    this.image = image;
  }
}
