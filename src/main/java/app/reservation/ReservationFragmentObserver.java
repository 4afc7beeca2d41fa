/*
 * Pushes reservation details into the ReservationFragment screen. Each instance is built with a
 * fixed id, and onChanged casts the incoming value to the type that id expects, then writes it to
 * one view of the fragment's binding, shows an alert, navigates, or toggles the loading state. Ids
 * 0 to 3 take strings, 4 takes an image, 5 takes an alert, and 6 ignores its value; any other id
 * falls to the loading branch. The value type must therefore match the id the observer was
 * registered with, or the cast fails. Branches that touch the binding need it set, so those
 * observers should fire only while the fragment's view exists.
 */
package app.reservation;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;

import com.henkel.henkelgastronomy.R;

import com.henkel.henkelgastronomy.databinding.FragmentReservationBinding;
import app.model.GenericAlert;
import app.model.ImageData;
import app.navigation.NavigationHelper;
import app.util.NavigationOptions;
import app.util.ViewFadeListener;
import de.beltavan.henkel.gastronomy.ui.reservation.ReservationFragment;
import kotlin.jvm.internal.Intrinsics;

// Shared observer for the LiveData of ReservationFragment; id selects which value is handled.
public final class ReservationFragmentObserver implements Observer<Object> {
    /**
     * Chosen once at construction and read by the switch on every change, so one value source must
     * always be paired with the same id.
     */
    public final int id;
    public final ReservationFragment fragment;

    public ReservationFragmentObserver(ReservationFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only the image branch uses this. Starting at null lets a null ImageData reach
        // setImageBitmap and clear the view instead of keeping the previous picture.
        Bitmap bitmap = null;
        switch (this.id) {
            case 0: {
                ReservationFragment reservationFragment = this.fragment;
                String text = (String) obj;
                int initialIndex = ReservationFragment.INITIAL_INDEX;
                FragmentReservationBinding binding = reservationFragment.binding;
                if (binding != null) {
                    binding.timeSlotText.setText(text);
                    return;
                } else {
                    // A missing binding throws Kotlin's UninitializedPropertyAccessException, so a
                    // value arriving before the view is created or after it is destroyed ends in
                    // an exception rather than being skipped. The throw null after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 1: {
                ReservationFragment reservationFragment = this.fragment;
                String text = (String) obj;
                int initialIndex = ReservationFragment.INITIAL_INDEX;
                FragmentReservationBinding binding = reservationFragment.binding;
                if (binding != null) {
                    binding.seatsText.setText(text);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 2: {
                ReservationFragment reservationFragment = this.fragment;
                String text = (String) obj;
                int initialIndex = ReservationFragment.INITIAL_INDEX;
                FragmentReservationBinding binding = reservationFragment.binding;
                if (binding != null) {
                    binding.restaurantNameText.setText(text);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 3: {
                ReservationFragment reservationFragment = this.fragment;
                String text = (String) obj;
                int initialIndex = ReservationFragment.INITIAL_INDEX;
                FragmentReservationBinding binding = reservationFragment.binding;
                if (binding != null) {
                    binding.nameText.setText(text);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 4: {
                ReservationFragment reservationFragment = this.fragment;
                ImageData imageData = (ImageData) obj;
                int initialIndex = ReservationFragment.INITIAL_INDEX;
                FragmentReservationBinding binding = reservationFragment.binding;
                // The binding is checked before the image, so even a null ImageData needs a live
                // view.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (imageData != null) {
                    bitmap = imageData.getBitmap();
                }
                binding.restaurantImage.setImageBitmap(bitmap);
                return;
            }
            case 5: {
                ReservationFragment reservationFragment = this.fragment;
                GenericAlert genericAlert = (GenericAlert) obj;
                int initialIndex = ReservationFragment.INITIAL_INDEX;
                Context context = reservationFragment.getContext();
                // The alert is dereferenced before the context check, so the value must be
                // non-null even when the dialog ends up skipped.
                int titleRes = genericAlert.getTitleRes();
                int messageRes = genericAlert.getMessageRes();
                Integer genericOkayButton = Integer.valueOf(R.string.generic_button_okay_title);
                // getContext is null while the fragment is not attached; the alert is then
                // dropped, not queued for later.
                if (context != null) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setTitle(titleRes);
                    alertBuilder.setMessage(messageRes);
                    if (genericOkayButton != null) {
                        // The okay button gets no listener, so pressing it only dismisses the
                        // dialog.
                        alertBuilder.setPositiveButton(genericOkayButton.intValue(), null);
                    }
                    alertBuilder.create().show();
                }
                return;
            }
            case 6: {
                ReservationFragment reservationFragment = this.fragment;
                int initialIndex = ReservationFragment.INITIAL_INDEX;
                // The value itself is ignored; any emission moves to the success screen through
                // the action defined in the navigation graph.
                NavigationHelper.findNavController(reservationFragment).navigate(new ActionOnlyNavDirections(R.id.action_reservationFragment_to_reservationSuccessFragment), NavigationOptions.DEFAULT);
                return;
            }
            default: {
                ReservationFragment reservationFragment = this.fragment;
                // Unboxing means a null value throws here.
                Boolean indicateLoading = (Boolean) obj;
                int initialIndex = ReservationFragment.INITIAL_INDEX;
                boolean loading = indicateLoading.booleanValue();
                FragmentReservationBinding binding = reservationFragment.binding;
                if (binding != null) {
                    Button button = binding.reserveButton;
                    ProgressBar progressBar = binding.progressBar;
                    // The button stays disabled while the progress bar is shown.
                    boolean enabled;
                    if (loading) {
                        // Example: true fades the bar from its current alpha to 1.0 over 250 ms
                        // and disables the button; false fades it to 0.0 over the same time and
                        // enables the button again. A ViewFadeListener is attached in both
                        // directions.
                        progressBar.animate().setDuration(250L).alpha(1.0F).setListener(new ViewFadeListener(progressBar));
                        enabled = false;
                    } else {
                        progressBar.animate().setDuration(250L).alpha(0.0F).setListener(new ViewFadeListener(progressBar));
                        enabled = true;
                    }
                    button.setEnabled(enabled);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
