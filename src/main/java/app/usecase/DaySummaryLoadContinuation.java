/*
 * Runs after an authentication step and forwards any error it receives to the statistics callback.
 * Otherwise it resolves the current user: first from UserSession, then from JSON in preferences,
 * and failing both it creates and saves a new user with a random UUID id. It then builds a
 * UserRequest for that user, sets the response's token on it and runs it with a
 * DaySummaryContinuation, which checks the RangeStatistics result.
 */
package app.usecase;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.fasterxml.jackson.databind.ObjectMapper;
import android.content.Context;

import java.util.UUID;

import app.gastronomy.adapter.UserDataSerializer;
import app.api.UserRequest;
import app.api.ApiRequest;
import app.model.AuthResponse;
import app.model.RangeStatistics;
import app.model.UserAccount;
import app.gastronomy.adapter.JsonHelper;

public final class DaySummaryLoadContinuation extends Lambda implements Function2 {
   public final Function2<RangeStatistics, Error, Unit> callback;
   public final Context context;

   public DaySummaryLoadContinuation(Function2<? super RangeStatistics, ? super Error, Unit> callback, Context context) {
      super(2);
      this.callback = (Function2<RangeStatistics, Error, Unit>)callback;
      this.context = context;
   }

   @Override
   public Object invoke(Object result, Object errorObject) {
      AuthResponse authentication = (AuthResponse)result;
      Error error = (Error)errorObject;
      if (error != null) {
         this.callback.invoke(null, error);
         return Unit.INSTANCE;
      } else {
         Context context = this.context;
         Intrinsics.checkNotNullParameter(context, "context");
         UserAccount user = UserSession.currentUser;
         // Preferences are read only when the session is empty, and each path stores the user back
         // into UserSession.currentUser, so later calls skip the disk.
         if (user == null) {
            String userData = context.getSharedPreferences("user_use_case", Context.MODE_PRIVATE).getString("user_data", null);
            if (userData == null) {
               user = new UserAccount();
               user.setId(UUID.randomUUID().toString());
               Intrinsics.checkNotNullParameter(context, "context");
               context.getSharedPreferences("user_use_case", Context.MODE_PRIVATE).edit().putString("user_data", UserDataSerializer.serialize(null, null, null, user)).apply();
               UserSession.currentUser = user;
            } else {
               user = (UserAccount)JsonHelper.deserialize(new ObjectMapper(null, null, null), userData);
               UserSession.currentUser = user;
            }
         }

         ApiRequest request = new UserRequest(context, user, 1);
         String token;
         // A null authentication result without an error leaves authToken null, so the request
         // goes out without a token.
         if (authentication != null) {
            token = authentication.getToken();
         } else {
            token = null;
         }

         request.authToken = token;
         request.execute(this.context, new DaySummaryContinuation(this.callback));
         return Unit.INSTANCE;
      }
   }
}
