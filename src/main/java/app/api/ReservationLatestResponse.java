/*
 * Jackson type token decoding the latest-reservation reply into one Reservation.
 */
package app.api;

import com.fasterxml.jackson.core.type.TypeReference;
import app.model.Reservation;

public final class ReservationLatestResponse extends TypeReference<Reservation> {}
