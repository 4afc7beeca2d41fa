/*
 * Holds the views of the restaurant management layout: a ConstraintLayout root and a RecyclerView,
 * both passed in through the public constructor. The root is exposed twice, privately for getRoot
 * and publicly as rootLayout.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_restaurant_management. */
public final class FragmentRestaurantManagementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /** The root view, as RestaurantManagementFragment reads it. */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentRestaurantManagementBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        // rootLayout and getRoot always return the same object, so a change made through either is
        // seen through both.
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
