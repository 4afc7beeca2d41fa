package app.news;

import app.model.News;

/**
 * Section item for a post image. Equality and hash use only the post, so items for equal posts
 * compare equal.
 */
public final class PostImageItem extends NewsItem {
    public final News post;

    public PostImageItem(News news) {
        super(null);
        l6.j_2.d(news, "post");
        this.post = news;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PostImageItem)) {
            return false;
        }
        return l6.j_2.a(this.post, ((PostImageItem) object).post);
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
