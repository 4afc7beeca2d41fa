/*
 * Serves image data for dishes, news posts and restaurants from one shared map keyed by the item's
 * image id or id. On a miss it starts a request, and ImageDecodeContinuation decodes the response
 * and adds it to the map. A hit calls back at once; a miss calls back when the request finishes.
 */
package app.usecase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import app.api.ImageRequest;
import app.api.RestaurantRequest;
import app.model.Dish;
import app.model.ImageData;
import app.model.News;
import app.model.Restaurant;

public final class ContentCache {
   /**
    * One map holds the entries of all three loaders, so keys from dishes, posts and restaurants
    * share a single namespace.
    */
   public static Map<String, ImageData> cache = new LinkedHashMap<>();
   public static final ContentCache INSTANCE = null;

   public static final void loadDish(Context context, Dish dish, Function2<? super ImageData, ? super Error, Unit> callback) {
      Intrinsics.checkNotNullParameter(dish, "dish");
      String key = dish.getImageId();
      // An item without a key gets no callback at all, neither a result nor an error.
      if (key == null) {
         ;
      } else if (cache.containsKey(key)) {
         callback.invoke(cache.get(key), null);
      } else {
         (new ImageRequest(context, dish)).execute(context, new ImageDecodeContinuation(callback, key));
      }
   }

   public static final void loadPost(Context context, News post, Function2<? super ImageData, ? super Error, Unit> callback) {
      Intrinsics.checkNotNullParameter(post, "post");
      String key = post.getId();
      if (key == null) {
         ;
      } else if (cache.containsKey(key)) {
         callback.invoke(cache.get(key), null);
      } else {
         (new ImageRequest(context, post)).execute(context, new ImageDecodeContinuation(callback, key));
      }
   }

   /**
    * Uses the same lookup as the other loaders, but a miss is fetched with RestaurantRequest
    * instead of ImageRequest.
    */
   public static final void loadRestaurant(Context context, Restaurant restaurant, Function2<? super ImageData, ? super Error, Unit> callback) {
      Intrinsics.checkNotNullParameter(restaurant, "restaurant");
      String key = restaurant.getId();
      if (key == null) {
         ;
      } else if (cache.containsKey(key)) {
         callback.invoke(cache.get(key), null);
      } else {
         (new RestaurantRequest(context, restaurant, 2)).execute(context, new ImageDecodeContinuation(callback, key));
      }
   }
}
