package app.news;

/**
 * Base of the items shown by NewsAdapter. The marker argument is ignored.
 */
public abstract class NewsListItem {
    public NewsListItem(l6.e_2 marker) {}

    public NewsListItem() {}
}
