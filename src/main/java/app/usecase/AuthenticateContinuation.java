package app.usecase;

import android.content.Context;

import app.model.AuthResponse;
import app.model.UserAccount;

/**
 * Routes the login outcome through handleAuthenticationResult, which stores the session before the
 * callback hears of it.
 */
public final class AuthenticateContinuation extends l6.k_2 implements k6.p_2 {
   public final k6.p_2<AuthResponse, Error, b6.n_2> callback;
   public final Context context;
   public final UserAccount user;

   public AuthenticateContinuation(Context context, UserAccount user, k6.p_2<? super AuthResponse, ? super Error, b6.n_2> callback) {
      super(2);
      this.context = context;
      this.user = user;
      this.callback = (k6.p_2<AuthResponse, Error, b6.n_2>)callback;
   }

   @Override
   public Object g(Object result, Object errorObject) {
      // The error slot is null on success, and the cast accepts null.
      Error error = (Error)errorObject;
      AuthenticationUseCase.handleAuthenticationResult(AuthenticationUseCase.INSTANCE, this.context, this.user, result, error, this.callback);
      return b6.n_2.a;
   }
}
