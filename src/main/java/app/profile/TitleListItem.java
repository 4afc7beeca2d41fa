/*
 * Row wrapping the title data that publishItems places first in the reservations list when a
 * header is set; equality and hashing follow that data.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import de.beltavan.henkel.gastronomy.view.TitleTextView;

public final class TitleListItem extends ListItem {
    public final TitleTextView.TitleTextData data;

    public TitleListItem(TitleTextView.TitleTextData data) {
        super(null);
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TitleListItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.data, ((TitleListItem) other).data);
    }

    @Override
    public int hashCode() {
        // data must be non-null, since its hashCode is called directly.
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        // Printed under the label TitleTextItem.
        StringBuilder builder = new StringBuilder("TitleTextItem(data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }
}
