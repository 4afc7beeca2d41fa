/*
 * Holds one shared default Reservation, created when the class loads and replaceable through its
 * non-final static field.
 */
package app.usecase;

import app.model.Reservation;

public final class DefaultStateHolder {
   public static Reservation defaultReservation = new Reservation();
}
