/*
 * Carries an image both as the string Jackson reads from "data" and as a decoded Android Bitmap
 * that Jackson never reads or writes.
 */
package app.model;

import android.graphics.Bitmap;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class ImageData {
    @JsonProperty("data")
    public String data;

    @JsonIgnore
    public Bitmap bitmap;

    public ImageData() {
    }

    public final String getData() {
        return this.data;
    }

    public final void setData(String data) {
        this.data = data;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
