/*
 * Wraps one News post as a list row for NewsAdapter; the constructor rejects null. Equality and
 * hashing delegate to the post, so rows for equal posts compare equal.
 */
package app.news;

import kotlin.jvm.internal.Intrinsics;
import app.model.News;

public final class PostItem extends NewsListItem {
    public final News post;

    public PostItem(News post) {
        super(null);
        Intrinsics.checkNotNullParameter(post, "post");
        this.post = post;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PostItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.post, ((PostItem) object).post);
    }

    @Override
    public int hashCode() {
        return this.post.hashCode();
    }

    @Override
    public String toString() {
        return "PostItem(post=" + this.post + ')';
    }
}
