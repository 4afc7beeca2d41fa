/*
 * Jackson type token decoding the available-slots reply into RangeAvailability.
 */
package app.api;

import com.fasterxml.jackson.core.type.TypeReference;
import app.model.RangeAvailability;

public final class AvailableSlotsResponse extends TypeReference<RangeAvailability> {}
