/*
 * Wraps one News post as an image section for NewsSectionAdapter; the constructor rejects a null
 * post. Equality, hashing and toString all delegate to the post, so items that wrap equal posts
 * compare equal.
 */
package app.news;

import kotlin.jvm.internal.Intrinsics;
import app.model.News;

public final class PostImageItem extends NewsItem {
    public final News post;

    public PostImageItem(News post) {
        // Uses the base constructor that takes a marker argument; that constructor does nothing.
        super(null);
        Intrinsics.checkNotNullParameter(post, "post");
        this.post = post;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PostImageItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.post, ((PostImageItem) object).post);
    }

    @Override
    public int hashCode() {
        return this.post.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PostImageItem(post=");
        sb.append(this.post);
        sb.append(')');
        return sb.toString();
    }
}
