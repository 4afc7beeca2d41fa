/*
 * Handles authentication outcomes and stores them in two SharedPreferences files: the response as
 * JSON under "authentication_use_case" and the user under "user_use_case". A successful response
 * is saved, its refresh token is merged into the user, the user is published in UserSession and
 * then the callback runs.
 */
package app.usecase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import com.fasterxml.jackson.databind.ObjectMapper;
import android.content.Context;
import android.content.SharedPreferences;

import app.gastronomy.adapter.UserDataSerializer;
import app.model.AuthResponse;
import app.model.UserAccount;
import lombok.SneakyThrows;

public final class AuthenticationUseCase {
   /**
    * Mirrors the last response written by saveAuthentication, or null after logout or removal.
    */
   public static AuthResponse currentAuthentication = null;
   public static final AuthenticationUseCase INSTANCE = new AuthenticationUseCase();

   public static final void handleAuthenticationResult(AuthenticationUseCase useCase, Context context, UserAccount currentUser, Object result, Error error, Function2 callback) {
      if (error != null) {
         // The error message "networking.3" clears the stored credentials before the error is
         // forwarded; any other error is forwarded without touching storage.
         if (Intrinsics.areEqual(error.getMessage(), "networking.3")) {
            useCase.logout(context);
         }

         callback.invoke(null, error);
         return;
      }

      if (result instanceof AuthResponse) {
         AuthResponse response = (AuthResponse)result;
         useCase.saveAuthentication(context, response);
         UserAccount user = response.getUser();
         // When the response has no user, the user supplied by the continuation is kept, so the
         // refresh token can still be attached to it.
         if (user == null) {
            user = currentUser;
         }

         String refreshToken = response.getRefreshToken();
         if (refreshToken != null && user != null) {
            user.setRefreshToken(refreshToken);
         }

         SharedPreferences.Editor editor = context.getSharedPreferences("user_use_case", Context.MODE_PRIVATE).edit();
         if (user == null) {
            editor.remove("user_data").apply();
            currentUser = null;
         } else {
            editor.putString("user_data", UserDataSerializer.serialize(null, null, null, user)).apply();
            currentUser = user;
         }

         UserSession.currentUser = currentUser;
         callback.invoke(result, null);
      } else {
         // A call with neither an error nor an AuthResponse, including a null result, is reported
         // as an error and nothing is stored.
         callback.invoke(null, new Error("apimanager.authenticate.1"));
      }
   }

   public final void logout(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      UserAccount user = UserSession.getUser(context);
      // Only the refresh token, name and password are cleared; the user record itself is saved
      // back rather than removed.
      user.setRefreshToken(null);
      user.setName(null);
      user.setPassword(null);
      UserSession.saveUser(context, user);
      this.saveAuthentication(context, null);
   }

   /**
    * Lombok rethrows Jackson's checked serialization exception without a throws clause.
    */
   @SneakyThrows
   public final void saveAuthentication(Context context, AuthResponse authentication) {
      SharedPreferences.Editor editor = context.getSharedPreferences("authentication_use_case", Context.MODE_PRIVATE).edit();
      AuthResponse stored;
      if (authentication == null) {
         editor.remove("authentication_data").apply();
         stored = null;
      } else {
         editor.putString("authentication_data", (new ObjectMapper(null, null, null)).writeValueAsString(authentication)).apply();
         stored = authentication;
      }

      currentAuthentication = stored;
   }
}
