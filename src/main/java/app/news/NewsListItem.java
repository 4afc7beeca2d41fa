/*
 * Common stateless base for NewsAdapter rows, which PostItem and TextItem extend.
 */
package app.news;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NewsListItem {
    public NewsListItem(DefaultConstructorMarker marker) {}

    public NewsListItem() {}
}
