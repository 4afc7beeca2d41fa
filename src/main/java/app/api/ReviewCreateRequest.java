/*
 * Posts a new dish review together with its dish and the user as one JSON object and decodes
 * nothing from the reply.
 */
package app.api;

import android.content.Context;
import com.fasterxml.jackson.databind.ObjectMapper;
import kotlin.jvm.internal.Intrinsics;
import lombok.SneakyThrows;
import app.model.Dish;
import app.model.DishReview;
import app.model.UserAccount;

public final class ReviewCreateRequest extends ApiRequest {

  public final DishReview review;
  public final Dish dish;
  public final UserAccount user;

  public ReviewCreateRequest(Context context, DishReview review, Dish dish, UserAccount user) {
    super(context);
    // Only user is null-checked; a null review or dish is serialized by Jackson as JSON null.
    Intrinsics.checkNotNullParameter(user, "user");
    this.review = review;
    this.dish = dish;
    this.user = user;
  }

  @Override
  public String path() {
    return "/review/create";
  }

  @Override
  public int httpMethod() {
    return 2;
  }

  @Override
  @SneakyThrows
  public String body() {
    ObjectMapper mapper = new ObjectMapper(null, null, null);
    String reviewJson = mapper.writeValueAsString(this.review);
    String dishJson = mapper.writeValueAsString(this.dish);
    String userJson = mapper.writeValueAsString(this.user);
    // Keys are written in the order dish, review, user, each holding the full serialized object.
    return "{ \"dish\":" + dishJson + ", \"review\":" + reviewJson + ", \"user\":" + userJson + " }";
  }

  @Override
  public Object parseResponse(String body) {
    // The reply is ignored and the result is always null.
    return null;
  }
}
