/*
 * Row holding a single text string, compared and hashed by that text.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

public final class TextListItem extends SummaryItem {
    public final String text;

    public TextListItem(String text) {
        super(null);
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextListItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, ((TextListItem) other).text);
    }

    @Override
    public int hashCode() {
        // text must be non-null here, since hashCode is called on it directly.
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        // Printed under the label TextItem.
        return new StringBuilder("TextItem(text=").append(this.text).append(')').toString();
    }
}
