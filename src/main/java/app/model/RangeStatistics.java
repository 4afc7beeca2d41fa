/*
 * Jackson-bound reply pairing a date range with one statistics summary per day, each listing
 * reservation periods.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class RangeStatistics {
    @JsonProperty("range")
    public DateRange range;

    /**
     * Entries are DayStatistics, which hold ReservationPeriod lists with the actual counts; null
     * when the key is absent.
     */
    @JsonProperty("daySummaries")
    public List<DayStatistics> daySummaries;

    public RangeStatistics() {
    }

    public final DateRange getRange() {
        return this.range;
    }

    public final void setRange(DateRange range) {
        this.range = range;
    }

    public final List<DayStatistics> getDaySummaries() {
        return this.daySummaries;
    }

    public final void setDaySummaries(List<DayStatistics> daySummaries) {
        this.daySummaries = daySummaries;
    }
}
