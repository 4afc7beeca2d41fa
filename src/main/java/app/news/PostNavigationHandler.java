/*
 * Serves as the one-argument click callback that receives a News post. It serialises the post to
 * JSON with Jackson and navigates from the news fragment to the content screen, passing that
 * string as the argument. A null post does nothing. SneakyThrows lets a serialisation exception
 * escape unchecked.
 */
package app.news;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.fasterxml.jackson.databind.ObjectMapper;
import app.navigation.NavigationHelper;
import androidx.navigation.fragment.NavHostFragment;
import de.beltavan.henkel.gastronomy.ui.news.NewsFragment;

import java.util.Objects;

import lombok.SneakyThrows;

import app.model.News;

public final class PostNavigationHandler extends Lambda implements Function1 {
    public final NewsFragment fragment;

    public PostNavigationHandler(NewsFragment fragment) {
        // Passes an arity of 1 to the function base class, matching the single News argument.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((News) obj);
        return Unit.INSTANCE;
    }

    @SneakyThrows
    private final void invoke(final News post) {
        if (post != null) {
            NewsFragment fragment = this.fragment;
            Objects.requireNonNull(fragment);
            // A new ObjectMapper is built on each click.
            String postJson = new ObjectMapper(null, null, null).writeValueAsString(post);
            Intrinsics.checkNotNullExpressionValue(postJson, "ObjectMapper().writeValueAsString(this)");
            Intrinsics.checkNotNullParameter(postJson, "postJson");
            NewsToContentAction newsToContentAction = new NewsToContentAction(postJson);
            NavigationHelper.navigate(NavHostFragment.findNavController(fragment), newsToContentAction);
        }
    }
}
