/*
 * Jackson-bound statistics for one day: the day string and the reservation periods counted on it,
 * collected in a range's day summaries.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class DayStatistics {
    @JsonProperty("day")
    public String day;

    /**
     * Each entry carries a period's start, end, counts and reservations; the field is null when
     * the key is absent from the payload.
     */
    @JsonProperty("reservationStatistics")
    public List<ReservationPeriod> reservationStatistics;

    public DayStatistics() {
    }

    public final String getDay() {
        return this.day;
    }

    public final void setDay(String day) {
        this.day = day;
    }

    public final List<ReservationPeriod> getReservationStatistics() {
        return this.reservationStatistics;
    }

    public final void setReservationStatistics(List<ReservationPeriod> reservationStatistics) {
        this.reservationStatistics = reservationStatistics;
    }
}
