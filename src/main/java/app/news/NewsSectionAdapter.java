package app.news;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import c6.o_2;

import com.henkel.henkelgastronomy.R;

import de.beltavan.henkel.gastronomy.view.PostImageView;
import de.beltavan.henkel.gastronomy.view.TitleTextView;

import app.model.News;
import app.ui.ImageBinder;
import app.usecase.ContentCache;

import java.util.List;

/**
 * Adapter for post images and title texts, using the same two view type scheme as NewsAdapter.
 */
public final class NewsSectionAdapter extends RecyclerView.e_2 {
    public List<? extends NewsItem> sections = o_2.i;

    public static class SectionViewHolder extends RecyclerView.a0_2 {
        public SectionViewHolder(View view) {
            super(view);
        }
    }

    public static final class ImageViewHolder extends SectionViewHolder {
        public ImageViewHolder(View view) {
            super(view);
        }
    }

    public static final class TitleViewHolder extends SectionViewHolder {
        public TitleViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Post image items map to view type 0 and title text items to 1; any other item type throws.
     */
    @Override
    public int c(int position) {
        NewsItem section = sections.get(position);
        int viewType;
        if (section instanceof PostImageItem) {
            viewType = 0;
        } else {
            if (!(section instanceof TitleTextItem)) {
                throw new b6.e_2();
            }
            viewType = 1;
        }
        return viewType;
    }

    /**
     * Every view type other than 0 inflates the title text layout.
     */
    @Override
    public RecyclerView.a0_2 e(ViewGroup parent, int viewType) {
        l6.j_2.d(parent, "parent");
        SectionViewHolder holder;
        if (viewType == 0) {
            View view = com.google.android.material.datepicker.f_2.a(parent, R.layout.view_post_image, parent, false);
            l6.j_2.c(view, "view");
            holder = new ImageViewHolder(view);
        } else {
            View view = com.google.android.material.datepicker.f_2.a(parent, R.layout.view_title_text, parent, false);
            l6.j_2.c(view, "view");
            holder = new TitleViewHolder(view);
        }
        return holder;
    }

    @Override
    public void d(RecyclerView.a0_2 holder, int position) {
        SectionViewHolder viewHolder = (SectionViewHolder) holder;
        l6.j_2.d(viewHolder, "holder");
        NewsItem section = sections.get(position);
        TitleTextView titleTextView = null;
        ConstraintLayout layout = null;
        // A holder and item mismatch binds nothing rather than failing.
        if (viewHolder instanceof ImageViewHolder && section instanceof PostImageItem) {
            PostImageItem postImageItem = (PostImageItem) section;
            l6.j_2.d(postImageItem, "postImageItem");
            View itemView = viewHolder.a;
            if (itemView instanceof PostImageView) {
                layout = (PostImageView) itemView;
            }
            if (layout != null) {
                News post = postImageItem.post;
                l6.j_2.d(post, "post");
                View rootView = layout.getRootView();
                // The image view is the only required child; if it is absent, the exception names
                // its ID.
                ImageView imageView = (ImageView) c.f_2.f(rootView, R.id.imageView);
                if (imageView == null) {
                    String resourceName = rootView.getResources().getResourceName(R.id.imageView);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                PostImageView postImageView = (PostImageView) rootView;
                Context context = imageView.getContext();
                l6.j_2.c(context, "context");
                // The image load starts on every bind and targets the image view found above.
                ContentCache.loadPost(context, post, new ImageBinder(imageView));
            }
        } else if (viewHolder instanceof TitleViewHolder && section instanceof TitleTextItem) {
            TitleTextItem titleTextItem = (TitleTextItem) section;
            l6.j_2.d(titleTextItem, "titleTextItem");
            View itemView = viewHolder.a;
            if (itemView instanceof TitleTextView) {
                titleTextView = (TitleTextView) itemView;
                // layout serves as the found flag for both branches, so it must be set whenever
                // titleTextView is.
                layout = titleTextView;
            }
            if (layout != null) {
                titleTextView.bind(titleTextItem.data);
            }
        }
    }

    @Override
    public int a() {
        return sections.size();
    }
}
