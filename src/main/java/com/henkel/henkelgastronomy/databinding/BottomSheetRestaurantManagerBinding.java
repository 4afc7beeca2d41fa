/*
 * Wraps an already inflated bottom sheet layout whose root is a LinearLayout. It finds six
 * required child views by resource ID and exposes them as final fields. The static bind method
 * looks up each child in a fixed order, and the first one that is absent aborts the whole bind
 * with a NullPointerException naming that ID, so a partly filled binding never exists. getRoot
 * returns the same root that was passed to bind.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.henkel.henkelgastronomy.R;

/** Binding of layout/bottom_sheet_restaurant_manager. */
public final class BottomSheetRestaurantManagerBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot; the public child fields are final and
     * are never reassigned after construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final Button buttonClose;

    @NonNull
    public final TextView openingHoursText;

    @NonNull
    public final TextView textViewMailTitle;

    @NonNull
    public final TextView textViewTelephoneTitle;

    @NonNull
    public final TextView titleText;

    public BottomSheetRestaurantManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText, @NonNull Button buttonClose, @NonNull TextView openingHoursText, @NonNull TextView textViewMailTitle, @NonNull TextView textViewTelephoneTitle, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.buttonClose = buttonClose;
        this.openingHoursText = openingHoursText;
        this.textViewMailTitle = textViewMailTitle;
        this.textViewTelephoneTitle = textViewTelephoneTitle;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetRestaurantManagerBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up; when a lookup fails, the labeled block is exited
        // and this value names the missing view in the error.
        int id;
        missingId: {
            id = R.id.addressText;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.buttonClose;
            Button buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.openingHoursText;
            TextView openingHoursText = ViewBindings.findChildViewById(rootView, id);
            if (openingHoursText == null) {
                break missingId;
            }

            id = R.id.textViewMailTitle;
            TextView textViewMailTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewMailTitle == null) {
                break missingId;
            }

            id = R.id.textViewTelephoneTitle;
            TextView textViewTelephoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTelephoneTitle == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; a root of another type fails here with
            // ClassCastException even when every child was found.
            return new BottomSheetRestaurantManagerBinding((LinearLayout) rootView, addressText, buttonClose, openingHoursText, textViewMailTitle, textViewTelephoneTitle, titleText);
        }
        // Reached only through a break, so id still holds the resource whose lookup returned null.
        // For example, if buttonClose is missing, the message gives the resource name of
        // R.id.buttonClose rather than that of addressText, which was found before it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
