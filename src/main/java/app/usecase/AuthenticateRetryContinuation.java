package app.usecase;

import android.content.Context;

import app.model.AuthResponse;
import app.model.UserAccount;

/**
 * Handles its outcome exactly like AuthenticateContinuation, so both paths update the stored
 * session the same way.
 */
public final class AuthenticateRetryContinuation extends l6.k_2 implements k6.p_2 {
   public final k6.p_2<AuthResponse, Error, b6.n_2> callback;
   public final Context context;
   public final UserAccount user;

   public AuthenticateRetryContinuation(Context context, UserAccount user, k6.p_2<? super AuthResponse, ? super Error, b6.n_2> callback) {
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
