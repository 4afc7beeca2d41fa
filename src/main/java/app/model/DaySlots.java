/*
 * Jackson-bound pairing of one day string with the reservable time slots offered on it, as listed
 * in a range availability reply.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class DaySlots {
    @JsonProperty("day")
    public String day;

    /**
     * Each TimeSlot parses its own start and end strings; this list is kept as Jackson built it
     * and may be null.
     */
    @JsonProperty("timeSlots")
    public List<TimeSlot> timeSlots;

    public DaySlots() {
    }

    public final String getDay() {
        return this.day;
    }

    public final void setDay(String day) {
        this.day = day;
    }

    public final List<TimeSlot> getTimeSlots() {
        return this.timeSlots;
    }

    public final void setTimeSlots(List<TimeSlot> timeSlots) {
        this.timeSlots = timeSlots;
    }
}
