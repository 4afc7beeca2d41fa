/*
 * Feeds a RecyclerView from section items. Each PostImageItem becomes an image row whose picture
 * ContentCache loads into its ImageView, and each TitleTextItem becomes a title-text row bound
 * with its data. It follows the same three steps as NewsAdapter: getItemViewType picks 0 or 1,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the row only when
 * holder and item kinds agree. Callers replace sections; this class never changes the list.
 */
package app.news;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.NoWhenBranchMatchedException;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.henkel.henkelgastronomy.R;

import de.beltavan.henkel.gastronomy.view.PostImageView;
import de.beltavan.henkel.gastronomy.view.TitleTextView;

import app.model.News;
import app.ui.ImageBinder;
import app.usecase.ContentCache;

import java.util.List;

public final class NewsSectionAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so nothing is shown until callers assign sections.
     */
    public List<? extends NewsItem> sections = EmptyList.INSTANCE;

    /**
     * Common base, so onBindViewHolder can cast any holder created here.
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public SectionViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for rows inflated from view_post_image, view type 0.
     */
    public static final class ImageViewHolder extends SectionViewHolder {
        public ImageViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for rows inflated from view_title_text, view type 1.
     */
    public static final class TitleViewHolder extends SectionViewHolder {
        public TitleViewHolder(View view) {
            super(view);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Returns 0 for PostImageItem and 1 for TitleTextItem. Any other NewsItem throws, so a new
        // section kind needs a branch here and in both methods below.
        NewsItem section = sections.get(position);
        int viewType;
        if (section instanceof PostImageItem) {
            viewType = 0;
        } else {
            if (!(section instanceof TitleTextItem)) {
                throw new NoWhenBranchMatchedException();
            }
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SectionViewHolder holder;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_post_image, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            holder = new ImageViewHolder(view);
        } else {
            // Every type other than 0 inflates the title layout, which relies on getItemViewType
            // returning only 0 or 1.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_text, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            holder = new TitleViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder and section of different kinds, or a root view of an unexpected class, leaves
        // the row unbound.
        SectionViewHolder viewHolder = (SectionViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        NewsItem section = sections.get(position);
        TitleTextView titleTextView = null;
        // layout holds the row root in either branch and serves as the non-null check before
        // binding.
        ConstraintLayout layout = null;
        if (viewHolder instanceof ImageViewHolder && section instanceof PostImageItem) {
            PostImageItem postImageItem = (PostImageItem) section;
            Intrinsics.checkNotNullParameter(postImageItem, "postImageItem");
            View itemView = viewHolder.itemView;
            if (itemView instanceof PostImageView) {
                layout = (PostImageView) itemView;
            }
            if (layout != null) {
                News post = postImageItem.post;
                Intrinsics.checkNotNullParameter(post, "post");
                View rootView = layout;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
                if (imageView == null) {
                    // Fails with the resource name of the missing imageView child.
                    String resourceName = rootView.getResources().getResourceName(R.id.imageView);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                Context context = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // A load starts on every bind, including rebinds of a recycled row. ImageBinder
                // receives only the ImageView, not the post.
                ContentCache.loadPost(context, post, new ImageBinder(imageView));
            }
        } else if (viewHolder instanceof TitleViewHolder && section instanceof TitleTextItem) {
            TitleTextItem titleTextItem = (TitleTextItem) section;
            Intrinsics.checkNotNullParameter(titleTextItem, "titleTextItem");
            View itemView = viewHolder.itemView;
            if (itemView instanceof TitleTextView) {
                titleTextView = (TitleTextView) itemView;
                // layout is set only together with titleTextView, so the layout check below also
                // ensures titleTextView is not null.
                layout = titleTextView;
            }
            if (layout != null) {
                titleTextView.bind(titleTextItem.data);
            }
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}
