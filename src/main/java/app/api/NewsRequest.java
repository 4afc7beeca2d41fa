/*
 * Posts to the news endpoint with an empty body and decodes the reply into a List of News.
 */
package app.api;

import android.content.Context;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.List;
import lombok.SneakyThrows;
import app.model.News;

public final class NewsRequest extends ApiRequest {

  public NewsRequest(Context context) {
    super(context);
  }

  @Override
  public String path() {
    return "/news/read";
  }

  @Override
  public int httpMethod() {
    return 2;
  }

  @Override
  public String body() {
    // null makes ApiRequest.getBody send zero bytes.
    return null;
  }

  @Override
  @SneakyThrows
  public Object parseResponse(String body) {
    ObjectMapper mapper = new ObjectMapper(null, null, null);
    return mapper.readValue(body, new NewsListResponse());
  }

  /**
   * Subclassing TypeReference keeps the List<News> element type available to Jackson at runtime.
   */
  public static final class NewsListResponse extends TypeReference<List<News>> {}
}
