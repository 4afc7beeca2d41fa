/*
 * Holds direct references to the views of the reservation-name layout: a LinearLayout root, an
 * EditText and a Button. The static bind method looks up each child by id below a given root. It
 * either returns a binding holding all of them or throws, and getRoot hands the root back to be
 * attached to a screen.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.henkel.henkelgastronomy.R;

/** Binding of layout/fragment_reservation_name. */
public final class FragmentReservationNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonNext;

    @NonNull
    public final EditText editTextName;

    public FragmentReservationNameBinding(@NonNull LinearLayout rootView, @NonNull Button buttonNext, @NonNull EditText editTextName) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.editTextName = editTextName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReservationNameBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path, with id still
        // holding the id that was not found. For example, a missing editTextName reports that id
        // rather than buttonNext.
        missingId: {
            id = R.id.buttonNext;
            Button buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.editTextName;
            EditText editTextName = ViewBindings.findChildViewById(rootView, id);
            if (editTextName == null) {
                break missingId;
            }

            // The root is cast without a check, so bind requires it to be a LinearLayout or a
            // ClassCastException follows.
            return new FragmentReservationNameBinding((LinearLayout) rootView, buttonNext, editTextName);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
