/*
 * Creates and removes the current user's review of a dish. Each method first resolves the user:
 * from the session, then from stored JSON, and otherwise as a new user with a random UUID that is
 * saved. It then runs a request whose continuation reduces the response to an error-only callback.
 */
package app.usecase;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.fasterxml.jackson.databind.ObjectMapper;
import android.content.Context;

import java.util.UUID;

import app.api.ReviewCreateRequest;
import app.api.ReviewRequest;
import app.model.Dish;
import app.model.DishReview;
import app.model.UserAccount;
import app.gastronomy.adapter.UserDataSerializer;
import app.gastronomy.adapter.JsonHelper;

public final class ReservationService {
   /**
    * The callback gets null on success or the request's error; the created review is not passed
    * back.
    */
   public final void saveVote(Context context, DishReview review, Dish dish, Function1<? super Error, Unit> callback) {
      UserAccount user = UserSession.currentUser;
      // The user is looked up only when the session is empty. A newly created user is written to
      // preferences before the request is sent, so later calls reuse the same id.
      if (user == null) {
         String userData = context.getSharedPreferences("user_use_case", Context.MODE_PRIVATE).getString("user_data", null);
         if (userData == null) {
            user = new UserAccount();
            user.setId(UUID.randomUUID().toString());
            context.getSharedPreferences("user_use_case", Context.MODE_PRIVATE).edit().putString("user_data", UserDataSerializer.serialize(null, null, null, user)).apply();
            UserSession.currentUser = user;
         } else {
            // The stored JSON is turned back into a UserAccount and cached in the session, so
            // later calls skip reading preferences.
            user = (UserAccount)JsonHelper.deserialize(new ObjectMapper(null, null, null), userData);
            UserSession.currentUser = user;
         }
      }

      (new ReviewCreateRequest(context, review, dish, user)).execute(context, new CreateReservationCallback(callback));
   }

   /**
    * Uses the same user lookup as saveVote; the callback again receives only the error,
    * or null on success.
    */
   public final void removeVote(Context context, Dish dish, Function1<? super Error, Unit> callback) {
      UserAccount user = UserSession.currentUser;
      if (user == null) {
         String userData = context.getSharedPreferences("user_use_case", Context.MODE_PRIVATE).getString("user_data", null);
         if (userData == null) {
            user = new UserAccount();
            user.setId(UUID.randomUUID().toString());
            context.getSharedPreferences("user_use_case", Context.MODE_PRIVATE).edit().putString("user_data", UserDataSerializer.serialize(null, null, null, user)).apply();
            UserSession.currentUser = user;
         } else {
            user = (UserAccount)JsonHelper.deserialize(new ObjectMapper(null, null, null), userData);
            UserSession.currentUser = user;
         }
      }

      (new ReviewRequest(context, dish, user, 0)).execute(context, new LoadAvailableSlotsCallback(callback));
   }
}
