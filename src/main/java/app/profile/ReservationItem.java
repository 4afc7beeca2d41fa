/*
 * A list row holding one Reservation. Equality and the hash code delegate to the reservation, so
 * rows wrapping equal reservations are equal.
 */
package app.profile;

import app.model.Reservation;

import kotlin.jvm.internal.Intrinsics;

public final class ReservationItem extends ListItem {
    public final Reservation reservation;

    public ReservationItem(Reservation reservation) {
        super(null);
        this.reservation = reservation;
    }

    @Override
    public String toString() {
        return new StringBuilder("ReservationItem(reservation=")
                .append(this.reservation)
                .append(')')
                .toString();
    }

    @Override
    public int hashCode() {
        // Needs a non-null reservation. Equality, by contrast, uses a null-tolerant comparison.
        return this.reservation.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReservationItem)) {
            return false;
        }
        ReservationItem reservationItem = (ReservationItem) object;
        return !Intrinsics.areEqual(this.reservation, reservationItem.reservation) ? false : true;

    }

}
