/*
 * Completion of an unlike request that changes the row on one path only. Success clears the stored
 * review. Failure restores the selected like icon and the dimmed dislike button.
 */
package app.ui;

import com.henkel.henkelgastronomy.R;
import com.henkel.henkelgastronomy.databinding.ViewDishBinding;

import de.beltavan.henkel.gastronomy.view.DishView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of removing a like: the row forgets the review, so the next tap likes again; on an error
 * the row returns to the liked look the tap had replaced.
 */
public final class VoteRemovedCallback extends Lambda<Unit> implements Function1<Error, Unit> {
    public final ViewDishBinding binding;
    public final DishView dishView;

    public VoteRemovedCallback(ViewDishBinding binding, DishView dishView) {
        super(1);
        this.binding = binding;
        this.dishView = dishView;
    }

    @Override
    public Unit invoke(Error error) {
        if (error == null) {
            dishView.review = null;
        } else {
            binding.likeButton.setImageResource(R.drawable.icon_button_like_selected);
            // Only the icon and the alpha are restored; dishView.review keeps its old value on
            // failure, so the row still holds the liked review.
            binding.dislikeButton.setAlpha(0.3f);
        }
        return Unit.INSTANCE;
    }
}
