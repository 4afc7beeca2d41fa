/*
 * Fills the ReservationSuccessFragment screen and handles its exits. Each instance's fixed id
 * picks a branch in onChanged that either casts the value and writes it into the binding, or acts
 * on the emission alone. Ids 0 to 3 take strings for the time slot, seats, restaurant name and
 * name views, and 4 takes an image. Id 5 closes the host activity, and any other id opens the
 * share bottom sheet. The view-writing branches need the binding, so they must fire only between
 * view creation and destruction.
 */
package app.reservation;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.henkel.henkelgastronomy.R;

import com.henkel.henkelgastronomy.databinding.FragmentReservationSuccessBinding;
import app.model.ImageData;
import app.navigation.NavigationHelper;
import de.beltavan.henkel.gastronomy.ui.reservation.ReservationSuccessFragment;
import kotlin.jvm.internal.Intrinsics;

// Shared observer for the LiveData of ReservationSuccessFragment; id selects which value is handled.
public final class ReservationSuccessObserver implements Observer<Object> {
    public final int id;
    public final ReservationSuccessFragment fragment;

    public ReservationSuccessObserver(ReservationSuccessFragment reservationSuccessFragment, int id) {
        this.id = id;
        this.fragment = reservationSuccessFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.id) {
            // A null string empties the view, since setText treats null as empty text.
            case 0: {
                ReservationSuccessFragment reservationSuccessFragment = this.fragment;
                String text = (String) obj;
                int initialIndex = ReservationSuccessFragment.INITIAL_INDEX;
                FragmentReservationSuccessBinding binding = reservationSuccessFragment.binding;
                if (binding != null) {
                    binding.timeSlotText.setText(text);
                    return;
                } else {
                    // A missing binding throws Kotlin's UninitializedPropertyAccessException
                    // rather than skipping the update; the throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 1: {
                ReservationSuccessFragment reservationSuccessFragment = this.fragment;
                String text = (String) obj;
                int initialIndex = ReservationSuccessFragment.INITIAL_INDEX;
                FragmentReservationSuccessBinding binding = reservationSuccessFragment.binding;
                if (binding != null) {
                    binding.seatsText.setText(text);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 2: {
                ReservationSuccessFragment reservationSuccessFragment = this.fragment;
                String text = (String) obj;
                int initialIndex = ReservationSuccessFragment.INITIAL_INDEX;
                FragmentReservationSuccessBinding binding = reservationSuccessFragment.binding;
                if (binding != null) {
                    binding.restaurantNameText.setText(text);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 3: {
                ReservationSuccessFragment reservationSuccessFragment = this.fragment;
                String text = (String) obj;
                int initialIndex = ReservationSuccessFragment.INITIAL_INDEX;
                FragmentReservationSuccessBinding binding = reservationSuccessFragment.binding;
                if (binding != null) {
                    binding.nameText.setText(text);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // This branch takes ImageData, not a Bitmap, so the source registered with id 4 must
            // emit that type.
            case 4: {
                ReservationSuccessFragment reservationSuccessFragment = this.fragment;
                ImageData imageData = (ImageData) obj;
                int initialIndex = ReservationSuccessFragment.INITIAL_INDEX;
                FragmentReservationSuccessBinding binding = reservationSuccessFragment.binding;
                if (binding != null) {
                    // A null ImageData passes null to setImageBitmap, which empties the image view
                    // instead of keeping the old picture.
                    binding.restaurantImage.setImageBitmap(imageData != null ? imageData.getBitmap() : null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 5: {
                ReservationSuccessFragment reservationSuccessFragment = this.fragment;
                int initialIndex = ReservationSuccessFragment.INITIAL_INDEX;
                // getActivity is null once the fragment is detached, and the event is then
                // ignored. Otherwise finishing the activity ends every screen it hosts, not just
                // this fragment.
                Activity activity = reservationSuccessFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
            default: {
                ReservationSuccessFragment reservationSuccessFragment = this.fragment;
                int initialIndex = ReservationSuccessFragment.INITIAL_INDEX;
                // The value is ignored. The bottom sheet opens through the graph action with an
                // empty argument Bundle and no navigation options, unlike the reservation screens,
                // which pass NavigationOptions.DEFAULT.
                NavigationHelper.findNavController(reservationSuccessFragment).navigate(R.id.action_reservationSuccessFragment_to_shareReservationBottomSheet, new Bundle(), null);
                return;
            }
        }
    }
}
