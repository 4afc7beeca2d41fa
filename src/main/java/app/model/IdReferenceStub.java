package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Binds only "_id". getNullValue and getNullLabel always return null, whatever id holds.
 */
@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class IdReferenceStub {
    @JsonProperty("_id")
    public String id;

    public IdReferenceStub() {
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

    public final String getNullLabel() {
        return null;
    }
}
