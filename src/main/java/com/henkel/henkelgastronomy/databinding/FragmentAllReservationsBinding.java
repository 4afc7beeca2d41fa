/*
 * Binds the all-reservations fragment layout. inflate creates the view tree from
 * R.layout.fragment_all_reservations and passes it to bind. bind finds the RecyclerView and
 * SwipeRefreshLayout by ID and wraps them together with the ConstraintLayout root. Either entry
 * point can be used; bind alone serves when the layout was inflated elsewhere.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.henkel.henkelgastronomy.R;

/** View binding of layout fragment_all_reservations. */
public final class FragmentAllReservationsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentAllReservationsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllReservationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent for layout parameters but does not
        // add the view, so attaching is done explicitly below and happens at most once.
        View root = inflater.inflate(R.layout.fragment_all_reservations, parent, false);
        // When attachToParent is true, parent must be non-null despite @Nullable; a null parent
        // here throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllReservationsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups check recyclerView first, then swipeRefreshLayout; if both are missing, the
        // error names recyclerView, because the first failure exits the block.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            return new FragmentAllReservationsBinding((ConstraintLayout) rootView, recyclerView, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
