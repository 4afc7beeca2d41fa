/*
 * Row wrapping one TitleTextView.TitleTextData; equals, hashCode and toString all defer to that
 * data object.
 */
package app.gastronomy.adapter;

import de.beltavan.henkel.gastronomy.view.TitleTextView;

import kotlin.jvm.internal.Intrinsics;

public final class TitleTextItem extends ListItem {
    public final TitleTextView.TitleTextData data;

    public TitleTextItem(final TitleTextView.TitleTextData data) {
        super(null);
        // Stored without a null check. equals requires the other object to be a TitleTextItem, so
        // this row never equals a different row type that holds the same data.
        this.data = data;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TitleTextItem)) {
            return false;
        }
        final TitleTextItem that = (TitleTextItem) other;
        if (!Intrinsics.areEqual(this.data, that.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("TitleTextItem(data=").append(this.data).append(')');
        return builder.toString();
    }
}
