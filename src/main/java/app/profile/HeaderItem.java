/*
 * Singleton row marker with no data; ProfileAdapter recognises it only by its class. toString
 * returns a fixed name because there are no fields to show.
 */
package app.profile;

/**
 * The profile's first row: the preferred restaurant, which opens the restaurant list when tapped.
 */
public final class HeaderItem extends ProfileItem {
    public static final HeaderItem INSTANCE = new HeaderItem();

    private HeaderItem() {
        super(null);
    }

    @Override
    public String toString() {
        return "HeaderItem";
    }
}
