/*
 * One observer type serves four login-screen streams, and kind chooses which. Kind 0 enables or
 * dims the login button from a disabled flag, and kind 1 fades the progress bar and button while a
 * request is pending. Kind 2 shows an alert dialog for an error, and any other kind navigates to
 * restaurant management. onChanged casts its value to the type the branch expects: Boolean,
 * Boolean, GenericAlert or Unit. These types line up with loginDisabled, pendingRequest,
 * loginError and loginSucceeded in LoginViewModel. An instance attached to a stream of another
 * type fails with ClassCastException.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.fragment.app.Fragment;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavOptions;

import com.henkel.henkelgastronomy.R;

import com.henkel.henkelgastronomy.databinding.FragmentLoginBinding;
import app.navigation.NavigationHelper;
import app.model.GenericAlert;
import app.util.ButtonAlphaListener;

import de.beltavan.henkel.gastronomy.ui.profile.LoginFragment;


public final class LoginStateObserver implements Observer {
    /**
     * Selects the branch in onChanged. Every value other than 0, 1 and 2 takes the navigation
     * branch.
     */
    public final int kind;
    public final LoginFragment fragment;

    public LoginStateObserver(final LoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        switch(kind) {
            case 0: {
                final LoginFragment loginFragment = this.fragment;
                final Boolean isLoginDisabled = (Boolean)o;
                final int defaultState = LoginFragment.DEFAULT_ROLE;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // A null flag throws here instead of being treated as false.
                Intrinsics.checkNotNullExpressionValue(isLoginDisabled, "isLoginDisabled");
                if (isLoginDisabled) {
                    // Every branch that touches views needs the fragment's binding, and a missing
                    // binding throws instead of skipping the update.
                    final FragmentLoginBinding binding = loginFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final Button buttonLogin = binding.buttonLogin;
                    buttonLogin.setEnabled(false);
                    // Half alpha marks the button as disabled. Kind 1 uses the same 0.5 and 1.0
                    // values, so both paths give the same look.
                    buttonLogin.setAlpha(0.5f);
                }
                else {
                    final FragmentLoginBinding binding = loginFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final Button buttonLogin = binding.buttonLogin;
                    buttonLogin.setEnabled(true);
                    buttonLogin.setAlpha(1.0f);
                }
                return;
            }
            case 1: {
                final LoginFragment loginFragment = this.fragment;
                final Boolean indicatePendingRequest = (Boolean)o;
                final int defaultState = LoginFragment.DEFAULT_ROLE;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(indicatePendingRequest, "indicatePendingRequest");
                // True while a login request is running, because LoginViewModel sets it before
                // sending and clears it in the callback.
                if (indicatePendingRequest) {
                    final FragmentLoginBinding binding = loginFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final ProgressBar progressBar = binding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    // Fades the progress bar in over 250 ms and attaches a ButtonAlphaListener for
                    // the same view to the animation.
                    progressBar.animate().setDuration(250L).alpha(1.0f).setListener(new ButtonAlphaListener(progressBar));
                    // The button is disabled at once, not when the fade ends, so a second login
                    // cannot start during the 250 ms animation.
                    binding.buttonLogin.setEnabled(false);
                    final Button buttonLogin = binding.buttonLogin;
                    Intrinsics.checkNotNullExpressionValue(buttonLogin, "buttonLogin");
                    buttonLogin.animate().setDuration(250L).alpha(0.5f).setListener(new ButtonAlphaListener(buttonLogin));
                }
                else {
                    final FragmentLoginBinding binding = loginFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final ProgressBar progressBar = binding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    // The same 250 ms timing is used in reverse: the progress bar fades out while
                    // the button returns to full alpha.
                    progressBar.animate().setDuration(250L).alpha(0.0f).setListener(new ButtonAlphaListener(progressBar));
                    // The button becomes enabled at the start of the fade, so it can be tapped
                    // again before the animation ends.
                    binding.buttonLogin.setEnabled(true);
                    final Button buttonLogin = binding.buttonLogin;
                    Intrinsics.checkNotNullExpressionValue(buttonLogin, "buttonLogin");
                    buttonLogin.animate().setDuration(250L).alpha(1.0f).setListener(new ButtonAlphaListener(buttonLogin));
                }
                return;
            }
            case 2: {
                final Fragment owner = this.fragment;
                final GenericAlert alert = (GenericAlert)o;
                final int defaultState = LoginFragment.DEFAULT_ROLE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // getContext returns null when the fragment is not attached. In that case no
                // dialog is shown and the error is dropped.
                final Context context = owner.getContext();
                Intrinsics.checkNotNullExpressionValue(alert, "error");
                // The title and message come from the alert as string resource ids and are passed
                // straight to the dialog builder.
                final int titleRes = alert.getTitleRes();
                final int messageRes = alert.getMessageRes();
                // This holds a string resource for the button label. It is
                // assigned a constant, so the OK button is always added.
                final Integer okayButtonTitle = R.string.generic_button_okay_title;
                if (context != null) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(titleRes);
                    builder.setMessage(messageRes);
                    if (okayButtonTitle != null) {
                        // A null listener gives a button that only dismisses the dialog.
                        builder.setPositiveButton(okayButtonTitle.intValue(), null);
                    }
                    builder.create().show();
                }
                return;
            }
            default: {
                final LoginFragment loginFragment = this.fragment;
                // The Unit value carries no data; only the fact that the event was emitted
                // matters.
                final Unit unit = (Unit)o;
                final int defaultState = LoginFragment.DEFAULT_ROLE;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // Success leads to the restaurant management screen.
                final ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_loginFragment_to_restaurantManagementFragment);
                // popUpTo is the login destination with inclusive set to true, so login is removed
                // and back from restaurant management does not return to it. The four animation
                // ids are the enter, exit, pop-enter and pop-exit animations, in that order. Both
                // the singleTop flag and the restore-state flag are false.
                NavigationHelper.findNavController(loginFragment).navigate(directions, new NavOptions(false, false, R.id.loginFragment, true, false, R.anim.wait_and_slide_left_in, R.anim.slide_down, R.anim.wait, R.anim.slide_right_out));
            }
        }
    }
}
