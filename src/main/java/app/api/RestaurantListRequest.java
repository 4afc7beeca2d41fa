/*
 * Posts an empty body to the restaurant list endpoint and decodes the reply as a List of
 * Restaurant.
 */
package app.api;

import android.content.Context;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.List;
import lombok.SneakyThrows;
import app.model.Restaurant;

public final class RestaurantListRequest extends ApiRequest {

  public RestaurantListRequest(Context context) {
    super(context);
  }

  @Override
  public String path() {
    return "/restaurant/read";
  }

  @Override
  public int httpMethod() {
    return 2;
  }

  @Override
  public String body() {
    // null becomes a zero-byte body in ApiRequest.getBody.
    return null;
  }

  @Override
  @SneakyThrows
  public Object parseResponse(String body) {
    ObjectMapper mapper = new ObjectMapper(null, null, null);
    return mapper.readValue(body, new RestaurantListResponse());
  }

  /**
   * Type token preserving the List<Restaurant> generic type for Jackson.
   */
  public static final class RestaurantListResponse extends TypeReference<List<Restaurant>> {}
}
