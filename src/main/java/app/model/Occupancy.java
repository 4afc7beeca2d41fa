/*
 * Jackson-bound occupancy reading for a restaurant: a numeric value, a creation timestamp string
 * and the restaurant's id.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class Occupancy {
    @JsonProperty("_id")
    public String id;

    /**
     * Boxed Float so an absent value stays null; Jackson also accepts integer JSON numbers for it.
     */
    @JsonProperty("value")
    public Float value;

    /**
     * Timestamp left unparsed as a string; no conversion helper exists here.
     */
    @JsonProperty("created")
    public String created;

    /**
     * JSON key idRestaurant is exposed in Java as restaurantId, so both names must be kept in step
     * when either side changes.
     */
    @JsonProperty("idRestaurant")
    public String restaurantId;

    public Occupancy() {
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final Float getValue() {
        return this.value;
    }

    public final void setValue(Float value) {
        this.value = value;
    }

    public final String getCreated() {
        return this.created;
    }

    public final void setCreated(String created) {
        this.created = created;
    }

    public final String getRestaurantId() {
        return this.restaurantId;
    }

    public final void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }
}
