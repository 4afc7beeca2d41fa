/*
 * Jackson-bound description of one menu dish as the server sends it. Every nutrition and price
 * value is kept as a raw string, so no number parsing or unit handling happens here and formatting
 * is left to whoever displays it. The dish refers to its picture only by an image id and carries a
 * nested nutrition score plus a list of attribute strings. Properties the class does not name are
 * skipped on read.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class Dish {
    /**
     * The server's key is "_id"; the Java field drops the underscore, so code and JSON names
     * differ here.
     */
    @JsonProperty("_id")
    public String id;

    @JsonProperty("title")
    public String title;

    @JsonProperty("description")
    public String description;

    @JsonProperty("additives")
    public String additives;

    @JsonProperty("allergens")
    public String allergens;

    /**
     * Keys kCal and kJoule are matched exactly as spelled; their accessors are getKCal and
     * getKJoule.
     */
    @JsonProperty("kCal")
    public String kCal;

    @JsonProperty("kJoule")
    public String kJoule;

    @JsonProperty("protein")
    public String protein;

    @JsonProperty("fat")
    public String fat;

    @JsonProperty("carbohydrates")
    public String carbohydrates;

    /**
     * A string, not a number: whatever text the server sends is stored as is, with no numeric
     * check.
     */
    @JsonProperty("price")
    public String price;

    /**
     * Only an identifier of the picture; no image bytes are held by this class.
     */
    @JsonProperty("imageId")
    public String imageId;

    @JsonProperty("attributes")
    public List<String> attributes;

    /**
     * Nested object with its own value and color strings; null when the payload has no score for
     * the dish.
     */
    @JsonProperty("nutriScore")
    public NutriScore nutriScore;

    public Dish() {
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

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getAdditives() {
        return this.additives;
    }

    public final void setAdditives(String additives) {
        this.additives = additives;
    }

    public final String getAllergens() {
        return this.allergens;
    }

    public final void setAllergens(String allergens) {
        this.allergens = allergens;
    }

    public final String getKCal() {
        return this.kCal;
    }

    public final void setKCal(String kCal) {
        this.kCal = kCal;
    }

    public final String getKJoule() {
        return this.kJoule;
    }

    public final void setKJoule(String kJoule) {
        this.kJoule = kJoule;
    }

    public final String getProtein() {
        return this.protein;
    }

    public final void setProtein(String protein) {
        this.protein = protein;
    }

    public final String getFat() {
        return this.fat;
    }

    public final void setFat(String fat) {
        this.fat = fat;
    }

    public final String getCarbohydrates() {
        return this.carbohydrates;
    }

    public final void setCarbohydrates(String carbohydrates) {
        this.carbohydrates = carbohydrates;
    }

    public final String getPrice() {
        return this.price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final String getImageId() {
        return this.imageId;
    }

    public final void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public final List<String> getAttributes() {
        return this.attributes;
    }

    public final void setAttributes(List<String> attributes) {
        this.attributes = attributes;
    }

    public final NutriScore getNutriScore() {
        return this.nutriScore;
    }

    public final void setNutriScore(NutriScore nutriScore) {
        this.nutriScore = nutriScore;
    }
}
