/*
 * Makes one of five user-keyed calls, chosen by kind: create authentication (0), day summary (1),
 * latest reservation (2), reservation list (3) and update authentication (4 or any other value).
 * The constructor checks context and user the same way for every kind, and path, body and
 * parseResponse then switch on kind. Kind 0 sends the whole user, kinds 1 to 3 send
 * copyBasicInfo(), and the update kind sends that copy with the refresh token added. Replies
 * decode to AuthResponse, RangeStatistics, Reservation or a List of Reservation.
 */
package app.api;

import android.content.Context;
import com.fasterxml.jackson.databind.ObjectMapper;
import kotlin.jvm.internal.Intrinsics;
import lombok.SneakyThrows;
import app.model.UserAccount;

public final class UserRequest extends ApiRequest {

  public final UserAccount user;
  /**
   * 0 create authentication, 1 day summary, 2 latest reservation, 3 reservation list; any other
   * value means update authentication.
   */
  public final int kind;

  public UserRequest(Context context, UserAccount user, int kind) {
    super(context);
    this.kind = kind;
    // All branches are identical, so context and user are required for every kind.
    switch (kind) {
      case 0:
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
        break;
      case 1:
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
        break;
      case 2:
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
        break;
      case 3:
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
        break;
      default:
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
        break;
    }
  }

  @Override
  public String path() {
    switch (kind) {
      case 0:
        return "/authentication/create";
      case 1:
        return "/day_summary/read";
      case 2:
        return "/reservation/latest/read";
      case 3:
        return "/reservation/read";
      default:
        return "/authentication/update";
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
        // Only kind 0 serializes the user in full, with all of its fields.
        return "{ \"user\":" + o0.writeValueAsString(this.user) + " }";
      case 1:
        ObjectMapper o1 = new ObjectMapper(null, null, null);
        // Kinds 1 to 3 send the user's copyBasicInfo() instead of the full object.
        return "{ \"user\":" + o1.writeValueAsString(this.user.copyBasicInfo()) + " }";
      case 2:
        ObjectMapper o2 = new ObjectMapper(null, null, null);
        return "{ \"user\":" + o2.writeValueAsString(this.user.copyBasicInfo()) + " }";
      case 3:
        ObjectMapper o3 = new ObjectMapper(null, null, null);
        return "{ \"user\":" + o3.writeValueAsString(this.user.copyBasicInfo()) + " }";
      default:
        ObjectMapper o4 = new ObjectMapper(null, null, null);
        UserAccount copy = this.user.copyBasicInfo();
        // The refresh token is set on the basic copy so that the update body carries it; kinds 1
        // to 3 send the copy without setting it explicitly.
        copy.setRefreshToken(this.user.getRefreshToken());
        return "{ \"user\":" + o4.writeValueAsString(copy) + " }";
    }
  }

  @Override
  @SneakyThrows
  public Object parseResponse(String body) {
    // Kinds 0 and 4 both decode to AuthResponse through separate type tokens; kind 2 yields one
    // Reservation and kind 3 a List of them.
    switch (kind) {
      case 0:
        ObjectMapper j0 = new ObjectMapper(null, null, null);
        return j0.readValue(body, new UserAuthCreateResponse());
      case 1:
        ObjectMapper j1 = new ObjectMapper(null, null, null);
        return j1.readValue(body, new DaySummaryResponse());
      case 2:
        ObjectMapper j2 = new ObjectMapper(null, null, null);
        return j2.readValue(body, new ReservationLatestResponse());
      case 3:
        ObjectMapper j3 = new ObjectMapper(null, null, null);
        return j3.readValue(body, new ReservationListResponse());
      default:
        ObjectMapper j4 = new ObjectMapper(null, null, null);
        return j4.readValue(body, new UserAuthUpdateResponse());
    }
  }
}
