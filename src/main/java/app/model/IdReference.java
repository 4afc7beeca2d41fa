package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Binds "_id" and the closure's "text" (read as getNullValue); other properties are ignored.
 */
@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class IdReference {
    @JsonProperty("_id")
    public String id;

    @JsonProperty("text")
    public String text;

    public IdReference() {
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getNullValue() {
        return this.text;
    }
}
