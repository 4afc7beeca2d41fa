/*
 * Binds a news detail layout whose LinearLayout root holds a back Button and a RecyclerView. The
 * constructor is private, so callers get an instance from inflate, which inflates
 * R.layout.fragment_news_content and delegates to bind, or from bind on an existing tree. bind
 * fails with a NullPointerException naming the first of the two IDs it cannot find.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.henkel.henkelgastronomy.R;

public final class FragmentNewsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentNewsContentBinding(@NonNull LinearLayout rootView, @NonNull Button buttonBack,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_content, parent, false);
    // addView runs only when requested, after inflating without attaching, so the view is added
    // once; parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonBack;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new FragmentNewsContentBinding((LinearLayout) rootView, buttonBack, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
