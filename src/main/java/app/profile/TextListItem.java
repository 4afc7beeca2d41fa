package app.profile;

/**
 * A text row compared by value: two rows are equal when their texts are equal.
 */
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
        return l6.j_2.a(this.text, ((TextListItem) other).text);
    }

    @Override
    public int hashCode() {
        // text must not be null, or hashCode throws.
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return g2.b_2.a(androidx.activity.result.a_2.a("TextItem(text="), this.text, ')');
    }
}
