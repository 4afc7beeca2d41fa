/*
 * Bundles the seat selection layout: a ScrollView root with minus and plus image buttons, a
 * summary button, an image, and three TextViews for title, message and seat count. Instances come
 * only from the public constructor, which stores the eight views unchanged. getRoot returns the
 * ScrollView for attaching to a screen.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of layout/fragment_seats. */
public final class FragmentSeatsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * buttonMinus and buttonPlus are ImageButtons while buttonSummary is a plain Button, so code
     * that treats all three alike must go through their shared View type.
     */
    @NonNull
    public final ImageButton buttonMinus;

    @NonNull
    public final ImageButton buttonPlus;

    @NonNull
    public final Button buttonSummary;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textViewMessage;

    @NonNull
    public final TextView textViewSeats;

    @NonNull
    public final TextView textViewTitle;

    /**
     * The three TextView parameters share a type, so their order alone decides which field each
     * view lands in.
     */
    public FragmentSeatsBinding(@NonNull ScrollView rootView, @NonNull ImageButton buttonMinus, @NonNull ImageButton buttonPlus, @NonNull Button buttonSummary, @NonNull ImageView imageView, @NonNull TextView textViewMessage, @NonNull TextView textViewSeats, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.buttonMinus = buttonMinus;
        this.buttonPlus = buttonPlus;
        this.buttonSummary = buttonSummary;
        this.imageView = imageView;
        this.textViewMessage = textViewMessage;
        this.textViewSeats = textViewSeats;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
