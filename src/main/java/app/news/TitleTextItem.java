/*
 * A section item that carries the TitleTextData which NewsSectionAdapter passes to
 * TitleTextView.bind. Equality, hashing and toString all delegate to that data object, so its own
 * equals decides whether two items match.
 */
package app.news;

import kotlin.jvm.internal.Intrinsics;

public final class TitleTextItem extends NewsItem {
    public final de.beltavan.henkel.gastronomy.view.TitleTextView.TitleTextData data;

    public TitleTextItem(de.beltavan.henkel.gastronomy.view.TitleTextView.TitleTextData data) {
        super(null);
        this.data = data;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TitleTextItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.data, ((TitleTextItem) object).data);
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TitleTextItem(data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
