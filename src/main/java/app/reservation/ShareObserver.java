/*
 * Observer shared by the share reservation sheet's LiveData, with index choosing the reaction. One
 * branch shows an image resource in the sheet's binding. The other turns a message into a
 * plain-text send intent and opens the system chooser, so the user picks the app to share with.
 */
package app.reservation;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import de.beltavan.henkel.gastronomy.ui.reservation.ShareReservationBottomSheet;

import com.henkel.henkelgastronomy.databinding.BottomSheetShareReservationBinding;

/**
 * Observers of the share reservation sheet:
 * 0 -> image resource
 * otherwise -> share message
 */
public final class ShareObserver implements Observer {
   public final int index;
   public final ShareReservationBottomSheet sheet;


   public ShareObserver(ShareReservationBottomSheet sheet, int index) {
      this.index = index;
      this.sheet = sheet;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.index) {
         case 0:
            ShareReservationBottomSheet sheet = this.sheet;
            Integer image = (Integer) value;
            int defaultIndex = ShareReservationBottomSheet.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(sheet, "this$0");
            // A null resource id leaves the image unchanged.
            if (image != null) {
               int imageResource = image;
               BottomSheetShareReservationBinding binding = sheet.binding;
               // Throws an uninitialized-property exception if the sheet's binding is not yet
               // assigned.
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               binding.image.setImageResource(imageResource);
            }
            return;
         default:
            Object owner = this.sheet;
            String message = (String) value;
            int defaultIndex2 = ShareReservationBottomSheet.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            // A null message throws here, before any intent is built.
            Intrinsics.checkNotNullExpressionValue(message, "shareMessage");
            // Uses the standard SEND action with the message as EXTRA_TEXT, then wraps it in a
            // chooser created with no title.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", message);
            intent.setType("text/plain");
            ((Fragment) owner).startActivity(Intent.createChooser(intent, null));
            return;
      }

   }
}
