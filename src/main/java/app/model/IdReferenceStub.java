/*
 * Read-mostly reference: only the id has a setter, so title and text reach the object through
 * their public annotated fields, as Jackson fills them.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Binds "_id" and the special offer's "title" (getNullLabel) and "text" (getNullValue).
 */
@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class IdReferenceStub {
    /**
     * Exposed as getId and setId while the JSON key keeps its leading underscore.
     */
    @JsonProperty("_id")
    public String id;

    @JsonProperty("title")
    public String title;

    @JsonProperty("text")
    public String text;

    public IdReferenceStub() {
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

    /**
     * No fallback is applied: returns the bound title, or null when the payload had none.
     */
    public final String getNullLabel() {
        return this.title;
    }
}
