/*
 * Jackson-bound reservation holding an id, the restaurant, the day, the chosen time slot, a seat
 * count and a name. The day is stored as a UTC timestamp string in the form
 * yyyy-MM-ddTHH:mm:ss.SSSZ, and getDayDate and setDayDate convert between that string and a Date.
 * Both use the same pattern and UTC zone, so a Date written through setDayDate parses back to the
 * same instant, to the millisecond.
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
public final class Reservation {
    @JsonProperty("_id")
    public String id;

    @JsonProperty("restaurant")
    public Restaurant restaurant;

    @JsonProperty("day")
    public String day;

    @JsonProperty("timeSlot")
    public TimeSlot timeSlot;

    @JsonProperty("seats")
    public Integer seats;

    @JsonProperty("name")
    public String name;

    public Reservation() {
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final Restaurant getRestaurant() {
        return this.restaurant;
    }

    public final void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public final String getDay() {
        return this.day;
    }

    public final void setDay(String day) {
        this.day = day;
    }

    public final TimeSlot getTimeSlot() {
        return this.timeSlot;
    }

    public final void setTimeSlot(TimeSlot timeSlot) {
        this.timeSlot = timeSlot;
    }

    public final Integer getSeats() {
        return this.seats;
    }

    public final void setSeats(Integer seats) {
        this.seats = seats;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final Date getDayDate() {
        try {
            // Fresh formatter per call because SimpleDateFormat is not thread-safe; the quoted Z
            // is literal text, so setting UTC next is what makes the result a UTC instant.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // A null day gives null; a malformed one throws ParseException, rethrown unchecked.
            return (this.day != null) ? format.parse(this.day) : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void setDayDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // A null date clears day; otherwise it is formatted in UTC, so a device in another zone
        // still writes the same instant.
        this.day = (date == null) ? null : sdf.format(date);
    }

    // Rethrows any exception, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
