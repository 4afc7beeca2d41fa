/*
 * Row that wraps the title data shown at the top of the list; the adapter binds it into a title
 * text view.
 */
package app.reservation;

import de.beltavan.henkel.gastronomy.view.TitleTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TitleTextItem extends ListItem {
    @NotNull
    public final TitleTextView.TitleTextData data;

    public TitleTextItem(@NotNull TitleTextView.TitleTextData data) {
        super((DefaultConstructorMarker) null);
        this.data = data;
    }

    /**
     * Equality and hash both delegate to the wrapped data, so two rows are equal exactly when
     * their data is.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TitleTextItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.data, ((TitleTextItem) other).data);
    }

    public int hashCode() {
        return this.data.hashCode();
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TitleTextItem(data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
