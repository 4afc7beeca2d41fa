package app.news;

import de.beltavan.henkel.gastronomy.ui.news.NewsFragment;

import java.util.Objects;

import app.model.News;

/**
 * Click handler that opens the content screen for a post.
 */
public final class PostNavigationHandler extends l6.k_2 implements k6.l_2 {
    public final NewsFragment fragment;

    public PostNavigationHandler(NewsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object h(Object obj) {
        invoke((News) obj);
        return b6.n_2.a;
    }

    /**
     * A null post is ignored. Otherwise the post is serialized to JSON for the navigation
     * argument, so News must stay serializable by this mapper.
     */
    private final void invoke(final News news) {
        if (news != null) {
            NewsFragment fragment = this.fragment;
            Objects.requireNonNull(fragment);
            String writeValueAsString = new s1.r_2(null, null, null).i(news);
            l6.j_2.c(writeValueAsString, "ObjectMapper().writeValueAsString(this)");
            l6.j_2.d(writeValueAsString, "postJson");
            NewsToContentAction newsToContentAction = new NewsToContentAction(writeValueAsString);
            c.l_2.m(c.l_2.j(fragment), newsToContentAction);
        }
    }
}
