package app.news;

/**
 * List item with plain text, such as the no-news message. Equality and hash use only the text.
 */
public final class TextItem extends NewsListItem {
    public final String text;

    public TextItem(String str) {
        super(null);
        this.text = str;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TextItem)) {
            return false;
        }
        return l6.j_2.a(this.text, ((TextItem) object).text);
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
