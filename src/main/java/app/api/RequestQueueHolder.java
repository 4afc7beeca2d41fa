package app.api;

import com.android.volley.RequestQueue;

/**
 * The field is static, so every ApiRequest subclass sends through the same Volley queue instance.
 */
public final class RequestQueueHolder {

  // Shared queue, created by the first request that is executed
  public static RequestQueue queue;
}
