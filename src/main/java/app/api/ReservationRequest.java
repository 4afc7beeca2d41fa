/*
 * Creates a reservation (kind 0) or deletes one (any other kind) for a user, posting the
 * reservation and the user as one JSON object. Create sends the whole reservation. Delete sends a
 * fresh Reservation holding only the id. parseResponse returns null for every kind, so no reply is
 * decoded.
 */
package app.api;

import android.content.Context;
import com.fasterxml.jackson.databind.ObjectMapper;
import kotlin.jvm.internal.Intrinsics;
import lombok.SneakyThrows;
import app.model.Reservation;
import app.model.UserAccount;

public final class ReservationRequest extends ApiRequest {

  public final Reservation reservation;
  public final UserAccount user;
  /**
   * 0 means create; every other value means delete.
   */
  public final int kind;

  public ReservationRequest(Context context, Reservation reservation, UserAccount user, int kind) {
    super(context);
    this.kind = kind;
    // Both branches run the same checks and assignments, so reservation and user are required
    // whatever the kind.
    switch (kind) {
      case 0:
        Intrinsics.checkNotNullParameter(reservation, "reservation");
        Intrinsics.checkNotNullParameter(user, "user");
        this.reservation = reservation;
        this.user = user;
        break;
      default:
        Intrinsics.checkNotNullParameter(reservation, "reservation");
        Intrinsics.checkNotNullParameter(user, "user");
        this.reservation = reservation;
        this.user = user;
        break;
    }
  }

  @Override
  public String path() {
    switch (kind) {
      case 0:
        return "/reservation/create";
      default:
        return "/reservation/delete";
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
        String reservationJson = o0.writeValueAsString(this.reservation);
        // The user is serialized in full in both branches, unlike UserRequest, which mostly sends
        // copyBasicInfo().
        String userJson = o0.writeValueAsString(this.user);
        return "{ \"reservation\":" + reservationJson + ", \"user\":" + userJson + " }";
      default:
        ObjectMapper o1 = new ObjectMapper(null, null, null);
        // Only id is copied, so the delete body names the reservation without its other fields.
        Reservation copy = new Reservation();
        copy.setId(this.reservation.getId());
        String json = o1.writeValueAsString(copy);
        String jUser = o1.writeValueAsString(this.user);
        return "{ \"reservation\":" + json + ", \"user\":" + jUser + " }";
    }
  }

  @Override
  public Object parseResponse(String body) {
    // The switch has only a default, so every kind yields null whatever the body holds.
    switch (kind) {
      default:
        return null;
    }
  }
}
