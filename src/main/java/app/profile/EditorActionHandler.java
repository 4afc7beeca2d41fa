/*
 * Handles the keyboard's Done action for one of two forms, login or reservation name, and submits
 * that form only when its primary button is enabled. The constructor that is used fixes kind,
 * which picks the branch in onEditorAction. The same constructor stores the matching fragment in
 * owner, and the cast in each branch relies on that pairing. Both branches return false, so the
 * action is reported as not consumed whatever happens.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.henkel.henkelgastronomy.databinding.FragmentLoginBinding;
import com.henkel.henkelgastronomy.databinding.FragmentReservationNameBinding;
import app.util.KeyboardHelper;

import de.beltavan.henkel.gastronomy.ui.profile.LoginFragment;
import de.beltavan.henkel.gastronomy.ui.reservation.ReservationNameFragment;


public final class EditorActionHandler implements TextView.OnEditorActionListener {
    /**
     * 0 means owner is a LoginFragment, and 1 means a ReservationNameFragment. Only the two
     * constructors set it.
     */
    public final int kind;
    public final Object owner;

    public EditorActionHandler(final LoginFragment owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public EditorActionHandler(final ReservationNameFragment owner) {
        this.kind = 1;
        this.owner = owner;
    }


    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        switch(kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((LoginFragment)owner, "this$0");
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    final LoginFragment loginFragment = ((LoginFragment)owner);
                    final FragmentLoginBinding binding = loginFragment.binding;
                    // The fragment must have assigned its binding before the first Done action.
                    // Otherwise an UninitializedPropertyAccessException is thrown.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The button's enabled state acts as the validity check, so Done on an
                    // incomplete form does nothing. That state follows loginDisabled through
                    // LoginStateObserver; for example, an empty password keeps the button off.
                    if (binding.buttonLogin.isEnabled()) {
                        // The keyboard is hidden before the request starts, so it does not cover
                        // the progress and result UI.
                        KeyboardHelper.hideKeyboard(loginFragment);
                        loginFragment.getViewModel().login(loginFragment.requireContext());
                    }
                }
                return false;
            }
            default: {
                Intrinsics.checkNotNullParameter((ReservationNameFragment)owner, "this$0");
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    final ReservationNameFragment reservationNameFragment = ((ReservationNameFragment)owner);
                    final FragmentReservationNameBinding binding = reservationNameFragment.binding;
                    // As in the login branch, a missing binding throws instead of being skipped.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Submits the name only while the Next button is enabled, so Done on an
                    // invalid name is ignored.
                    if (binding.buttonNext.isEnabled()) {
                        KeyboardHelper.hideKeyboard(reservationNameFragment);
                        reservationNameFragment.getViewModel().submitName();
                    }
                }
                return false;
            }
        }
    }
}
