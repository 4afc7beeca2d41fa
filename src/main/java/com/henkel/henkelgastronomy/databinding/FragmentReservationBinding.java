/*
 * Binds the reservation form, whose root is a ScrollView holding the restaurant image and name,
 * the guest name, seat count and time slot texts, a progress bar and a reserve button. bind is the
 * only factory: it finds the seven children one by one in declaration order and returns the
 * binding once all are present. A missing child ends the lookups at once and is reported by
 * resource name in a NullPointerException, so no binding is created with a null field.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.henkel.henkelgastronomy.R;

/** Binding of layout/fragment_reservation. */
public final class FragmentReservationBinding implements ViewBinding {
    /**
     * A ScrollView root can hold only one direct child, so the views below are found in its
     * subtree, not only among its direct children.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView restaurantImage;

    @NonNull
    public final TextView restaurantNameText;

    @NonNull
    public final TextView seatsText;

    @NonNull
    public final TextView timeSlotText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button reserveButton;

    public FragmentReservationBinding(@NonNull ScrollView rootView, @NonNull TextView nameText, @NonNull ImageView restaurantImage, @NonNull TextView restaurantNameText, @NonNull TextView seatsText, @NonNull TextView timeSlotText, @NonNull ProgressBar progressBar, @NonNull Button reserveButton) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.restaurantImage = restaurantImage;
        this.restaurantNameText = restaurantNameText;
        this.seatsText = seatsText;
        this.timeSlotText = timeSlotText;
        this.progressBar = progressBar;
        this.reserveButton = reserveButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReservationBinding bind(@NonNull View rootView) {
        // Starts unassigned and is set before each lookup, so after a break it always names the
        // view whose lookup just failed.
        int id;
        missingId: {
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.restaurantImage;
            ImageView restaurantImage = ViewBindings.findChildViewById(rootView, id);
            if (restaurantImage == null) {
                break missingId;
            }

            id = R.id.restaurantNameText;
            TextView restaurantNameText = ViewBindings.findChildViewById(rootView, id);
            if (restaurantNameText == null) {
                break missingId;
            }

            id = R.id.seatsText;
            TextView seatsText = ViewBindings.findChildViewById(rootView, id);
            if (seatsText == null) {
                break missingId;
            }

            id = R.id.timeSlotText;
            TextView timeSlotText = ViewBindings.findChildViewById(rootView, id);
            if (timeSlotText == null) {
                break missingId;
            }

            // The progress bar and reserve button are checked last; a layout lacking only
            // reserveButton fails after all six earlier lookups succeed, with the message naming
            // reserveButton.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.reserveButton;
            Button reserveButton = ViewBindings.findChildViewById(rootView, id);
            if (reserveButton == null) {
                break missingId;
            }

            // The root is cast to ScrollView; any other root type throws ClassCastException even
            // when all children are present.
            return new FragmentReservationBinding((ScrollView) rootView, nameText, restaurantImage, restaurantNameText, seatsText, timeSlotText, progressBar, reserveButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
