/*
 * Jackson type token decoding the special offer image reply into ImageData.
 */
package app.api;

import com.fasterxml.jackson.core.type.TypeReference;
import app.model.ImageData;

public final class SpecialOfferResponse extends TypeReference<ImageData> {}
