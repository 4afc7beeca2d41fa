package app.ui;

import android.graphics.Bitmap;

import app.model.ImageData;
import app.model.News;

import com.henkel.henkelgastronomy.R;

import de.beltavan.henkel.gastronomy.view.PostView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostImageBinder extends Lambda<Unit> implements Function2<ImageData, Error, Unit> {
  public final PostView postView;

  public final News post;

  public PostImageBinder(final PostView postView, final News post) {
    super(2);
    this.postView = postView;
    this.post = post;
  }

  @Override
  public Unit invoke(ImageData imageData, Error error) {
    // The view may show another post by the time this runs, so the image is applied only while its
    // post id still equals the post's id.
    if (Intrinsics.areEqual(postView.postModel == null ? null : postView.postModel.getId(), post.getId())) {
      final Bitmap bitmap;
      // A missing result or bitmap sets the default post drawable, so no earlier post's image
      // stays visible.
      if (imageData != null && (bitmap = imageData.getBitmap()) != null) {
        postView.postBinding.image.setImageBitmap(bitmap);
      } else {
        postView.postBinding.image.setImageResource(R.drawable.drawable_post);
      }
    }
    return Unit.INSTANCE;
  }

}
