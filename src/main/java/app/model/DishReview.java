/*
 * Jackson-bound review of a dish: free text, a description of the dish and a numeric vote.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class DishReview {
    @JsonProperty("dishDescription")
    public String dishDescription;

    @JsonProperty("text")
    public String text;

    /**
     * Boxed Integer, so a missing or null vote stays null instead of becoming 0; callers must
     * check before unboxing.
     */
    @JsonProperty("vote")
    public Integer vote;

    public DishReview() {
    }

    public final String getDishDescription() {
        return this.dishDescription;
    }

    public final void setDishDescription(String dishDescription) {
        this.dishDescription = dishDescription;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final Integer getVote() {
        return this.vote;
    }

    public final void setVote(Integer vote) {
        this.vote = vote;
    }
}
