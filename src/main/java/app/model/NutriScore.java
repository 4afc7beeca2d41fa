/*
 * Jackson-bound nutrition score: a value string and a color string, both stored as received and
 * nested inside a dish.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class NutriScore {
    @JsonProperty("value")
    public String value;

    /**
     * Kept as text; any conversion into a display color happens outside this class.
     */
    @JsonProperty("color")
    public String color;

    public NutriScore() {
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getColor() {
        return this.color;
    }

    public final void setColor(String color) {
        this.color = color;
    }
}
