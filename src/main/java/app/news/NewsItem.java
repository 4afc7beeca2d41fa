/*
 * Common stateless base for the section items that NewsSectionAdapter and NewsViewModel hold.
 */
package app.news;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NewsItem {
    public NewsItem(DefaultConstructorMarker marker) {}

    public NewsItem() {}
}
