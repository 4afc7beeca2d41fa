/*
 * Shows the password visibility toggle on the login password layout only while the observed view
 * has focus. The end icon is removed again when focus leaves.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.henkel.henkelgastronomy.databinding.FragmentLoginBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.beltavan.henkel.gastronomy.ui.profile.LoginFragment;


public final class LoginFocusListener implements View.OnFocusChangeListener {
    public final LoginFragment loginFragment;

    public LoginFocusListener(final LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        final LoginFragment fragment = this.loginFragment;
        final int defaultState = LoginFragment.DEFAULT_ROLE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The fragment's binding must be set before any focus change, or this throws
        // UninitializedPropertyAccessException.
        final FragmentLoginBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final TextInputLayout textInputLayout = binding.inputLayoutPassword;
        int endIconMode;
        // With focus, the end icon becomes the password toggle. Without focus, END_ICON_NONE
        // removes the icon completely.
        if (hasFocus) {
            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE;
        }
        else {
            endIconMode = TextInputLayout.END_ICON_NONE;
        }
        textInputLayout.setEndIconMode(endIconMode);
    }
}
