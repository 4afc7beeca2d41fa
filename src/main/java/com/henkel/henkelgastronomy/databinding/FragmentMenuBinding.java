/*
 * Holds the menu screen's ConstraintLayout root with its floating reservation button, RecyclerView
 * and SwipeRefreshLayout. It has only a constructor, so whoever builds it must already have found
 * every child view, and getRoot returns the root as a ConstraintLayout.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding of fragment_menu.xml. */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton buttonReservation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentMenuBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton buttonReservation, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.buttonReservation = buttonReservation;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
