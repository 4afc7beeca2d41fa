/*
 * Binds the share-reservation bottom sheet: bind takes its already inflated LinearLayout root,
 * finds the finish button, image and share text by resource ID, and returns a binding holding all
 * three. The lookups run in declaration order and stop at the first missing child, which is
 * reported as a NullPointerException naming its resource.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.henkel.henkelgastronomy.R;

/** Binding of layout/bottom_sheet_share_reservation. */
public final class BottomSheetShareReservationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonFinish;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView textViewShare;

    public BottomSheetShareReservationBinding(@NonNull LinearLayout rootView, @NonNull Button buttonFinish, @NonNull ImageView image, @NonNull TextView textViewShare) {
        this.rootView = rootView;
        this.buttonFinish = buttonFinish;
        this.image = image;
        this.textViewShare = textViewShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetShareReservationBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with a single
        // break, leaving id set to the resource that was not found.
        missingId: {
            id = R.id.buttonFinish;
            Button buttonFinish = ViewBindings.findChildViewById(rootView, id);
            if (buttonFinish == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.textViewShare;
            TextView textViewShare = ViewBindings.findChildViewById(rootView, id);
            if (textViewShare == null) {
                break missingId;
            }

            // Reached only when all three children were found; the root must also be a
            // LinearLayout, or the cast throws ClassCastException.
            return new BottomSheetShareReservationBinding((LinearLayout) rootView, buttonFinish, image, textViewShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
