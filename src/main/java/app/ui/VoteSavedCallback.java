/*
 * Completion of a like request. The review sent with the request is captured at construction and
 * stored on the row only once the save succeeds. A failure resets the icon and the alpha to the
 * plain look.
 */
package app.ui;

import com.henkel.henkelgastronomy.R;
import com.henkel.henkelgastronomy.databinding.ViewDishBinding;

import app.model.DishReview;
import de.beltavan.henkel.gastronomy.view.DishView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of saving a like: the row keeps the saved review, so the next tap removes it; on an error
 * the row returns to the unliked look the tap had replaced.
 */
public final class VoteSavedCallback extends Lambda<Unit> implements Function1<Error, Unit> {
    public final ViewDishBinding binding;
    public final DishView dishView;
    public final DishReview review;

    public VoteSavedCallback(ViewDishBinding binding, DishView dishView, DishReview review) {
        super(1);
        this.binding = binding;
        this.dishView = dishView;
        this.review = review;
    }

    @Override
    public Unit invoke(Error error) {
        if (error == null) {
            // Stored only after success, so while the request is in flight the row still holds its
            // previous review.
            dishView.review = review;
        } else {
            binding.likeButton.setImageResource(R.drawable.icon_button_like);
            // On failure dishView.review is left as it was.
            binding.dislikeButton.setAlpha(1.0f);
        }
        return Unit.INSTANCE;
    }
}
