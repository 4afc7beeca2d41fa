/*
 * Applies the loaded review of a dish row. The review is stored on the view, its vote is read, and
 * two flags derived from the vote set the button icons, the button alphas and the visibility of
 * the review card.
 */
package app.ui;

import android.view.View;

import app.model.DishReview;

import com.henkel.henkelgastronomy.R;
import com.henkel.henkelgastronomy.databinding.ViewDishBinding;

import de.beltavan.henkel.gastronomy.view.DishView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the user's own vote on a dish row: 1 is a like, -1 a dislike with a written review. No
 * review (or an error) leaves both buttons plain.
 */
public final class DishLoadCallback extends Lambda<Unit> implements Function2<DishReview, Error, Unit> {
    public final DishView view;
    public final ViewDishBinding binding;

    public DishLoadCallback(final DishView view, final ViewDishBinding binding) {
        super(2);
        this.view = view;
        this.binding = binding;
    }

    @Override
    public Unit invoke(DishReview review, Error error) {
        // The like button reads review to decide between liking and unliking.
        view.review = review;
        // A null review and a review with no vote both give a null vote, so neither flag is set.
        final Integer vote = review == null ? null : review.getVote();
        // Any vote other than 1 or -1, for example 0, also leaves both flags false.
        final boolean liked = vote != null && vote == 1;
        final boolean disliked = vote != null && vote == -1;
        binding.likeButton.setImageResource(liked ? R.drawable.icon_button_like_selected : R.drawable.icon_button_like);
        // The opposite button is dimmed to 0.3: a like dims the dislike button and a dislike dims
        // the like button. With no vote, both stay at full alpha.
        binding.likeButton.setAlpha(disliked ? 0.3f : 1.0f);
        binding.dislikeButton.setImageResource(disliked ? R.drawable.icon_button_dislike_selected : R.drawable.icon_button_dislike);
        binding.dislikeButton.setAlpha(liked ? 0.3f : 1.0f);
        // GONE rather than INVISIBLE, so for a like or no vote the review card also takes no space
        // in the row.
        binding.cardViewReviewContainer.setVisibility(disliked ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
