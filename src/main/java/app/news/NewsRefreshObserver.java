package app.news;

import android.app.AlertDialog;
import android.content.Context;

import androidx.lifecycle.s_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.FragmentNewsBinding;
import app.gastronomy.adapter.AlertDialogFactory;
import app.gastronomy.adapter.SwipeRefreshUtilsKt;
import app.model.GenericAlert;

import com.henkel.henkelgastronomy.R;

import de.beltavan.henkel.gastronomy.ui.news.NewsFragment;

import java.util.List;

/**
 * One class serves three observers and the refresh listener; kind picks the behavior.
 */
public final class NewsRefreshObserver implements SwipeRefreshLayout.h_2, s_2 {
    public final int kind;
    public final NewsFragment fragment;

    public NewsRefreshObserver(NewsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // kind 1 updates the list, kind 2 shows an error dialog, any other kind shows the refresh state
    @Override
    public void b(Object obj) {
        switch (kind) {
            case 1:
                {
                    NewsFragment fragment = this.fragment;
                    List list = (List) obj;
                    l6.j_2.d(fragment, "this$0");
                    NewsAdapter adapter = fragment.adapter;
                    // Updates arriving before the adapter exists are dropped.
                    if (adapter != null) {
                        l6.j_2.c(list, "items");
                        // The list reference is swapped in, not copied, and replaces the previous
                        // items entirely.
                        adapter.items = list;
                        adapter.a.b();
                    }
                    return;
                }
            case 2:
                {
                    androidx.fragment.app.n_2 fragment = this.fragment;
                    GenericAlert error = (GenericAlert) obj;
                    l6.j_2.d(fragment, "this$0");
                    Context context = fragment.i();
                    l6.j_2.c(error, "error");
                    int title = error.getTitle();
                    int message = error.getMessage();
                    Integer okayTitle = R.string.generic_button_okay_title;
                    // No dialog is shown while the context is null.
                    if (context != null) {
                        AlertDialog.Builder builder = AlertDialogFactory.createBuilder(context, title, message);
                        if (okayTitle != null) {
                            builder.setPositiveButton(okayTitle.intValue(), null);
                        }
                        builder.create().show();
                    }
                    return;
                }
            default:
                {
                    NewsFragment fragment = this.fragment;
                    Boolean refreshing = (Boolean) obj;
                    l6.j_2.d(fragment, "this$0");
                    FragmentNewsBinding binding = fragment.binding;
                    // The binding must exist by the time refresh state arrives; otherwise this
                    // throws.
                    if (binding == null) {
                        l6.j_2.i("binding");
                        throw null;
                    }
                    SwipeRefreshUtilsKt.applyRefreshing(refreshing, "indicateRefresh", binding.swipeRefreshLayout);
                    return;
                }
        }
    }

    /**
     * Pull to refresh reloads the news through the fragment's view model.
     */
    @Override
    public void a() {
        NewsFragment fragment = this.fragment;
        l6.j_2.d(fragment, "this$0");
        fragment.getViewModel().loadNews(fragment.S());
    }
}
