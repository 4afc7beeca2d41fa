/*
 * Copies each edit of the username field into the login view model's credentials, then recomputes
 * whether login is allowed. The login button therefore follows the text as it is typed.
 */
package app.profile;

import android.text.Editable;
import android.text.TextWatcher;

import de.beltavan.henkel.gastronomy.ui.profile.LoginFragment;

public final class LoginUsernameWatcher implements TextWatcher {
    public final LoginFragment fragment;

    public LoginUsernameWatcher(final LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        final LoginFragment fragment = this.fragment;
        final int defaultState = LoginFragment.DEFAULT_ROLE;
        final LoginViewModel viewModel = fragment.getViewModel();
        // String.valueOf turns a null Editable into the text "null" instead of throwing.
        final String value = String.valueOf(editable);
        viewModel.credentials.setName(value);
        // This must come after setName, because updateLoginEnabled reads the stored credentials.
        viewModel.updateLoginEnabled();
    }

    /**
     * Only the final text matters here, so this callback and onTextChanged stay empty.
     */
    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
