/*
 * Jackson type token decoding restaurant image replies into ImageData.
 */
package app.api;

import com.fasterxml.jackson.core.type.TypeReference;
import app.model.ImageData;

public final class ImageRestaurantResponse extends TypeReference<ImageData> {}
