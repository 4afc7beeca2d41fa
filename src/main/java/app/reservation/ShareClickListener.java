/*
 * Click handler for the share reservation sheet, with index choosing the behaviour. The share
 * branch builds a text from the reservation's day, time slot and restaurant, and sets it as the
 * view model's shareMessage. The other branch finishes the host activity. If any part of the
 * reservation is missing, shareMessage stays untouched, so nothing is shared.
 */
package app.reservation;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.henkel.henkelgastronomy.R;

import de.beltavan.henkel.gastronomy.ui.reservation.ShareReservationBottomSheet;

import app.model.Restaurant;
import app.model.TimeSlot;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Click handling for the share reservation sheet:
 * 0 -> share the reservation
 * otherwise -> close
 */
public final class ShareClickListener implements View.OnClickListener {
   /**
    * 0 shares; any other value closes.
    */
   public final int index;
   public final ShareReservationBottomSheet sheet;

   @Override
   public final void onClick(View view) {
      switch (this.index) {
         case 0:
            ShareReservationBottomSheet sheet = this.sheet;
            int i = ShareReservationBottomSheet.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(sheet, "this$0");
            ShareViewModel viewModel = sheet.getViewModel();
            // requireContext throws IllegalStateException if the sheet is not attached, before any
            // reservation field is read.
            Context context = sheet.requireContext();
            Objects.requireNonNull(viewModel);
            Date date = viewModel.reservation.getDayDate();
            // Day date, slot start, slot end and restaurant name must all be present; the first
            // null ends the branch silently.
            if (date != null) {
               TimeSlot timeSlot = viewModel.reservation.getTimeSlot();
               String restaurantName = null;
               Date start;
               if (timeSlot == null) {
                  start = null;
               } else {
                  start = timeSlot.getStartDate();
               }
               if (start != null) {
                  // The time slot is read again for the end time rather than reusing the earlier
                  // one.
                  TimeSlot endSlot = viewModel.reservation.getTimeSlot();
                  Date end;
                  if (endSlot == null) {
                     end = null;
                  } else {
                     end = endSlot.getEndDate();
                  }
                  if (end != null) {
                     Restaurant restaurant = viewModel.reservation.getRestaurant();
                     if (restaurant != null) {
                        restaurantName = restaurant.getName();
                     }
                     if (restaurantName != null) {
                        // Times use 24-hour HH:mm and the day uses dd.MM.yyyy, both in the
                        // device's default locale; a start at half past seven in the evening
                        // formats as 19:30. These fill the string resource's four arguments in
                        // order: day, start, end, restaurant name.
                        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
                        viewModel.shareMessage.setValue(context.getString(R.string.share_reservation_message,
                              new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date),
                              format.format(start), format.format(end), restaurantName));
                     }
                  }
               }
            }
            return;
         default:
            Fragment sheetFragment = this.sheet;
            int i2 = ShareReservationBottomSheet.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(sheetFragment, "this$0");
            Activity activity = sheetFragment.getActivity();
            // getActivity is null when the sheet is detached; the click then does nothing.
            if(activity != null) {
               activity.finish();
            }

            return;
      }
   }

   public ShareClickListener(ShareReservationBottomSheet sheet, int index) {
      this.index = index;
      this.sheet = sheet;
   }

}
