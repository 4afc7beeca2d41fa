/*
 * One class serves as three LiveData observers and as the swipe-to-refresh listener for the news
 * fragment, with kind choosing the observer role. Kind 1 puts a new row list into the fragment's
 * NewsAdapter and redraws it. Kind 2 shows an error in an alert dialog with an okay button. Any
 * other kind passes the refreshing flag to the swipe layout. onRefresh ignores kind and asks the
 * fragment's view model to reload with the fragment's context.
 */
package app.news;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.fragment.app.Fragment;
import android.app.AlertDialog;
import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.henkel.henkelgastronomy.databinding.FragmentNewsBinding;
import app.gastronomy.adapter.AlertDialogFactory;
import app.gastronomy.adapter.SwipeRefreshUtilsKt;
import app.model.GenericAlert;

import com.henkel.henkelgastronomy.R;

import de.beltavan.henkel.gastronomy.ui.news.NewsFragment;

import java.util.List;

public final class NewsRefreshObserver implements SwipeRefreshLayout.OnRefreshListener, Observer {
    /**
     * Each branch casts value to a different type, so kind must match the LiveData this instance
     * observes.
     */
    public final int kind;
    public final NewsFragment fragment;

    public NewsRefreshObserver(NewsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // kind 1 updates the list, kind 2 shows an error dialog, any other kind shows the refresh state
    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 1:
                {
                    NewsFragment fragment = this.fragment;
                    List items = (List) value;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // If the adapter does not exist yet, the update is dropped, not queued.
                    NewsAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        Intrinsics.checkNotNullExpressionValue(items, "items");
                        adapter.items = items;
                        // Every row is redrawn, because no difference between the old and new
                        // lists is computed.
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
            case 2:
                {
                    Fragment fragment = this.fragment;
                    GenericAlert error = (GenericAlert) value;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // getContext is null when the fragment is not attached; no dialog is shown
                    // then.
                    Context context = fragment.getContext();
                    Intrinsics.checkNotNullExpressionValue(error, "error");
                    int title = error.getTitleRes();
                    int message = error.getMessageRes();
                    Integer okayTitle = R.string.generic_button_okay_title;
                    if (context != null) {
                        AlertDialog.Builder builder = AlertDialogFactory.buildMessageDialog(context, title, message);
                        if (okayTitle != null) {
                            // A null listener means the button only closes the dialog.
                            builder.setPositiveButton(okayTitle.intValue(), null);
                        }
                        builder.create().show();
                    }
                    return;
                }
            default:
                {
                    NewsFragment fragment = this.fragment;
                    Boolean refreshing = (Boolean) value;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FragmentNewsBinding binding = fragment.binding;
                    // binding must be set before the first refreshing value arrives; otherwise
                    // this throws the uninitialised-property exception.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SwipeRefreshUtilsKt.updateRefreshing(refreshing, "indicateRefresh", binding.swipeRefreshLayout);
                    return;
                }
        }
    }

    @Override
    public void onRefresh() {
        NewsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireContext throws when the fragment is not attached, so a refresh after detaching
        // fails with an exception.
        fragment.getViewModel().loadNews(fragment.requireContext());
    }
}
