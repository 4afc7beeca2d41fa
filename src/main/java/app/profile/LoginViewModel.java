/*
 * Holds the state of the login screen: the credentials typed so far, a flag saying whether login
 * is disabled, and event streams for a pending request, success and error. The text watchers write
 * into credentials and then call updateLoginEnabled. login sends the credentials and, when the
 * callback runs, clears the pending state and then publishes either loginError or loginSucceeded.
 */
package app.profile;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.lifecycle.MutableLiveData;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import app.api.UserRequest;
import app.model.AuthResponse;
import app.model.GenericAlert;
import app.model.UserAccount;
import app.usecase.AuthenticateContinuation;
import app.util.EventLiveData;


import com.henkel.henkelgastronomy.R;


import org.jetbrains.annotations.NotNull;


public final class LoginViewModel extends AndroidViewModel {
    @NotNull
    public final MutableLiveData<Boolean> loginDisabled;
    @NotNull
    public final EventLiveData<Boolean> pendingRequest;
    @NotNull
    public final EventLiveData<Unit> loginSucceeded;
    @NotNull
    public final EventLiveData<GenericAlert> loginError;
    /**
     * Shared and mutable: the watchers set the name and password on this object, and login passes
     * the same instance to the request.
     */
    @NotNull
    public UserAccount credentials;

    public LoginViewModel(@NotNull final Application application) {
        super(application);
        this.loginDisabled = new MutableLiveData<Boolean>(true);
        this.pendingRequest = new EventLiveData<Boolean>();
        this.loginSucceeded = new EventLiveData<Unit>();
        this.loginError = new EventLiveData<GenericAlert>();
        this.credentials = new UserAccount();
    }

    /**
     * Login is disabled when either the name or the password is null or blank, meaning empty or
     * whitespace only. For example, name abc with password of two spaces gives true, and name abc
     * with password x gives false. The password is read only after the name has passed.
     */
    public final void updateLoginEnabled() {
        final MutableLiveData<Boolean> loginDisabled = this.loginDisabled;
        final String name = this.credentials.getName();
        boolean disabled = false;
        // The labelled block lets a valid name leave early, while every other case falls through
        // to disabled = true.
        checkName:
        {
            if (name != null) {
                if (!StringsKt.isBlank(name)) {
                    disabled = false;
                    break checkName;
                }
            }
            disabled = true;
        }
        if (!disabled) {
            final String password = this.credentials.getPassword();
            if (password != null) {
                if (!StringsKt.isBlank(password)) {
                    disabled = false;
                }
                else {
                    disabled = true;
                }
            }
            else {
                disabled = true;
            }
        }
        loginDisabled.setValue(Boolean.valueOf(disabled));
    }

    public final void login(@NotNull final Context context) {
        // Marks the request as pending before it is sent. The callback resets it on both outcomes.
        this.pendingRequest.setValue(true);
        final UserAccount user = this.credentials;
        // Receives the response and an error. Only whether an error is present decides the
        // outcome; the response is never read.
        final class LoginCallback extends Lambda implements Function2 {
            public LoginCallback() {
                super(2);
            }

            @Override
            public final Object invoke(final Object response, final Object failure) {
                final AuthResponse authResponse = (AuthResponse)response;
                final Error error = (Error)failure;
                // Cleared first so the progress UI stops before the error or the success is
                // published.
                pendingRequest.setValue(Boolean.FALSE);
                if (error != null) {
                    GenericAlert alert;
                    // An error with message networking.3 gets the specific login error message
                    // resource. Every other error gets a GenericAlert built from other constants.
                    if (Intrinsics.areEqual(error.getMessage(), "networking.3")) {
                        alert = new GenericAlert(0, R.string.alert_login_error_message, 1);
                    }
                    else {
                        alert = new GenericAlert(0, 0, 3);
                    }
                    loginError.setValue(alert);
                }
                else {
                    // null is posted as the value, because observers react only to the emission
                    // itself.
                    loginSucceeded.setValue(null);
                }
                return Unit.INSTANCE;
            }
        }
        final LoginCallback loginCallback = new LoginCallback();
        Intrinsics.checkNotNullParameter(user, "user");
        // The request is built from the context and the account. The continuation receives
        // loginCallback, which reports the outcome back.
        new UserRequest(context, user, 0).execute(context, new AuthenticateContinuation(context, user, loginCallback));
    }
}
