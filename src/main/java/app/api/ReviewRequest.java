/*
 * Deletes a review (kind 0) or reads one (any other kind) for a dish and user. Both kinds send the
 * same JSON, with the dish and the user serialized in full. They differ only in the endpoint and
 * in whether the reply is decoded, as a DishReview, or ignored.
 */
package app.api;

import android.content.Context;
import com.fasterxml.jackson.databind.ObjectMapper;
import kotlin.jvm.internal.Intrinsics;
import lombok.SneakyThrows;
import app.model.Dish;
import app.model.UserAccount;

public final class ReviewRequest extends ApiRequest {

  public final Dish dish;
  public final UserAccount user;
  /**
   * 0 deletes; every other value reads.
   */
  public final int kind;

  public ReviewRequest(Context context, Dish dish, UserAccount user, int kind) {
    super(context);
    this.kind = kind;
    // Both branches are identical: user must be non-null, while dish may be null.
    switch (kind) {
      case 0:
        Intrinsics.checkNotNullParameter(user, "user");
        this.dish = dish;
        this.user = user;
        break;
      default:
        Intrinsics.checkNotNullParameter(user, "user");
        this.dish = dish;
        this.user = user;
        break;
    }
  }

  @Override
  public String path() {
    switch (kind) {
      case 0:
        return "/review/delete";
      default:
        return "/review/read";
    }
  }

  @Override
  public int httpMethod() {
    return 2;
  }

  @Override
  @SneakyThrows
  public String body() {
    switch (kind) {
      case 0:
        ObjectMapper o0 = new ObjectMapper(null, null, null);
        // Dish and user go in full, not as trimmed copies.
        String dishJson = o0.writeValueAsString(this.dish);
        String userJson = o0.writeValueAsString(this.user);
        return "{ \"dish\":" + dishJson + ", \"user\":" + userJson + " }";
      default:
        ObjectMapper o1 = new ObjectMapper(null, null, null);
        String dJson = o1.writeValueAsString(this.dish);
        String uJson = o1.writeValueAsString(this.user);
        return "{ \"dish\":" + dJson + ", \"user\":" + uJson + " }";
    }
  }

  @Override
  @SneakyThrows
  public Object parseResponse(String body) {
    switch (kind) {
      case 0:
        // Replies to a delete are not decoded.
        return null;
      default:
        ObjectMapper j = new ObjectMapper(null, null, null);
        return j.readValue(body, new ReviewResponse());
    }
  }
}
