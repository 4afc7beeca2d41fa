/*
 * Reacts to ReservationNameFragment's LiveData. Each instance's id picks one of three branches in
 * onChanged, which casts the value for that branch. Id 0 takes a Boolean and either enables the
 * next button or calls the fragment's disableNext. Id 1 takes an alert and shows it as a dialog,
 * and every other id ignores the value and navigates on to the reservation screen. Within this
 * class, only the enable path reads the binding, so it is the one that needs the view to exist.
 */
package app.reservation;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;

import com.henkel.henkelgastronomy.R;

import com.henkel.henkelgastronomy.databinding.FragmentReservationNameBinding;
import app.model.GenericAlert;
import app.navigation.NavigationHelper;
import app.util.NavigationOptions;
import de.beltavan.henkel.gastronomy.ui.reservation.ReservationNameFragment;
import kotlin.jvm.internal.Intrinsics;

// Shared observer for the LiveData of ReservationNameFragment; id selects which value is handled.
public final class ReservationNameObserver implements Observer<Object> {
    public final int id;
    public final ReservationNameFragment fragment;

    public ReservationNameObserver(ReservationNameFragment reservationNameFragment, int id) {
        this.id = id;
        this.fragment = reservationNameFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0: {
                ReservationNameFragment reservationNameFragment = this.fragment;
                Boolean nameValid = (Boolean) obj;
                int initialIndex = ReservationNameFragment.INITIAL_INDEX;
                // Unboxing throws on null. True makes the button both enabled and fully opaque;
                // false hands off to the fragment's disableNext.
                if (nameValid.booleanValue()) {
                    FragmentReservationNameBinding binding = reservationNameFragment.binding;
                    if (binding != null) {
                        Button button = binding.buttonNext;
                        button.setEnabled(true);
                        button.setAlpha(1.0F);
                        return;
                    } else {
                        // A missing binding throws Kotlin's UninitializedPropertyAccessException
                        // instead of skipping the update; the throw null is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    reservationNameFragment.disableNext();
                    return;
                }
            }
            case 1: {
                ReservationNameFragment reservationNameFragment = this.fragment;
                GenericAlert genericAlert = (GenericAlert) obj;
                int initialIndex = ReservationNameFragment.INITIAL_INDEX;
                // Without an attached context the alert is dropped. The alert must be non-null
                // because its resources are read first, and its okay button has no listener, so
                // pressing it just closes the dialog.
                Context context = reservationNameFragment.getContext();
                int titleRes = genericAlert.getTitleRes();
                int messageRes = genericAlert.getMessageRes();
                Integer genericOkayButton = Integer.valueOf(R.string.generic_button_okay_title);
                if (context != null) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setTitle(titleRes);
                    alertBuilder.setMessage(messageRes);
                    if (genericOkayButton != null) {
                        alertBuilder.setPositiveButton(genericOkayButton.intValue(), null);
                    }
                    alertBuilder.create().show();
                }
                return;
            }
            default: {
                ReservationNameFragment reservationNameFragment = this.fragment;
                int initialIndex = ReservationNameFragment.INITIAL_INDEX;
                // Fires on any emission regardless of its value, using the graph action and
                // NavigationOptions.DEFAULT.
                NavigationHelper.findNavController(reservationNameFragment).navigate(new ActionOnlyNavDirections(R.id.action_reservationNameFragment_to_reservationFragment), NavigationOptions.DEFAULT);
                return;
            }
        }
    }
}
