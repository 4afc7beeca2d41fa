/*
 * Holds the thirteen child views of a reservation card together with its ConstraintLayout root, so
 * code can fill in restaurant, location, name, seat count and time slot without repeated lookups.
 * Each detail has a separate title TextView and value TextView, so labels and data can be set
 * independently. There is no bind or inflate method: the constructor takes every view already
 * found, and nothing here checks that they belong to the same layout.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout/card_view_reservation. */
public final class CardViewReservationBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it is a different object from cardViewContainer, the nested
     * ConstraintLayout exposed below, so changes to one do not apply to the other.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cardViewContainer;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textViewDelete;

    @NonNull
    public final TextView textViewLocation;

    @NonNull
    public final TextView textViewNameTitle;

    @NonNull
    public final TextView textViewNameValue;

    @NonNull
    public final TextView textViewRestaurant;

    @NonNull
    public final TextView textViewSeatsTitle;

    @NonNull
    public final TextView textViewSeatsValue;

    /**
     * textViewShare and textViewDelete are plain TextViews; any click handling for them must be
     * attached by the code that holds this binding.
     */
    @NonNull
    public final TextView textViewShare;

    @NonNull
    public final TextView textViewTimeSlotTitle;

    @NonNull
    public final TextView textViewTimeSlotValue;

    /**
     * Exposed as a plain View, so only generic View operations such as background or visibility
     * are available without a cast.
     */
    @NonNull
    public final View viewBackgroundLabel;

    public CardViewReservationBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cardViewContainer, @NonNull ImageView imageView, @NonNull TextView textViewDelete, @NonNull TextView textViewLocation, @NonNull TextView textViewNameTitle, @NonNull TextView textViewNameValue, @NonNull TextView textViewRestaurant, @NonNull TextView textViewSeatsTitle, @NonNull TextView textViewSeatsValue, @NonNull TextView textViewShare, @NonNull TextView textViewTimeSlotTitle, @NonNull TextView textViewTimeSlotValue, @NonNull View viewBackgroundLabel) {
        this.rootView = rootView;
        this.cardViewContainer = cardViewContainer;
        this.imageView = imageView;
        this.textViewDelete = textViewDelete;
        this.textViewLocation = textViewLocation;
        this.textViewNameTitle = textViewNameTitle;
        this.textViewNameValue = textViewNameValue;
        this.textViewRestaurant = textViewRestaurant;
        this.textViewSeatsTitle = textViewSeatsTitle;
        this.textViewSeatsValue = textViewSeatsValue;
        this.textViewShare = textViewShare;
        this.textViewTimeSlotTitle = textViewTimeSlotTitle;
        this.textViewTimeSlotValue = textViewTimeSlotValue;
        this.viewBackgroundLabel = viewBackgroundLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
