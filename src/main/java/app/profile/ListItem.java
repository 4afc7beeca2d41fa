package app.profile;

/**
 * Common base of the rows in the profile and reservation lists; it holds no state.
 */
public abstract class ListItem {
    public ListItem() {
    }

    public ListItem(l6.e_2 e2) {
    }
}
