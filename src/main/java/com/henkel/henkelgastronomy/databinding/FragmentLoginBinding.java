/*
 * Binds the login form layout: inflate builds it from R.layout.fragment_login, and bind finds six
 * children, namely a login button, a username field and a password field each wrapped in its own
 * TextInputLayout, and a progress bar. All six must exist: bind checks them one at a time in a
 * fixed order and throws on the first one missing, so a returned binding always has every field
 * set. The edit texts and their TextInputLayout wrappers are separate fields, so hints or errors
 * set on a wrapper and text read from an edit text go through different references.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.henkel.henkelgastronomy.R;

/** View binding of layout fragment_login. */
public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonLogin;

    /**
     * The password and username edit texts are separate from inputLayoutPassword and
     * inputLayoutUsername; typed text is read through these fields, not through the layouts.
     */
    @NonNull
    public final TextInputEditText editTextPassword;

    @NonNull
    public final TextInputEditText editTextUsername;

    @NonNull
    public final TextInputLayout inputLayoutPassword;

    @NonNull
    public final TextInputLayout inputLayoutUsername;

    @NonNull
    public final ProgressBar progressBar;

    public FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonLogin, @NonNull TextInputEditText editTextPassword, @NonNull TextInputEditText editTextUsername, @NonNull TextInputLayout inputLayoutPassword, @NonNull TextInputLayout inputLayoutUsername, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.buttonLogin = buttonLogin;
        this.editTextPassword = editTextPassword;
        this.editTextUsername = editTextUsername;
        this.inputLayoutPassword = inputLayoutPassword;
        this.inputLayoutUsername = inputLayoutUsername;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root rather than parent; with true
        // it would return parent, and bind would search the parent's tree instead.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        // parent is @Nullable only for the unattached case; with attachToParent true, a null
        // parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups decides which ID the error names. If the form lacks both
        // editTextUsername and progressBar, the message names editTextUsername, because it is
        // checked third and progressBar last.
        missingId: {
            id = R.id.buttonLogin;
            Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
            if (buttonLogin == null) {
                break missingId;
            }
            id = R.id.editTextPassword;
            TextInputEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
            if (editTextPassword == null) {
                break missingId;
            }
            id = R.id.editTextUsername;
            TextInputEditText editTextUsername = ViewBindings.findChildViewById(rootView, id);
            if (editTextUsername == null) {
                break missingId;
            }
            id = R.id.inputLayoutPassword;
            TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutPassword == null) {
                break missingId;
            }
            id = R.id.inputLayoutUsername;
            TextInputLayout inputLayoutUsername = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutUsername == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Every child was found; the cast also requires the root itself to be a
            // ConstraintLayout.
            return new FragmentLoginBinding((ConstraintLayout) rootView, buttonLogin, editTextPassword, editTextUsername, inputLayoutPassword, inputLayoutUsername, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
