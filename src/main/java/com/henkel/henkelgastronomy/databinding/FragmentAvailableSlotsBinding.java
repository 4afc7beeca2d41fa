/*
 * Binds the available-slots layout, a FrameLayout root holding one RecyclerView. bind is the only
 * factory: it finds the RecyclerView by ID and returns the binding, or throws a
 * NullPointerException naming the ID when the view is absent.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.henkel.henkelgastronomy.R;

/** Binding of layout/fragment_available_slots. */
public final class FragmentAvailableSlotsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentAvailableSlotsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAvailableSlotsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other root type fails with ClassCastException
            // even after the child lookup has succeeded.
            return new FragmentAvailableSlotsBinding((FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
