/*
 * Jackson type token decoding the occupancy reply into Occupancy.
 */
package app.api;

import com.fasterxml.jackson.core.type.TypeReference;
import app.model.Occupancy;

public final class OccupancyResponse extends TypeReference<Occupancy> {}
