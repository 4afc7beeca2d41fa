/*
 * Logs the user out when invoked. It clears the refresh token, name and password of the stored
 * account and saves the account again. It then removes the stored authentication data and drops
 * the in-memory authentication. The view model's logout event fires only after all of that, and
 * Unit is returned to fit the no-argument function type.
 */
package app.profile;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;

import app.model.UserAccount;
import app.usecase.AuthenticationUseCase;
import app.usecase.UserSession;

import de.beltavan.henkel.gastronomy.ui.profile.RestaurantManagementFragment;

import java.util.Objects;


public final class LogoutAction extends Lambda implements Function0 {
    public final RestaurantManagementFragment fragment;

    public LogoutAction(final RestaurantManagementFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final RestaurantManagementFragment fragment = this.fragment;
        final int defaultState = RestaurantManagementFragment.defaultState;
        final RestaurantManagementViewModel viewModel = fragment.getViewModel();
        final Context context = this.fragment.requireContext();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        // The stored account is loaded and written back, not replaced, so fields other than the
        // three cleared here keep their values.
        final UserAccount account = UserSession.getUser(context);
        account.setRefreshToken(null);
        account.setName(null);
        account.setPassword(null);
        UserSession.saveUser(context, account);
        // Removes only the authentication_data key from that preferences file. apply writes the
        // change to disk asynchronously.
        context.getSharedPreferences("authentication_use_case", Context.MODE_PRIVATE).edit().remove("authentication_data").apply();
        // Clearing the shared static field keeps later code from reusing the old authentication in
        // memory.
        AuthenticationUseCase.currentAuthentication = null;
        // Fired last, after all state is cleared, so an observer that leaves the screen finds a
        // logged-out session.
        viewModel.logoutEvent.setValue(null);
        return Unit.INSTANCE;
    }
}
