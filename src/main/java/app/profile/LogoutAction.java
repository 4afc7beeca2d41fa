package app.profile;

import android.content.Context;

import app.model.UserAccount;
import app.usecase.AuthenticationUseCase;
import app.usecase.UserSession;

import de.beltavan.henkel.gastronomy.ui.profile.RestaurantManagementFragment;

import java.util.Objects;

import k6.a_2;
import l6.j_2;
import l6.k_2;

/**
 * Logs out by clearing stored credentials, the stored authentication data and the in-memory
 * authentication, then signals the view model.
 */
public final class LogoutAction extends k_2 implements a_2 {
    public final RestaurantManagementFragment fragment;

    public LogoutAction(final RestaurantManagementFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        final RestaurantManagementFragment this$0 = this.fragment;
        final int defaultState = RestaurantManagementFragment.defaultState;
        final RestaurantManagementViewModel viewModel = this$0.getViewModel();
        final Context context = this.fragment.S();
        Objects.requireNonNull(viewModel);
        j_2.d((Object)context, "context");
        j_2.d((Object)context, "context");
        // The account is loaded, three fields are cleared and it is saved back, so its other
        // fields are written back as loaded.
        final UserAccount account = UserSession.load(context);
        account.setRefreshToken(null);
        account.setName(null);
        account.setPassword(null);
        UserSession.save(context, account);
        // apply writes in the background. Resetting the in-memory authentication right after makes
        // the logout take effect at once.
        context.getSharedPreferences("authentication_use_case", 0).edit().remove("authentication_data").apply();
        AuthenticationUseCase.currentAuthentication = null;
        viewModel.logoutEvent.j(null);
        return b6.n_2.a;
    }
}
