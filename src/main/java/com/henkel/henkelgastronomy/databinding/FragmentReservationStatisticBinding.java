/*
 * Bundles the views of the reservation statistic layout: a ConstraintLayout root, a RecyclerView
 * and two TextViews. It only stores what its public constructor is given and returns the root from
 * getRoot. It does no lookup, so the caller must pass views that really belong to that root.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_reservation_statistic. */
public final class FragmentReservationStatisticBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textViewHeadline;

    @NonNull
    public final TextView textViewText;

    public FragmentReservationStatisticBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView textViewHeadline, @NonNull TextView textViewText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.textViewHeadline = textViewHeadline;
        this.textViewText = textViewText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
