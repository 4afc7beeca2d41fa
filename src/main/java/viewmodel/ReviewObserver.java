/*
 * One observer class serves the review fragment's three LiveData: kind decides how the new value
 * is cast and whether it goes to the fragment's binding, to a dialog or to the activity.
 */
package viewmodel;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import com.henkel.henkelgastronomy.R;
import com.henkel.henkelgastronomy.databinding.FragmentReviewBinding;

import app.model.GenericAlert;
import de.beltavan.henkel.gastronomy.ui.review.ReviewFragment;

/**
 * Observers of ReviewFragment; kind 0 shows loading (Boolean), 1 shows an alert (GenericAlert), 2
 * closes the screen once the review is submitted (Boolean).
 */
public final class ReviewObserver implements Observer<Object> {
    public final ReviewFragment fragment;
    public final int kind;

    public ReviewObserver(ReviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Any kind other than 0 and 1 takes the default branch, so it is handled as the close
        // event.
        switch (kind) {
            case 0: {
                // The cast is unboxed, so the value must not be null here.
                boolean loading = (Boolean) value;
                FragmentReviewBinding binding = fragment.binding;
                binding.buttonSend.setEnabled(!loading);
                // INVISIBLE keeps the bar's space in the layout, so showing and hiding it does not
                // move the button.
                binding.progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
                return;
            }
            case 1: {
                GenericAlert alert = (GenericAlert) value;
                Context context = fragment.getContext();
                // A detached fragment has no context, and the alert is then dropped instead of
                // shown.
                if (context != null) {
                    new AlertDialog.Builder(context)
                            .setTitle(alert.getTitleRes())
                            .setMessage(alert.getMessageRes())
                            .setPositiveButton(R.string.generic_button_okay_title, null)
                            .create()
                            .show();
                }
                return;
            }
            default: {
                // A false value leaves the screen open; only true finishes the activity.
                if ((Boolean) value) {
                    fragment.requireActivity().finish();
                }
            }
        }
    }
}
