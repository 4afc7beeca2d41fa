/*
 * Loads the news list and exposes it as row items, error alerts and a refreshing flag for the
 * fragment to observe. loadNews sets refreshing to true and runs a NewsRequest. Its callback
 * clears refreshing, then either emits a GenericAlert or turns the loaded posts into PostItem
 * rows. When there are no posts it emits one TextItem holding the no-news text instead. posts
 * keeps the result of the last successful load.
 */
package app.news;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;
import android.app.Application;
import android.content.Context;


import com.henkel.henkelgastronomy.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.api.NewsRequest;
import app.util.EventLiveData;
import app.model.GenericAlert;
import app.model.News;
import app.usecase.NewsListContinuation;

public final class NewsListViewModel extends AndroidViewModel {
    public final MutableLiveData<List<NewsListItem>> items = new MutableLiveData<>();
    public final EventLiveData<GenericAlert> errors = new EventLiveData<>();
    public final EventLiveData<Boolean> refreshing = new EventLiveData<>();
    public boolean loading;
    public List<News> posts = new ArrayList<>();

    public NewsListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void loadNews(Context context) {
        // Set before the request starts, so observers see true before the callback can clear it.
        refreshing.setValue(Boolean.TRUE);
        // Receives the loaded posts or the error of the request
        final class LoadCallback extends Lambda implements Function2 {
            @Override
            public Object invoke(Object result, Object failure) {
                List loadedPosts = (List) result;
                Error error = (Error) failure;
                // Cleared first, on both the error path and the success path.
                NewsListViewModel.this.refreshing.setValue(Boolean.FALSE);
                if (error != null) {
                    // On error, posts and items keep their previous values; only an alert is
                    // emitted.
                    NewsListViewModel.this.errors.setValue(new GenericAlert(0, 0, 3));
                } else {
                    NewsListViewModel viewModel = NewsListViewModel.this;
                    viewModel.posts = loadedPosts;
                    ArrayList listItems = new ArrayList<>();
                    Collection currentPosts = viewModel.posts;
                    // A null or empty result becomes a single TextItem, so the list is never empty
                    // after a success. For example, 0 posts give 1 text row and 3 posts give 3
                    // PostItem rows.
                    if (currentPosts == null || currentPosts.isEmpty()) {
                        String noNewsText = context.getString(R.string.news_no_news);
                        Intrinsics.checkNotNullExpressionValue(noNewsText, "context.getString(R.string.news_no_news)");
                        listItems.add(new TextItem(noNewsText));
                    } else {
                        Iterable postsIterable = viewModel.posts;
                        if (postsIterable != null) {
                            // Presizes the list to the post count, or to 10 when the size is not
                            // known.
                            int capacity = CollectionsKt.collectionSizeOrDefault(postsIterable, 10);
                            ArrayList postItems = new ArrayList<>(capacity);
                            for (News post : (Iterable<News>) postsIterable) {
                                postItems.add(new PostItem(post));
                            }
                            listItems.addAll(postItems);
                        }
                    }
                    // LiveData.setValue must run on the main thread, so this callback has to be
                    // delivered there.
                    viewModel.items.setValue(listItems);
                }
                return Unit.INSTANCE;
            }

            public LoadCallback() {
                super(2);
            }
        }
        LoadCallback callback = new LoadCallback();
        // The same context builds the request and, later, supplies the no-news string inside the
        // callback.
        new NewsRequest(context).execute(context, new NewsListContinuation(callback));
    }
}
