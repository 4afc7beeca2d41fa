package app.usecase;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.io.CloseableKt;
import kotlin.Unit;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Base64InputStream;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;

import app.model.ImageData;

/**
 * Decodes the Base64 payload into a bitmap, caches the image under key, then passes it to the
 * callback.
 */
public final class ImageDecodeContinuation extends Lambda implements Function2 {
   public final Function2<ImageData, Error, Unit> callback;
   public final String key;

   public ImageDecodeContinuation(Function2<? super ImageData, ? super Error, Unit> callback, String key) {
      super(2);
      this.callback = (Function2<ImageData, Error, Unit>)callback;
      this.key = key;
   }

   @Override
   public Object invoke(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      if (error != null) {
         this.callback.invoke(null, error);
      } else if (result instanceof ImageData) {
         ImageData image = (ImageData)result;
         String encoded = image.getData();
         ByteArrayInputStream stream;
         if (encoded == null) {
            stream = new ByteArrayInputStream(new byte[0]);
         } else {
            byte[] bytes = encoded.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            stream = new ByteArrayInputStream(bytes);
         }

         // Both streams are closed with the pending failure attached, as Kotlin's use does
         Bitmap bitmap;
         Throwable streamFailure = null;
         try {
            Base64InputStream decoder = new Base64InputStream(stream, Base64.DEFAULT);
            Throwable decoderFailure = null;
            try {
               // BitmapFactory.decodeStream returns null for data it cannot decode, and that null
               // becomes the image's bitmap, which is then not cached.
               // Buffered, because Robolectric's BitmapFactory resets the stream it reads, which
               // Base64InputStream refuses.
               bitmap = BitmapFactory.decodeStream(new BufferedInputStream(decoder));
            } catch (Throwable failure) {
               decoderFailure = failure;
               throw failure;
            } finally {
               CloseableKt.closeFinally(decoder, decoderFailure);
            }
         } catch (Throwable failure) {
            streamFailure = failure;
            throw failure;
         } finally {
            CloseableKt.closeFinally(stream, streamFailure);
         }

         image.setBitmap(bitmap);
         // The encoded text is dropped after decoding, so the cache does not keep both the text
         // and the bitmap.
         image.setData(null);
         // The entry is cached before the callback runs, so a callback that loads the same key
         // finds it there.
         if (bitmap != null)
         ContentCache.cache.put(this.key, image);
         this.callback.invoke(image, null);
      } else {
         // A result without an error that is not an image, including null, is reported as an error.
         this.callback.invoke(null, new Error("ImageUseCase.readImage.1"));
      }

      return Unit.INSTANCE;
   }
}
