/*
 * Jackson-bound reply pairing a date range with the menus served on its days.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class RangeMenus {
    @JsonProperty("range")
    public DateRange range;

    /**
     * Each DayMenu carries its own day string; the list may be null when the key is missing, and
     * its entries are not checked against range.
     */
    @JsonProperty("menus")
    public List<DayMenu> menus;

    public RangeMenus() {
    }

    public final DateRange getRange() {
        return this.range;
    }

    public final void setRange(DateRange range) {
        this.range = range;
    }

    public final List<DayMenu> getMenus() {
        return this.menus;
    }

    public final void setMenus(List<DayMenu> menus) {
        this.menus = menus;
    }
}
