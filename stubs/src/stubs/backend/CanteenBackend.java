/*
 * Holds the whole backend state in memory: the seed is read once, restaurants and dishes are
 * indexed by _id, and every slot of the window is built up front. Slots therefore never change,
 * while bookings, reviews and tokens come and go. start binds a loopback server, and every request
 * then goes through handle, which reads the body and runs answer under the instance lock so
 * concurrent requests see one state. handle turns a Refusal into its status and any other failure
 * into 400. Free seats are never stored but counted from a slot's bookings, and a refresh token
 * works only once because it is removed when used.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the canteen backend the app calls (every request of app.api.ApiRequest; the real
 * host is https://backend.example:7348). A small HTTP server on a free port of 127.0.0.1, run
 * in-process by the tests and the start command:
 * <pre>
 *   CanteenBackend backend = new CanteenBackend();
 *   System.setProperty("app.api.baseUrl", backend.start());   // ... backend.stop();
 * </pre>
 * Its state starts from canteen-backend.json beside this class (restaurants with managers and
 * seats, a week of dishes in de/en, closures, special offers, news, one manager account, Base64
 * PNG images); days there are offsets from today, which is fixed at construction (UTC).
 * Every endpoint is a POST of JSON and answers JSON (charset=utf-8); dates are
 * yyyy-MM-dd'T'HH:mm:ss.SSS'Z' in UTC, days are UTC midnights. Refusals use the statuses the
 * app's error listener (ui.DishDetailsObserver) maps: 401 (networking.3) for a wrong login, an
 * invalid refresh token or a missing/expired day_summary token; 409 (networking.5) when a slot
 * has too few seats left; 400/404 (networking.5) for a malformed request or an unknown id.
 */
public final class CanteenBackend {

  /** Lifetime of an access token, in seconds. */
  public static final long TOKEN_SECONDS = 15 * 60;

  private static final DateTimeFormatter ISO =
      DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

  private final ObjectMapper json = new ObjectMapper();
  private final JsonNode seed;
  private final LocalDate today = LocalDate.now(ZoneOffset.UTC);
  private final Instant started = Instant.now();
  private final Map<String, JsonNode> restaurants = new LinkedHashMap<>();
  private final Map<String, JsonNode> dishes = new HashMap<>();
  private final Map<String, Slot> slots = new LinkedHashMap<>();
  private final List<Booking> reservations = new ArrayList<>();
  private final Map<String, JsonNode> reviews = new HashMap<>();
  private final Map<String, Token> tokens = new HashMap<>();
  private final Map<String, String> refreshTokens = new HashMap<>();
  private HttpServer server;

  private static final class Slot {
    String id;
    String restaurant;
    LocalDate day;
    Instant start;
    Instant end;
  }

  private static final class Booking {
    String id;
    String user;
    Slot slot;
    int seats;
    String name;
  }

  private static final class Token {
    String account;
    long exp;
  }

  private static final class Refusal extends RuntimeException {
    final int status;

    Refusal(int status, String message) {
      super(message);
      this.status = status;
    }
  }

  public CanteenBackend() throws IOException {
    try (InputStream in = CanteenBackend.class.getResourceAsStream("canteen-backend.json")) {
      seed = json.readTree(in);
    }
    for (JsonNode r : seed.get("restaurants")) {
      restaurants.put(r.get("_id").asText(), r);
    }
    for (JsonNode d : seed.get("dishes")) {
      dishes.put(d.get("_id").asText(), d);
    }
    // The same time slots every day of the window, except where the restaurant is closed.
    for (String restaurant : restaurants.keySet()) {
      for (int offset = 0; offset < seed.get("slotDays").asInt(); offset++) {
        LocalDate day = today.plusDays(offset);
        if (closure(restaurant, day) != null) {
          continue;
        }
        for (JsonNode times : seed.get("timeSlots")) {
          Slot slot = new Slot();
          slot.restaurant = restaurant;
          slot.day = day;
          slot.start = day.atTime(LocalTime.parse(times.get(0).asText())).toInstant(ZoneOffset.UTC);
          slot.end = day.atTime(LocalTime.parse(times.get(1).asText())).toInstant(ZoneOffset.UTC);
          slot.id = restaurant + "/" + day + "/" + times.get(0).asText();
          slots.put(slot.id, slot);
        }
      }
    }
  }

  /** Starts serving on a free port of 127.0.0.1 and returns the base URL, e.g. http://127.0.0.1:40123. */
  public String start() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", this::handle);
    server.start();
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void stop() {
    if (server != null) {
      server.stop(0);
      server = null;
    }
  }

  private void handle(HttpExchange exchange) throws IOException {
    int status = 200;
    JsonNode reply;
    try {
      byte[] raw = exchange.getRequestBody().readAllBytes();
      JsonNode body = raw.length == 0 ? json.createObjectNode() : json.readTree(raw);
      synchronized (this) {
        reply = answer(exchange.getRequestURI().getPath(), body, exchange.getRequestHeaders().getFirst("Authorization"));
      }
    } catch (Refusal refusal) {
      status = refusal.status;
      reply = json.createObjectNode().put("message", refusal.getMessage());
    } catch (IOException | RuntimeException e) {
      status = 400;
      reply = json.createObjectNode().put("message", String.valueOf(e.getMessage()));
    }
    byte[] bytes = json.writeValueAsBytes(reply == null ? NullNode.getInstance() : reply);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private JsonNode answer(String path, JsonNode body, String authorization) {
    switch (path) {
      case "/restaurant/read": {
        ArrayNode list = json.createArrayNode();
        restaurants.keySet().forEach(id -> list.add(restaurant(id)));
        return list;
      }
      case "/occupancy/read":
        return occupancy(restaurantId(body));
      case "/menu/read":
        return menus(restaurantId(body), text(body, "locale"));
      case "/closure/read": {
        JsonNode closure = closure(restaurantId(body), day(body));
        return closure == null ? null : json.createObjectNode().put("_id", closure.get("_id").asText())
            .put("text", closure.get("text").asText());
      }
      case "/special_offer/read":
        for (JsonNode offer : seed.get("specialOffers")) {
          if (today.plusDays(offer.get("day").asInt()).equals(day(body))) {
            return json.createObjectNode().put("_id", offer.get("_id").asText())
                .put("title", offer.get("title").asText()).put("text", offer.get("text").asText());
          }
        }
        return null;
      case "/news/read": {
        ArrayNode list = json.createArrayNode();
        for (JsonNode post : seed.get("news")) {
          list.add(json.createObjectNode().put("_id", post.get("_id").asText()).put("title", post.get("title").asText())
              .put("date", ISO.format(midnight(today.plusDays(post.get("day").asInt())))).put("text", post.get("text").asText()));
        }
        return list;
      }
      case "/image/dish/read":
        return image(text(body.path("dish"), "imageId"));
      case "/image/news/read":
        return image(text(body.path("news"), "_id"));
      case "/image/special_offer/read":
        return image(text(body.path("specialOffer"), "_id"));
      case "/image/closure/read":
        return image(text(body.path("closure"), "_id"));
      case "/image/restaurant/read":
        return image(restaurantId(body));
      case "/available_slots/read":
        return availableSlots(restaurantId(body));
      case "/reservation/create":
        return createReservation(body.path("reservation"), userId(body));
      case "/reservation/delete": {
        String id = text(body.path("reservation"), "_id");
        String user = userId(body);
        if (!reservations.removeIf(b -> b.id.equals(id) && b.user.equals(user))) {
          throw new Refusal(404, "no reservation " + id + " of this user");
        }
        return null;
      }
      case "/reservation/read": {
        String user = userId(body);
        ArrayNode list = json.createArrayNode();
        reservations.stream().filter(b -> b.user.equals(user)).sorted((a, b) -> a.slot.start.compareTo(b.slot.start))
            .forEach(b -> list.add(reservation(b)));
        return list;
      }
      case "/reservation/latest/read": {
        String user = userId(body);
        Booking latest = null;
        for (Booking b : reservations) {
          if (b.user.equals(user)) {
            latest = b;
          }
        }
        return latest == null ? null : reservation(latest);
      }
      case "/review/create": {
        JsonNode review = body.path("review");
        reviews.put(userId(body) + "\n" + text(body.path("dish"), "_id"), json.createObjectNode()
            .put("dishDescription", review.path("dishDescription").asText(null)).put("text", review.path("text").asText(null))
            .set("vote", review.path("vote").isMissingNode() ? NullNode.getInstance() : review.get("vote")));
        return null;
      }
      case "/review/read":
        return reviews.get(userId(body) + "\n" + text(body.path("dish"), "_id"));
      case "/review/delete":
        reviews.remove(userId(body) + "\n" + text(body.path("dish"), "_id"));
        return null;
      case "/authentication/create": {
        JsonNode user = body.path("user");
        for (JsonNode account : seed.get("accounts")) {
          if (account.get("name").asText().equals(user.path("name").asText(null))
              && account.get("password").asText().equals(user.path("password").asText(null))) {
            return authentication(account);
          }
        }
        throw new Refusal(401, "wrong name or password");
      }
      case "/authentication/update": {
        String account = refreshTokens.remove(text(body.path("user"), "refreshToken"));
        if (account == null) {
          throw new Refusal(401, "invalid refresh token");
        }
        return authentication(account(account));
      }
      case "/day_summary/read":
        return daySummary(authorization);
      default:
        throw new Refusal(404, "no endpoint " + path);
    }
  }

  private ObjectNode restaurant(String id) {
    JsonNode r = restaurants.get(id);
    if (r == null) {
      throw new Refusal(404, "no restaurant " + id);
    }
    ObjectNode out = json.createObjectNode().put("_id", id).put("costCenterNumber", r.get("costCenterNumber").asInt())
        .put("name", r.get("name").asText()).put("reservableSeats", r.get("reservableSeats").asInt())
        .put("isOpened", r.get("isOpened").asBoolean());
    out.set("manager", r.get("manager"));
    out.set("occupancy", occupancy(id));
    return out;
  }

  private ObjectNode occupancy(String restaurant) {
    JsonNode r = restaurants.get(restaurant);
    if (r == null) {
      throw new Refusal(404, "no restaurant " + restaurant);
    }
    return json.createObjectNode().put("_id", "occupancy-" + restaurant).put("value", r.get("occupancy").floatValue())
        .put("created", ISO.format(started)).put("idRestaurant", restaurant);
  }

  /** The dishes of each day of the slot window in the locale asked for ("de", else English). */
  private ObjectNode menus(String restaurant, String locale) {
    JsonNode plan = seed.get("menus").get(restaurant);
    if (plan == null) {
      throw new Refusal(404, "no restaurant " + restaurant);
    }
    ObjectNode out = json.createObjectNode();
    ArrayNode days = out.putObject("range").putArray("days");
    ArrayNode menus = out.putArray("menus");
    for (int offset = 0; offset < seed.get("slotDays").asInt(); offset++) {
      String day = ISO.format(midnight(today.plusDays(offset)));
      days.add(day);
      ObjectNode menu = menus.addObject().put("day", day);
      ArrayNode list = menu.putArray("dishes");
      for (JsonNode id : plan.get(offset % plan.size())) {
        ObjectNode dish = (ObjectNode) dishes.get(id.asText()).deepCopy();
        JsonNode texts = dish.remove("de".equals(locale) ? "de" : "en");
        dish.remove("de");
        dish.remove("en");
        dish.setAll((ObjectNode) texts);
        list.add(dish);
      }
    }
    return out;
  }

  private JsonNode closure(String restaurant, LocalDate day) {
    for (JsonNode closure : seed.get("closures")) {
      if (closure.get("restaurant").asText().equals(restaurant) && today.plusDays(closure.get("day").asInt()).equals(day)) {
        return closure;
      }
    }
    return null;
  }

  private ObjectNode image(String id) {
    JsonNode data = id == null ? null : seed.get("images").get(id);
    if (data == null) {
      throw new Refusal(404, "no image " + id);
    }
    return json.createObjectNode().put("data", data.asText());
  }

  private int freeSeats(Slot slot) {
    int taken = 0;
    for (Booking b : reservations) {
      if (b.slot == slot) {
        taken += b.seats;
      }
    }
    return restaurants.get(slot.restaurant).get("reservableSeats").asInt() - taken;
  }

  private ObjectNode timeSlot(Slot slot) {
    return json.createObjectNode().put("_id", slot.id).put("start", ISO.format(slot.start)).put("end", ISO.format(slot.end))
        .put("availableSeats", String.valueOf(freeSeats(slot)));
  }

  private ObjectNode availableSlots(String restaurant) {
    restaurant(restaurant);
    ObjectNode out = json.createObjectNode();
    ArrayNode days = out.putObject("range").putArray("days");
    ArrayNode perDay = out.putArray("availableSlots");
    for (int offset = 0; offset < seed.get("slotDays").asInt(); offset++) {
      LocalDate day = today.plusDays(offset);
      days.add(ISO.format(midnight(day)));
      ObjectNode daySlots = perDay.addObject().put("day", ISO.format(midnight(day)));
      ArrayNode list = daySlots.putArray("timeSlots");
      for (Slot slot : slots.values()) {
        if (slot.restaurant.equals(restaurant) && slot.day.equals(day)) {
          list.add(timeSlot(slot));
        }
      }
    }
    return out;
  }

  private ObjectNode createReservation(JsonNode reservation, String user) {
    Slot slot = slots.get(text(reservation.path("timeSlot"), "_id"));
    int seats = reservation.path("seats").asInt(0);
    if (slot == null || seats < 1) {
      throw new Refusal(400, "a reservation needs a time slot and seats");
    }
    if (seats > freeSeats(slot)) {
      throw new Refusal(409, "not enough seats");
    }
    Booking booking = new Booking();
    booking.id = UUID.randomUUID().toString();
    booking.user = user;
    booking.slot = slot;
    booking.seats = seats;
    booking.name = reservation.path("name").asText(null);
    reservations.add(booking);
    return reservation(booking);
  }

  private ObjectNode reservation(Booking b) {
    ObjectNode out = json.createObjectNode().put("_id", b.id);
    out.set("restaurant", restaurant(b.slot.restaurant));
    out.put("day", ISO.format(midnight(b.slot.day)));
    out.set("timeSlot", timeSlot(b.slot));
    return out.put("seats", b.seats).put("name", b.name);
  }

  private JsonNode account(String id) {
    for (JsonNode account : seed.get("accounts")) {
      if (account.get("_id").asText().equals(id)) {
        return account;
      }
    }
    throw new Refusal(401, "no account " + id);
  }

  /** A new access token (JWT-shaped, payload {"sub","exp"} in base64url, as JWTs are) and refresh token. */
  private ObjectNode authentication(JsonNode account) {
    String id = account.get("_id").asText();
    Token token = new Token();
    token.account = id;
    token.exp = Instant.now().getEpochSecond() + TOKEN_SECONDS;
    Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
    String payload = json.createObjectNode().put("sub", id).put("exp", token.exp).toString();
    String access = base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
        + base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + "."
        + base64.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
    tokens.put(access, token);
    String refresh = UUID.randomUUID().toString();
    refreshTokens.put(refresh, id);
    ObjectNode out = json.createObjectNode();
    out.putObject("user").put("_id", id).put("name", account.get("name").asText());
    return out.put("token", access).put("refreshToken", refresh);
  }

  /** Today's and tomorrow's reservations of the token holder's restaurant, per time slot. */
  private ObjectNode daySummary(String authorization) {
    Token token = authorization == null ? null : tokens.get(authorization);
    if (token == null || token.exp < Instant.now().getEpochSecond()) {
      throw new Refusal(401, "missing or expired token");
    }
    String restaurant = account(token.account).get("restaurant").asText();
    ObjectNode out = json.createObjectNode();
    ArrayNode days = out.putObject("range").putArray("days");
    ArrayNode summaries = out.putArray("daySummaries");
    for (LocalDate day : new LocalDate[] {today, today.plusDays(1)}) {
      days.add(ISO.format(midnight(day)));
      ObjectNode summary = summaries.addObject().put("day", ISO.format(midnight(day)));
      ArrayNode periods = summary.putArray("reservationStatistics");
      for (Slot slot : slots.values()) {
        if (!slot.restaurant.equals(restaurant) || !slot.day.equals(day)) {
          continue;
        }
        ObjectNode period = periods.addObject().put("start", ISO.format(slot.start)).put("end", ISO.format(slot.end));
        ArrayNode list = json.createArrayNode();
        int seats = 0;
        for (Booking b : reservations) {
          if (b.slot == slot) {
            list.add(reservation(b));
            seats += b.seats;
          }
        }
        period.put("reservationCount", list.size()).put("occupiedSeats", seats);
        period.putArray("reservationGroups");
        period.set("reservations", list);
      }
    }
    return out;
  }

  private static String text(JsonNode node, String field) {
    JsonNode value = node.path(field);
    return value.isTextual() ? value.asText() : null;
  }

  private static String restaurantId(JsonNode body) {
    String id = text(body.path("restaurant"), "_id");
    if (id == null) {
      throw new Refusal(400, "restaurant._id missing");
    }
    return id;
  }

  private static String userId(JsonNode body) {
    String id = text(body.path("user"), "_id");
    if (id == null) {
      throw new Refusal(400, "user._id missing");
    }
    return id;
  }

  /**
   * The UTC day of the "day" in the body. The app writes its local midnight in UTC (e.g. 22:00Z
   * of the day before at UTC+2), so the instant is rounded to the nearest UTC midnight.
   */
  private static LocalDate day(JsonNode body) {
    String day = text(body, "day");
    if (day == null) {
      throw new Refusal(400, "day missing");
    }
    return Instant.parse(day).plus(12, ChronoUnit.HOURS).atOffset(ZoneOffset.UTC).toLocalDate();
  }

  private static Instant midnight(LocalDate day) {
    return day.atStartOfDay(ZoneOffset.UTC).toInstant();
  }
}
