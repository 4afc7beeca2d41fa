/*
 * Holds the dish details screen's ConstraintLayout root, back ImageButton and RecyclerView. All
 * are passed ready-made to the constructor, since there is no bind or inflate factory, and getRoot
 * returns the root unchanged.
 */
package com.henkel.henkelgastronomy.databinding;

import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_dish_details. */
public final class FragmentDishDetailsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageButton buttonBack;
    public final RecyclerView recyclerView;

    public FragmentDishDetailsBinding(ConstraintLayout rootView, ImageButton buttonBack, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
