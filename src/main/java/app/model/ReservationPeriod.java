/*
 * Jackson-bound summary of one reservation period: start and end timestamps as UTC strings, a
 * reservation count, occupied seats, untyped reservation groups and the reservations themselves.
 * getStartDate and getEndDate parse the stored strings into Date objects on each call with a new
 * formatter every time, so no formatter state is shared. Jackson fills the public fields; the
 * getters and setters only read and write them.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class ReservationPeriod {
    @JsonProperty("start")
    public String start;

    @JsonProperty("end")
    public String end;

    /**
     * Boxed so an absent count is null rather than 0; it is not derived from the size of
     * reservations here.
     */
    @JsonProperty("reservationCount")
    public Integer reservationCount;

    @JsonProperty("occupiedSeats")
    public Integer occupiedSeats;

    /**
     * Elements are typed Object, so Jackson fills them with whatever it builds for untyped JSON,
     * such as maps, lists and strings.
     */
    @JsonProperty("reservationGroups")
    public List<Object> reservationGroups;

    @JsonProperty("reservations")
    public List<Reservation> reservations;

    public ReservationPeriod() {
    }

    public final String getStart() {
        return this.start;
    }

    public final void setStart(String start) {
        this.start = start;
    }

    public final String getEnd() {
        return this.end;
    }

    public final void setEnd(String end) {
        this.end = end;
    }

    public final Integer getReservationCount() {
        return this.reservationCount;
    }

    public final void setReservationCount(Integer reservationCount) {
        this.reservationCount = reservationCount;
    }

    public final Integer getOccupiedSeats() {
        return this.occupiedSeats;
    }

    public final void setOccupiedSeats(Integer occupiedSeats) {
        this.occupiedSeats = occupiedSeats;
    }

    public final List<Object> getReservationGroups() {
        return this.reservationGroups;
    }

    public final void setReservationGroups(List<Object> reservationGroups) {
        this.reservationGroups = reservationGroups;
    }

    public final List<Reservation> getReservations() {
        return this.reservations;
    }

    public final void setReservations(List<Reservation> reservations) {
        this.reservations = reservations;
    }

    public final Date getEndDate() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // A null end gives null; text not matching the pattern throws ParseException, rethrown
            // unchecked by sneakyThrow.
            return (end != null) ? format.parse(end) : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final Date getStartDate() {
        try {
            // Same pattern and UTC zone as getEndDate, so start and end compare as instants, and
            // subtracting their getTime values gives the period length in milliseconds.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return (start != null) ? format.parse(start) : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
