/*
 * Holds a range as a list of UTC timestamp strings and converts them on demand into Date objects.
 * Jackson binds only the string list, and the Date list is rebuilt on every call.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class DateRange {
    @JsonProperty("days")
    public List<String> days;

    public DateRange() {
    }

    public final List<String> getDays() {
        return this.days;
    }

    public final void setDays(List<String> days) {
        this.days = days;
    }

    public final List<Date> getDates() {
        try {
            // A new formatter per call, since SimpleDateFormat keeps parse state between calls and
            // is not thread-safe; the quoted Z is matched as literal text, so the UTC zone set
            // next decides the instant.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Stays null when days is null, so callers get null rather than an empty list; an
            // empty days list gives an empty list.
            List<Date> dates = null;
            if (days != null) {
                dates = new ArrayList<>();
                for (String day : days) {
                    // Text not matching the pattern makes parse throw ParseException, which is
                    // rethrown unchecked and aborts the whole conversion.
                    Date date = format.parse(day);
                    if (date != null) {
                        dates.add(date);
                    }
                }
            }
            return dates;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
