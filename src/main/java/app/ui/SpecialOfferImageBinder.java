/*
 * Image-load callback that puts a loaded bitmap into a SpecialOfferView's image, but only while
 * the view still shows the offer this load was started for.
 */
package app.ui;

import android.graphics.Bitmap;

import app.model.ImageData;
import app.model.IdReferenceStub;

import com.henkel.henkelgastronomy.databinding.ViewSpecialOfferBinding;

import de.beltavan.henkel.gastronomy.view.SpecialOfferView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpecialOfferImageBinder extends Lambda<Unit> implements Function2<ImageData, Error, Unit> {
  public final SpecialOfferView view;
  public final IdReferenceStub offer;

  public final ViewSpecialOfferBinding binding;

  public SpecialOfferImageBinder(final SpecialOfferView view, final IdReferenceStub offer, final ViewSpecialOfferBinding binding) {
    super(2);
    this.view = view;
    this.offer = offer;
    this.binding = binding;
  }

  @Override
  public Unit invoke(ImageData imageData, Error error) {
    IdReferenceStub viewOffer = view.offer;
    // Null-safe id comparison; a view now showing another offer drops the late result.
    if (Intrinsics.areEqual(viewOffer == null ? null : viewOffer.getId(), offer.getId())) {
      // Null data or a null bitmap leaves the current image unchanged; the error argument is not
      // read.
      if (imageData != null) {
        final Bitmap bitmap;
        if ((bitmap = imageData.getBitmap()) != null) {
          binding.image.setImageBitmap(bitmap);
        }
      }
    }
    return Unit.INSTANCE;
  }

}
