/*
 * A NewsAdapter row that holds plain text, such as the no-news message built in NewsListViewModel.
 * Equality and hashing follow the text alone.
 */
package app.news;

import kotlin.jvm.internal.Intrinsics;

public final class TextItem extends NewsListItem {
    public final String text;

    public TextItem(String text) {
        super(null);
        this.text = text;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TextItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, ((TextItem) object).text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return "TextItem(text=" + this.text + ')';
    }
}
