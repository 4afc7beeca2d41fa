/*
 * Jackson type token decoding the dish image reply into ImageData.
 */
package app.api;

import com.fasterxml.jackson.core.type.TypeReference;
import app.model.ImageData;

public final class DishImageResponse extends TypeReference<ImageData> {}
