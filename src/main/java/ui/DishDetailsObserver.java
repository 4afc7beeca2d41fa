/*
 * Turns every failed Volley request into one callback that carries no result and an Error. The
 * Error's message holds a short code, and its cause is the VolleyError itself, so callers can both
 * match the code and inspect the original failure.
 */
package ui;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Volley's error listener for ApiRequest: the callback gets Error("networking.N"), N by the kind
 * of Volley error (and so by the HTTP status the backend answered with):
 * <ul>
 *   <li>1: TimeoutError, no reply in time</li>
 *   <li>2: NoConnectionError, the backend can't be reached</li>
 *   <li>3: AuthFailureError, HTTP 401 or 403 (a refused login or refresh token; the app logs out)</li>
 *   <li>4: NetworkError, any other transport failure</li>
 *   <li>5: ServerError, any other HTTP 4xx or 5xx (e.g. 409 when a slot has too few seats)</li>
 *   <li>6: ParseError (SuccessListener gives the same code to a reply that doesn't parse)</li>
 *   <li>0: anything else</li>
 * </ul>
 */
public final class DishDetailsObserver implements Response.ErrorListener {

  private final Function2<Object, ? super Error, Unit> callback;

  public DishDetailsObserver(Function2<Object, ? super Error, Unit> callback) {
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    int code;
    // The order matters: in Volley, NoConnectionError is a subclass of NetworkError, so testing
    // NetworkError first would give a missing connection code 4 instead of 2.
    if (error instanceof TimeoutError) {
      code = 1;
    } else if (error instanceof NoConnectionError) {
      code = 2;
    } else if (error instanceof AuthFailureError) {
      code = 3;
    } else if (error instanceof NetworkError) {
      code = 4;
    } else if (error instanceof ServerError) {
      code = 5;
    } else if (error instanceof ParseError) {
      code = 6;
    } else {
      // Any other VolleyError subclass, or a plain VolleyError, ends up here.
      code = 0;
    }
    // For example, a timeout yields the message networking.1 with the TimeoutError as its cause.
    callback.invoke(null, new Error("networking." + code, error));
  }
}
