/*
 * Posts a request for one image or special-offer record. The constructor that was called fixes
 * kind (0 to 4), and path, body and parseResponse all switch on that same kind. The body carries
 * only identifying fields, copied into a fresh object so that the payload's other fields keep the
 * new object's defaults in the JSON. Kind 4 sends a bare day string instead. Every kind is sent as
 * POST.
 */
package app.api;

import android.content.Context;
import com.fasterxml.jackson.databind.ObjectMapper;
import lombok.SneakyThrows;
import app.model.Dish;
import app.model.IdReference;
import app.model.IdReferenceStub;
import app.model.News;

public final class ImageRequest extends ApiRequest {

  /**
   * Holds the constructor argument; body() casts it back by kind, so its runtime type always
   * matches the kind its constructor set.
   */
  public final Object payload;
  /**
   * 0 closure, 1 dish, 2 news, 3 special offer, 4 day; set only by the constructors.
   */
  public final int kind;

  public ImageRequest(Context context, IdReference closure) {
    super(context);
    this.kind = 0;
    this.payload = closure;
  }

  public ImageRequest(Context context, Dish dish) {
    super(context);
    this.kind = 1;
    this.payload = dish;
  }

  public ImageRequest(Context context, News news) {
    super(context);
    this.kind = 2;
    this.payload = news;
  }

  public ImageRequest(Context context, IdReferenceStub offer) {
    super(context);
    this.kind = 3;
    this.payload = offer;
  }

  public ImageRequest(Context context, String day) {
    super(context);
    this.kind = 4;
    this.payload = day;
  }

  @Override
  public String path() {
    switch (kind) {
      case 0:
        return "/image/closure/read";
      case 1:
        return "/image/dish/read";
      case 2:
        return "/image/news/read";
      case 3:
        return "/image/special_offer/read";
      // Kind 4 takes this default; it is the only path here outside /image/.
      default:
        return "/special_offer/read";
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
        // A new mapper on each call; passing null for all three arguments makes Jackson fall back
        // to its default factory and contexts.
        ObjectMapper c = new ObjectMapper(null, null, null);
        IdReference ref = (IdReference) this.payload;
        // Only id is copied, so the closure's other fields are not carried over.
        IdReference copy = new IdReference();
        copy.setId(ref.getId());
        return "{ \"closure\":" + c.writeValueAsString(copy) + " }";
      case 1:
        ObjectMapper d = new ObjectMapper(null, null, null);
        Dish rawDish = (Dish) this.payload;
        Dish dish = new Dish();
        dish.setId(rawDish.getId());
        // The dish body carries imageId as well as id; the other kinds send only id.
        dish.setImageId(rawDish.getImageId());
        return "{ \"dish\":" + d.writeValueAsString(dish) + " }";
      case 2:
        ObjectMapper n = new ObjectMapper(null, null, null);
        News news = (News) this.payload;
        News newsMin = new News();
        newsMin.setId(news.getId());
        return "{ \"news\":" + n.writeValueAsString(newsMin) + " }";
      case 3:
        ObjectMapper s = new ObjectMapper(null, null, null);
        IdReferenceStub offer = (IdReferenceStub) this.payload;
        IdReferenceStub offerMin = new IdReferenceStub();
        offerMin.setId(offer.getId());
        return "{ \"specialOffer\":" + s.writeValueAsString(offerMin) + " }";
      default:
        String dayStr = (String) this.payload;
        // The day is placed between the quotes exactly as given, so the caller must pass it
        // already in the backend's format.
        return "{ \"day\":\"" + dayStr + "\" }";
    }
  }

  @Override
  @SneakyThrows
  public Object parseResponse(String body) {
    // Kinds 0 to 3 all decode to ImageData through different type tokens; kind 4 decodes to
    // IdReferenceStub.
    switch (kind) {
      case 0:
        ObjectMapper j0 = new ObjectMapper(null, null, null);
        return j0.readValue(body, new ClosureResponse());
      case 1:
        ObjectMapper j1 = new ObjectMapper(null, null, null);
        return j1.readValue(body, new DishImageResponse());
      case 2:
        ObjectMapper j2 = new ObjectMapper(null, null, null);
        return j2.readValue(body, new SpecialOfferListResponse());
      case 3:
        ObjectMapper j3 = new ObjectMapper(null, null, null);
        return j3.readValue(body, new SpecialOfferResponse());
      default:
        ObjectMapper j4 = new ObjectMapper(null, null, null);
        return j4.readValue(body, new SpecialOfferDetailResponse());
    }
  }
}
