/*
 * Stores the views of the review layout, a ConstraintLayout root with a send button, a text field,
 * an image, a progress bar and a TextView, exactly as the constructor receives them. It carries no
 * nullness annotations, so nothing here marks which arguments may be null. getRoot returns the
 * stored root.
 */
package com.henkel.henkelgastronomy.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_review. */
public final class FragmentReviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button buttonSend;
    public final EditText editTextReview;
    public final ImageView imageViewReview;
    public final ProgressBar progressBar;
    public final TextView textViewText;

    /**
     * Each argument is stored as is; nothing checks that the views belong to the given root.
     */
    public FragmentReviewBinding(ConstraintLayout rootView, Button buttonSend, EditText editTextReview, ImageView imageViewReview, ProgressBar progressBar, TextView textViewText) {
        this.rootView = rootView;
        this.buttonSend = buttonSend;
        this.editTextReview = editTextReview;
        this.imageViewReview = imageViewReview;
        this.progressBar = progressBar;
        this.textViewText = textViewText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
