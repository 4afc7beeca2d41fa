/*
 * Jackson-bound restaurant with an id, cost center number, name, reservable seats, manager
 * contact, opening flag and an occupancy reading. toJson serializes the whole object with a new
 * Jackson mapper, and copyBasicInfo builds a reduced copy holding only the id and cost center
 * number. Jackson reads and writes the public annotated fields; the accessors wrap them.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class Restaurant {
    @JsonProperty("_id")
    public String id;

    @JsonProperty("costCenterNumber")
    public Integer costCenterNumber;

    @JsonProperty("name")
    public String name;

    @JsonProperty("reservableSeats")
    public Integer reservableSeats;

    @JsonProperty("manager")
    public ContactInfo manager;

    /**
     * Boxed Boolean, so a payload that omits the flag leaves null, which is distinct from false.
     */
    @JsonProperty("isOpened")
    public Boolean isOpened;

    @JsonProperty("occupancy")
    public Occupancy occupancy;

    public Restaurant() {
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final Integer getCostCenterNumber() {
        return this.costCenterNumber;
    }

    public final void setCostCenterNumber(Integer costCenterNumber) {
        this.costCenterNumber = costCenterNumber;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final Integer getReservableSeats() {
        return this.reservableSeats;
    }

    public final void setReservableSeats(Integer reservableSeats) {
        this.reservableSeats = reservableSeats;
    }

    public final ContactInfo getManager() {
        return this.manager;
    }

    public final void setManager(ContactInfo manager) {
        this.manager = manager;
    }

    public final void setOpened(Boolean isOpened) {
        this.isOpened = isOpened;
    }

    public final Occupancy getOccupancy() {
        return this.occupancy;
    }

    public final void setOccupancy(Occupancy occupancy) {
        this.occupancy = occupancy;
    }

    public final String toJson() {
        try {
            // Any JsonProcessingException is rethrown unchecked, so callers see it without a
            // throws clause.
            return new ObjectMapper(null, null, null).writeValueAsString(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies only id and costCenterNumber; name, seats, manager, isOpened and occupancy stay null
     * in the copy, so toJson on the copy writes those properties as null.
     */
    public final Restaurant copyBasicInfo() {
        Restaurant copy = new Restaurant();
        copy.setId(this.getId());
        copy.setCostCenterNumber(this.getCostCenterNumber());
        return copy;
    }

    // Rethrows any exception, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
