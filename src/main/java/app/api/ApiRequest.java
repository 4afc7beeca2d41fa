/*
 * Base for the app's HTTP calls. Each subclass supplies a path, a method code, a JSON body and a
 * parser, and execute turns them into a Volley string request on one shared queue. The URL is
 * baseUrl followed by path(). The body and the authToken are read only when Volley asks for them,
 * so both reflect the object's state at send time. Success and failure go to listener objects
 * built around the caller's callback.
 */
package app.api;

import android.content.Context;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import listener.SuccessListener;
import ui.DishDetailsObserver;

public abstract class ApiRequest {

  public final String baseUrl;
  /**
   * Read inside getHeaders when Volley builds the request, so it must be set before execute to
   * take effect; null leaves the Authorization header out.
   */
  public String authToken;

  public ApiRequest(Context context) {
    // The context is not used here; every request targets the same host, the app.api.baseUrl
    // system property (e.g. the stand-in backend of stubs/) or else the fixed default.
    this.baseUrl = System.getProperty("app.api.baseUrl", "https://backend.example:7348");
  }

  /**
   * Appended to baseUrl with no separator, so it must carry its own leading slash.
   */
  public abstract String path();

  // 2 sends the request as POST, anything else as GET
  public abstract int httpMethod();

  /**
   * JSON text sent as the request body; null yields a zero-byte body in getBody.
   */
  public abstract String body();

  /**
   * Turns the raw reply text into the result object; subclasses that ignore the reply return null.
   */
  public abstract Object parseResponse(String body);

  /**
   * Only enqueues the request and returns at once; the result reaches callback later. Only context
   * is null-checked here, not callback.
   */
  public void execute(Context context, Function2<Object, ? super Error, Unit> callback) {
    Intrinsics.checkNotNullParameter(context, "context");
    String url = Intrinsics.stringPlus(this.baseUrl, this.path());
    // A fresh IntRef holds 0, which is Volley's Request.Method.GET, so the request stays GET
    // unless the branch below switches it to POST.
    Ref.IntRef method = new Ref.IntRef();
    if (this.httpMethod() == 2) {
      method.element = Request.Method.POST;
    }
    SuccessListener success = new SuccessListener(this, callback);
    DishDetailsObserver error = new DishDetailsObserver(callback);
    // The request keeps a reference to this object and calls body() and reads authToken later,
    // when Volley asks, not now.
    Request<String> request = new AuthorizedRequest(this, method, url, success, error);
    // The queue is built once, from the context of the first execute, and every later request
    // reuses it.
    if (RequestQueueHolder.queue == null) {
      RequestQueueHolder.queue = Volley.newRequestQueue(context);
    }
    RequestQueue queue = RequestQueueHolder.queue;
    Intrinsics.checkNotNull(queue);
    queue.add(request);
  }

  /**
   * Volley string request whose headers and body are taken from the owning ApiRequest at send
   * time.
   */
  public final class AuthorizedRequest extends StringRequest {

    private final ApiRequest owner;

    public AuthorizedRequest(ApiRequest owner, Ref.IntRef method, String url, Response.Listener<String> success, Response.ErrorListener error) {
      super(method.element, url, success, error);
      this.owner = owner;
    }

    @Override
    public String getBodyContentType() {
      // Declares UTF-8 JSON, the same encoding getBody uses.
      return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() {
      // A new map on each call; the only header ever added is Authorization, holding the token
      // exactly as stored, with no scheme prefix.
      Map<String, String> headers = new HashMap<String, String>();
      String token = this.owner.authToken;
      if (token != null) {
        headers.put("Authorization", token);
      }
      return headers;
    }

    @Override
    public byte[] getBody() {
      String body = this.owner.body();
      if (body == null) {
        // A null body becomes zero bytes instead of failing in getBytes.
        return new byte[0];
      }
      java.nio.charset.Charset charset = Charsets.UTF_8;
      byte[] bytes = body.getBytes(charset);
      Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
      return bytes;
    }
  }
}
