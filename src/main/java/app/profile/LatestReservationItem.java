/*
 * A profile list row holding one Reservation. Equality and the hash code come from the reservation
 * alone, so two rows for equal reservations compare equal.
 */
package app.profile;

import app.model.Reservation;

import kotlin.jvm.internal.Intrinsics;

public final class LatestReservationItem extends ProfileItem {
    public final Reservation reservation;

    public LatestReservationItem(Reservation reservation) {
        super(null);
        this.reservation = reservation;
    }

    @Override
    public String toString() {
        return new StringBuilder("LatestReservationItem(reservation=")
                .append(this.reservation)
                .append(')')
                .toString();
    }

    @Override
    public int hashCode() {
        // ProfileViewModel builds this row only when its reservation is non-null, so this call has
        // a value to work on there.
        return this.reservation.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LatestReservationItem)) {
            return false;
        }
        LatestReservationItem latestReservationItem = (LatestReservationItem) object;
        return !Intrinsics.areEqual(this.reservation, latestReservationItem.reservation) ? false : true;

    }

}
