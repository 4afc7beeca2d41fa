/*
 * Adapts the result/error callback of an authentication request into a call to
 * AuthenticationUseCase.handleAuthenticationResult. It passes on the context and user captured at
 * construction, so the handler can store the response and update the session before it notifies
 * the caller's callback.
 */
package app.usecase;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.content.Context;

import app.model.AuthResponse;
import app.model.UserAccount;

public final class AuthenticateContinuation extends Lambda implements Function2 {
   public final Function2<AuthResponse, Error, Unit> callback;
   public final Context context;
   public final UserAccount user;

   public AuthenticateContinuation(Context context, UserAccount user, Function2<? super AuthResponse, ? super Error, Unit> callback) {
      super(2);
      this.context = context;
      this.user = user;
      this.callback = (Function2<AuthResponse, Error, Unit>)callback;
   }

   @Override
   public Object invoke(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      AuthenticationUseCase.handleAuthenticationResult(AuthenticationUseCase.INSTANCE, this.context, this.user, result, error, this.callback);
      return Unit.INSTANCE;
   }
}
