/*
 * Posts a restaurant's basic info to read either its closures for a day (kind 0) or its menu for a
 * locale (kind 1). The two constructors differ only in argument order, which decides the kind. One
 * string field carries the day or the locale, and path, body and parseResponse switch on kind to
 * pick the endpoint, the JSON shape and the result type.
 */
package app.api;

import android.content.Context;
import com.fasterxml.jackson.databind.ObjectMapper;
import lombok.SneakyThrows;
import app.model.Restaurant;

public final class MenuRequest extends ApiRequest {

  /**
   * Day for kind 0, locale for kind 1; placed inside quotes in the body exactly as given.
   */
  public final String dayOrLocale;
  public final Restaurant restaurant;
  public final int kind;

  public MenuRequest(Context context, String day, Restaurant restaurant) {
    super(context);
    this.kind = 0;
    this.dayOrLocale = day;
    this.restaurant = restaurant;
  }

  public MenuRequest(Context context, Restaurant restaurant, String locale) {
    super(context);
    this.kind = 1;
    this.restaurant = restaurant;
    this.dayOrLocale = locale;
  }

  @Override
  public String path() {
    switch (kind) {
      case 0:
        return "/closure/read";
      default:
        return "/menu/read";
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
        ObjectMapper c = new ObjectMapper(null, null, null);
        // The copyBasicInfo() result is serialized rather than the restaurant itself.
        String restJson = c.writeValueAsString(this.restaurant.copyBasicInfo());
        return "{ \"day\":\"" + this.dayOrLocale + "\", \"restaurant\":" + restJson + " }";
      default:
        ObjectMapper m = new ObjectMapper(null, null, null);
        String restMenuJson = m.writeValueAsString(this.restaurant.copyBasicInfo());
        // The menu body puts restaurant before locale, the reverse of the closure body's
        // day-then-restaurant order.
        return "{ \"restaurant\":" + restMenuJson + ", \"locale\": \"" + this.dayOrLocale + "\" }";
    }
  }

  @Override
  @SneakyThrows
  public Object parseResponse(String body) {
    switch (kind) {
      case 0:
        ObjectMapper j0 = new ObjectMapper(null, null, null);
        // Closures decode to IdReference and menus to RangeMenus.
        return j0.readValue(body, new ClosureListResponse());
      default:
        ObjectMapper j1 = new ObjectMapper(null, null, null);
        return j1.readValue(body, new MenuResponse());
    }
  }
}
