package app.news;

/**
 * Base of the items shown by NewsSectionAdapter. The marker argument is ignored.
 */
public abstract class NewsItem {
    public NewsItem(l6.e_2 marker) {}

    public NewsItem() {}
}
