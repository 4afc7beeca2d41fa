/*
 * Jackson type token decoding the closure image reply into ImageData.
 */
package app.api;

import com.fasterxml.jackson.core.type.TypeReference;
import app.model.ImageData;

public final class ClosureResponse extends TypeReference<ImageData> {}
