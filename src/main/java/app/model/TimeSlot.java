/*
 * Jackson-bound reservable time slot: an id, start and end timestamp strings, and available seats.
 * getStartDate and getEndDate turn the stored strings into Date objects with a UTC formatter built
 * on every call. Available seats is kept as a string, so any arithmetic on the count needs a parse
 * first.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class TimeSlot {
    @JsonProperty("_id")
    public String id;

    @JsonProperty("start")
    public String start;

    @JsonProperty("end")
    public String end;

    /**
     * Unlike Restaurant.reservableSeats this is a String, and any text in the payload is bound
     * unchanged.
     */
    @JsonProperty("availableSeats")
    public String availableSeats;

    public TimeSlot() {
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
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

    public final String getAvailableSeats() {
        return this.availableSeats;
    }

    public final void setAvailableSeats(String availableSeats) {
        this.availableSeats = availableSeats;
    }

    public final Date getEndDate() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // A null end yields null; malformed text throws ParseException, rethrown unchecked
            // through sneakyThrow.
            return (end != null) ? format.parse(end) : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final Date getStartDate() {
        try {
            // The quoted Z is matched as literal text, so the UTC zone set next decides how the
            // clock fields become an instant.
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
