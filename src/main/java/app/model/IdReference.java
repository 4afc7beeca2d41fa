package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Binds only "_id"; every other property of the incoming object is ignored.
 */
@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class IdReference {
    @JsonProperty("_id")
    public String id;

    public IdReference() {
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getNullValue() {
        return null;
    }
}
