/*
 * Runs on each successful HTTP reply: it parses the body with the request's own parser and makes
 * exactly one callback, either (result, null) or (null, error).
 */
package listener;

import app.api.ApiRequest;
import com.android.volley.Response;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Volley's success listener for ApiRequest: the reply body goes through the request's own
 * parseResponse and the result to the callback. A reply that doesn't parse reaches the callback
 * as Error("networking.6"), the code ui.DishDetailsObserver gives Volley's ParseError.
 */
public final class SuccessListener implements Response.Listener<String> {

  private final ApiRequest request;
  private final Function2<Object, ? super Error, Unit> callback;

  public SuccessListener(ApiRequest request, Function2<Object, ? super Error, Unit> callback) {
    this.request = request;
    this.callback = callback;
  }

  @Override
  public void onResponse(String body) {
    Object result;
    // Only Exceptions are caught; the return after the error call keeps the callback to a single
    // invocation.
    try {
      result = request.parseResponse(body);
    } catch (Exception e) {
      callback.invoke(null, new Error("networking.6", e));
      return;
    }
    callback.invoke(result, null);
  }
}
