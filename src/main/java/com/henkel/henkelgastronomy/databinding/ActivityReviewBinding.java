/*
 * Holds direct references to the review screen's root ConstraintLayout and to its app bar, toolbar
 * and navigation host container, so callers can reach these views without looking them up by ID.
 * Unlike several sibling bindings, it has no bind or inflate factory, so whoever constructs it
 * must pass in views already found.
 */
package com.henkel.henkelgastronomy.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/** View binding of activity_review. */
public final class ActivityReviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppBarLayout appBarLayout;
    public final FragmentContainerView navHostFragmentReview;
    public final Toolbar toolbar;

    public ActivityReviewBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, FragmentContainerView navHostFragmentReview, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.navHostFragmentReview = navHostFragmentReview;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
