/*
 * Binds the onboarding layout, a LinearLayout root with a single start button. inflate creates it
 * from R.layout.fragment_onboarding and defers to bind, the only path to the private constructor.
 * bind either returns the binding or throws a NullPointerException naming the missing button ID.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.henkel.henkelgastronomy.R;

/** View binding of fragment_onboarding.xml. */
public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonStart;

  private FragmentOnboardingBinding(@NonNull LinearLayout rootView, @NonNull Button buttonStart) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns the new root; attachment is left to the caller's
    // flag below.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonStart;
      Button buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }
      return new FragmentOnboardingBinding((LinearLayout) rootView, buttonStart);
    }
    // Reached only when buttonStart was not found, so the message always names that single ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
