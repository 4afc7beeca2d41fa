package app.usecase;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64InputStream;

import java.io.ByteArrayInputStream;

import app.model.ImageData;

/**
 * Decodes the Base64 payload into a bitmap, caches the image under key, then passes it to the
 * callback.
 */
public final class ImageDecodeContinuation extends l6.k_2 implements k6.p_2 {
   public final k6.p_2<ImageData, Error, b6.n_2> callback;
   public final String key;

   public ImageDecodeContinuation(k6.p_2<? super ImageData, ? super Error, b6.n_2> callback, String key) {
      super(2);
      this.callback = (k6.p_2<ImageData, Error, b6.n_2>)callback;
      this.key = key;
   }

   @Override
   public Object g(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      if (error != null) {
         this.callback.g(null, error);
      } else if (result instanceof ImageData) {
         ImageData image = (ImageData)result;
         String encoded = image.getEncodedData();
         ByteArrayInputStream stream;
         if (encoded == null) {
            stream = null;
         } else {
            byte[] bytes = encoded.getBytes(z8.a_2.a);
            l6.j_2.c(bytes, "(this as java.lang.String).getBytes(charset)");
            stream = new ByteArrayInputStream(bytes);
         }

         // Both streams are closed with the pending failure attached, as Kotlin's use does
         Bitmap bitmap;
         Throwable streamFailure = null;
         try {
            Base64InputStream decoder = new Base64InputStream(stream, 0);
            Throwable decoderFailure = null;
            try {
               // BitmapFactory.decodeStream returns null for data it cannot decode, and that null
               // becomes the stored bitmap.
               bitmap = BitmapFactory.decodeStream(decoder);
            } catch (Throwable failure) {
               decoderFailure = failure;
               throw failure;
            } finally {
               androidx.appcompat.widget.p_2.b(decoder, decoderFailure);
            }
         } catch (Throwable failure) {
            streamFailure = failure;
            throw failure;
         } finally {
            androidx.appcompat.widget.p_2.b(stream, streamFailure);
         }

         image.setBitmap(bitmap);
         // The encoded text is dropped after decoding, so the cache does not keep both the text
         // and the bitmap.
         image.setEncodedData(null);
         // The entry is cached before the callback runs, so a callback that loads the same key
         // finds it there.
         ContentCache.cache.put(this.key, image);
         this.callback.g(image, null);
      }

      return b6.n_2.a;
   }
}
