/*
 * Feeds a RecyclerView from a list of news rows, showing each PostItem with the post layout and
 * each TextItem with the text-item layout. getItemViewType picks the layout kind,
 * onCreateViewHolder inflates it, and onBindViewHolder fills it. Binding acts only when the holder
 * kind and the item kind match, so the view type and the holder class must stay in step. A bound
 * post gets a formatted date, a title that is shown or hidden, a card click listener that hands
 * the post to onPostClick, and an image load started through ContentCache. Callers replace items
 * and call a notify method themselves.
 */
package app.news;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.card.MaterialCardView;
import com.henkel.henkelgastronomy.R;

import de.beltavan.henkel.gastronomy.view.PostView;
import de.beltavan.henkel.gastronomy.view.TextItemView;

import java.util.TimeZone;

import com.henkel.henkelgastronomy.databinding.ViewPostBinding;
import app.model.News;
import app.ui.DateButtonClickListener;
import app.ui.PostImageBinder;
import app.usecase.ContentCache;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for the recycler view. Shows posts and text items and starts loading the post images.
 */
public final class NewsAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data is assigned. The observer
     * assigns the list by reference, so later changes to that list reach the screen only after a
     * notify call.
     */
    public List<? extends NewsListItem> items = EmptyList.INSTANCE;
    /**
     * Read at bind time and captured by each card's listener, so a new value reaches only rows
     * bound after the change. Nothing in this adapter assigns it.
     */
    public Function1<? super News, Unit> onPostClick;


    /**
     * Common base, so onBindViewHolder can cast any holder this adapter creates.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public NewsViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for rows inflated from view_text_item, view type 1.
     */
    public static final class TextViewHolder extends NewsViewHolder {
        public TextViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for rows inflated from view_post, view type 0.
     */
    public static final class PostViewHolder extends NewsViewHolder {
        public PostViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Returns 0 for PostItem and 1 for TextItem. Any other NewsListItem subtype throws
     * NoWhenBranchMatchedException, so a new row kind needs a branch here and in both methods
     * below.
     */
    @Override
    public int getItemViewType(int position) {
        NewsListItem item = items.get(position);
        int viewType;
        if (item instanceof PostItem) {
            viewType = 0;
        } else {
            if (!(item instanceof TextItem)) {
                throw new NoWhenBranchMatchedException();
            }
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        NewsViewHolder holder;
        if (viewType == 0) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_post, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            holder = new PostViewHolder(view);
        } else {
            // Every view type other than 0 falls through to the text layout, which relies on
            // getItemViewType returning only 0 or 1.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_text_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            holder = new TextViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder and item of different kinds, or a root view of an unexpected class, leaves the
        // row untouched. The catch passes the checked ParseException from date parsing through
        // sneakyThrow unchanged, so a malformed date string makes the bind throw instead of being
        // ignored.
        try {
            NewsViewHolder viewHolder = (NewsViewHolder) holder;
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            NewsListItem item = items.get(position);
            String dateText = null;
            TextItemView textItemView = null;
            if (viewHolder instanceof PostViewHolder && item instanceof PostItem) {
                PostItem postItem = (PostItem) item;
                Function1<? super News, Unit> onPostClick = this.onPostClick;
                Intrinsics.checkNotNullParameter(postItem, "postItem");
                View itemView = viewHolder.itemView;
                PostView postView;
                if (itemView instanceof PostView) {
                    postView = (PostView) itemView;
                } else {
                    postView = null;
                }
                if (postView != null) {
                    News post = postItem.post;
                    Intrinsics.checkNotNullParameter(post, "post");
                    postView.postModel = post;
                    View rootView = postView;
                    // missingId always holds the ID of the lookup in progress, so the exception at
                    // the end names the first child that was absent.
                    int missingId = R.id.cardView;
                    MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cardView);
                    if (cardView != null) {
                        missingId = R.id.imageView;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
                        if (imageView != null) {
                            missingId = R.id.textViewDate;
                            TextView textViewDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewDate);
                            if (textViewDate != null) {
                                missingId = R.id.textViewTitle;
                                TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
                                if (textViewTitle != null) {
                                    // The binding is built only after all four children were
                                    // found.
                                    ViewPostBinding binding = new ViewPostBinding((PostView) rootView, cardView, imageView, textViewDate, textViewTitle);
                                    String date = post.date;
                                    if (date != null) {
                                        // Expects year-month-day, a literal T,
                                        // hours:minutes:seconds.milliseconds and a literal Z. The
                                        // zone is forced to UTC so the time is read as UTC and not
                                        // in the device zone.
                                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                                Locale.getDefault());
                                        format.setTimeZone(TimeZone.getTimeZone("UTC"));
                                        Date parsedDate = format.parse(date);
                                        if (parsedDate != null) {
                                            // This formatter has no zone set, so it uses the
                                            // device default zone. Near midnight the day shown can
                                            // therefore differ from the UTC day. The month is
                                            // written out in full in the device locale.
                                            dateText = new SimpleDateFormat("dd. MMMM yyyy", Locale.getDefault()).format(parsedDate);
                                        }
                                    }
                                    // A null date leaves dateText null, which clears any text a
                                    // recycled row still shows.
                                    textViewDate.setText(dateText);
                                    textViewTitle.setText(post.getTitle());
                                    // A null title is
                                    // always hidden.
                                    if (post.getTitle() != null) {
                                        String title = post.getTitle();
                                        // A title that is empty or only whitespace is hidden with
                                        // GONE, so it takes up no space in the card.
                                        if (title == null || !StringsKt.isBlank(title)) {
                                            textViewTitle.setVisibility(View.VISIBLE);
                                        } else {
                                            textViewTitle.setVisibility(View.GONE);
                                        }
                                    } else {
                                        textViewTitle.setVisibility(View.GONE);
                                    }
                                    // The listener captures the onPostClick value read at the
                                    // start of this bind.
                                    cardView.setOnClickListener(new DateButtonClickListener(onPostClick, post));
                                    postView.postBinding = binding;
                                    Context context = postView.getContext();
                                    Intrinsics.checkNotNullExpressionValue(context, "context");
                                    // Started only after the text, visibility and listener are
                                    // set. PostImageBinder receives both the view and the post.
                                    ContentCache.loadPost(context, post, new PostImageBinder(postView, post));
                                    // Returning here skips the missing-view exception below, which
                                    // is reached only when a child lookup failed.
                                    return;
                                }
                            }
                        }
                    }
                    // The message names the resource of the first missing child.
                    String resourceName = rootView.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            } else if (viewHolder instanceof TextViewHolder && item instanceof TextItem) {
                TextItem textItem = (TextItem) item;
                Intrinsics.checkNotNullParameter(textItem, "textItem");
                View itemView = viewHolder.itemView;
                // A TextItem row whose view is not a TextItemView is left unbound.
                if (itemView instanceof TextItemView) {
                    textItemView = (TextItemView) itemView;
                }
                if (textItemView != null) {
                    textItemView.bindText(textItem.text);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Rethrows checked exceptions from date parsing without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), so the compiler sees that the path ends there.
        throw (T) thrown;
    }
}
