/*
 * Sends one restaurant's basic info and reads back, by kind, its available slots (0), its
 * occupancy (1) or its image (2 and above). The constructor stores the restaurant the same way for
 * every kind. Only path and parseResponse depend on kind, because every branch of body builds the
 * same restaurant JSON.
 */
package app.api;

import android.content.Context;
import com.fasterxml.jackson.databind.ObjectMapper;
import lombok.SneakyThrows;
import app.model.Restaurant;

public final class RestaurantRequest extends ApiRequest {

  public final Restaurant restaurant;
  /**
   * 0 slots, 1 occupancy; 2 and any other value both read the restaurant image.
   */
  public final int kind;

  public RestaurantRequest(Context context, Restaurant restaurant, int kind) {
    super(context);
    this.kind = kind;
    // Every branch assigns the same way with no null check, so a null restaurant only fails later,
    // when body() calls copyBasicInfo() on it.
    switch (kind) {
      case 0:
        this.restaurant = restaurant;
        break;
      case 1:
        this.restaurant = restaurant;
        break;
      case 2:
        this.restaurant = restaurant;
        break;
      default:
        this.restaurant = restaurant;
        break;
    }
  }

  @Override
  public String path() {
    switch (kind) {
      case 0:
        return "/available_slots/read";
      case 1:
        return "/occupancy/read";
      case 2:
        return "/image/restaurant/read";
      default:
        // Kinds 2 and above share this path.
        return "/image/restaurant/read";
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
        // Serializes copyBasicInfo() rather than the whole restaurant; all four branches build
        // this same body.
        return "{ \"restaurant\":" + o0.writeValueAsString(this.restaurant.copyBasicInfo()) + " }";
      case 1:
        ObjectMapper o1 = new ObjectMapper(null, null, null);
        return "{ \"restaurant\":" + o1.writeValueAsString(this.restaurant.copyBasicInfo()) + " }";
      case 2:
        ObjectMapper o2 = new ObjectMapper(null, null, null);
        return "{ \"restaurant\":" + o2.writeValueAsString(this.restaurant.copyBasicInfo()) + " }";
      default:
        ObjectMapper o3 = new ObjectMapper(null, null, null);
        return "{ \"restaurant\":" + o3.writeValueAsString(this.restaurant.copyBasicInfo()) + " }";
    }
  }

  @Override
  @SneakyThrows
  public Object parseResponse(String body) {
    switch (kind) {
      case 0:
        ObjectMapper j0 = new ObjectMapper(null, null, null);
        // Results are RangeAvailability for kind 0, Occupancy for kind 1, and ImageData for all
        // other kinds.
        return j0.readValue(body, new AvailableSlotsResponse());
      case 1:
        ObjectMapper j1 = new ObjectMapper(null, null, null);
        return j1.readValue(body, new OccupancyResponse());
      default:
        ObjectMapper j2 = new ObjectMapper(null, null, null);
        return j2.readValue(body, new ImageRestaurantResponse());
    }
  }
}
