/*
 * Jackson-bound reply pairing a date range with per-day lists of open time slots.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class RangeAvailability {
    @JsonProperty("range")
    public DateRange range;

    /**
     * One DaySlots per day; nothing here ties this list's order or length to range.days, so
     * callers match days by each entry's day string.
     */
    @JsonProperty("availableSlots")
    public List<DaySlots> availableSlots;

    public RangeAvailability() {
    }

    public final DateRange getRange() {
        return this.range;
    }

    public final void setRange(DateRange range) {
        this.range = range;
    }

    public final List<DaySlots> getAvailableSlots() {
        return this.availableSlots;
    }

    public final void setAvailableSlots(List<DaySlots> availableSlots) {
        this.availableSlots = availableSlots;
    }
}
