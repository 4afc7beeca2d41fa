/*
 * Jackson-bound news item with id, title, date and text, all kept as strings exactly as received.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class News {
    @JsonProperty("_id")
    public String id;

    @JsonProperty("title")
    public String title;

    /**
     * Unlike the range and slot classes, this class has no parsing helper, so the date stays the
     * server's string and any conversion happens outside it.
     */
    @JsonProperty("date")
    public String date;

    @JsonProperty("text")
    public String text;

    public News() {
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
