/*
 * Observer shared by the seats screen's LiveData, with index choosing the reaction. The count and
 * icon branches write into the fragment's view binding. Two branches give haptic feedback through
 * the system vibrator. The last branch disables the plus button, schedules a PlusButtonEnabler and
 * opens the restaurant manager bottom sheet. Each branch casts the observed value to the type its
 * data carries, so each observer must be registered on data of the matching type.
 */
package app.reservation;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.henkel.henkelgastronomy.R;

import kotlin.Unit;
import com.henkel.henkelgastronomy.databinding.FragmentSeatsBinding;
import de.beltavan.henkel.gastronomy.ui.reservation.SeatsFragment;
import app.navigation.NavigationHelper;

/**
 * Observers of the seats screen:
 * 0 -> seat count text
 * 1 -> seat image
 * 2 -> short vibration
 * 3 -> vibration pattern
 * otherwise -> restaurant manager dialog
 */
public final class SeatsObserver implements Observer {
   /**
    * Fixed at construction; 0 to 3 select the listed branches and any other value takes the
    * manager branch.
    */
   public final int index;
   public final SeatsFragment fragment;
   public SeatsObserver(SeatsFragment seatsFragment, int index) {
      this.index = index;
      this.fragment = seatsFragment;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.index) {
         case 0: {
            SeatsFragment seatsFragment = this.fragment;
            Integer count = (Integer)value;
            int initialIndex = SeatsFragment.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(seatsFragment, "this$0");
            FragmentSeatsBinding binding = seatsFragment.binding;
            // Reaching this before the fragment's binding is assigned throws an
            // uninitialized-property exception; the following throw null is never reached.
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               // No null check precedes this, so a null Integer is shown as the text "null" by
               // String.valueOf.
               binding.textViewSeats.setText(String.valueOf(count));
               return;
            }
         }
         case 1: {
            SeatsFragment seatsFragment2 = this.fragment;
            Integer icon = (Integer) value;
            int initialIndex = SeatsFragment.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(seatsFragment2, "this$0");
            // A null icon leaves the image unchanged.
            if(icon != null) {
               int iconResource = icon;
               FragmentSeatsBinding binding = seatsFragment2.binding;
               if(binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               binding.imageView.setImageResource(iconResource);
            }

            return;
         }
         case 2: {
            Object owner = this.fragment;
            Unit unit = (Unit)value;
            int initialIndex = SeatsFragment.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            // getContext is null while the fragment is not attached to a host; the branch then
            // skips vibrating without error.
            Context context = ((Fragment)owner).getContext();
            Object service;
            if(context == null) {
               service = null;
            } else {
               service = context.getSystemService("vibrator");
            }

            Vibrator vibrator;
            // instanceof is also false for null, so one test covers both a missing context and a
            // missing service.
            if(service instanceof Vibrator) {
               vibrator = (Vibrator)service;
            } else {
               vibrator = null;
            }

            if(vibrator != null) {
               // VibrationEffect exists from API 26 (O); older devices use the deprecated
               // millisecond overload with the same 50 ms.
               if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                  vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE));
               } else {
                  vibrator.vibrate(50L);
               }
            }

            return;
         }
         case 3: {
            Object owner = this.fragment;
            Unit unit = (Unit)value;
            int initialIndex = SeatsFragment.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Context context = ((Fragment)owner).getContext();
            Object service;
            if(context == null) {
               service = null;
            } else {
               service = context.getSystemService("vibrator");
            }

            Vibrator vibrator;
            if(service instanceof Vibrator) {
               vibrator = (Vibrator)service;
            } else {
               vibrator = null;
            }

            if(vibrator != null) {
               long pulse;
               if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                  long[] timings = new long[]{50, 50, 50, 50, 50, 50};
                  // createWaveform reads timings as alternating off and on durations, starting
                  // with off. Six 50 ms entries therefore give three 50 ms pulses over 300 ms, and
                  // -1 means no repeat.
                  VibrationEffect effect = VibrationEffect.createWaveform(timings, -1);
                  vibrator.vibrate(effect);
               } else {
                  // The char '2' has code 50, so this pre-O pattern matches the 50 ms timings
                  // above; the legacy pattern also alternates off and on, starting with off.
                  pulse = (long)'2';
                  long[] pattern = new long[]{pulse, pulse, pulse, pulse, pulse, pulse};
                  vibrator.vibrate(pattern, -1);
               }
            }

            return;
         }
         default: {
            SeatsFragment seatsFragment3 = this.fragment;
            Unit unit = (Unit) value;
            int initialIndex = SeatsFragment.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(seatsFragment3, "this$0");
            FragmentSeatsBinding binding = seatsFragment3.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               // With plus disabled, its taps are ignored while the sheet opens; a
               // PlusButtonEnabler for the fragment is posted to the main thread to run 500 ms
               // later.
               binding.buttonPlus.setEnabled(false);
               Handler handler = new Handler(Looper.getMainLooper());
               Runnable runnable = new PlusButtonEnabler(seatsFragment3);
               handler.postDelayed(runnable, 500);

               Bundle bundle = new Bundle();
               int actionId = R.id.action_seatsFragment_to_restaurantManagerBottomSheet;
               // Navigates with an empty argument bundle and no navigation options.
               NavigationHelper.findNavController(seatsFragment3).navigate(actionId, bundle, null);
               return;
            }
         }
      }
   }

}
