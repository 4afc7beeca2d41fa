/*
 * Jackson type token keeping List<Reservation> generic for the list reply.
 */
package app.api;

import com.fasterxml.jackson.core.type.TypeReference;
import java.util.List;
import app.model.Reservation;

public final class ReservationListResponse extends TypeReference<List<Reservation>> {}
