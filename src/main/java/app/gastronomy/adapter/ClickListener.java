/*
 * Serves as the one View.OnClickListener for ten targets. Each constructor stores a fixed type
 * code and its fragment or view as target, and onClick switches on that code, casts target back
 * and runs the matching action. Most actions are short navigation or view-model calls. The
 * reservation and review branches first resolve a user account from UserSession.currentUser or the
 * "user_use_case" shared preferences, then start a request with a callback. The like branch
 * updates the button at once and then saves or removes the vote through the view's
 * ReservationService.
 */
package app.gastronomy.adapter;

import com.fasterxml.jackson.databind.ObjectMapper;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.DynamicAnimation;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

import com.henkel.henkelgastronomy.R;

import app.api.ReservationRequest;
import app.api.ReviewCreateRequest;
import com.henkel.henkelgastronomy.databinding.ViewDishBinding;
import app.model.Dish;
import app.model.DishReview;
import app.model.Reservation;
import app.model.UserAccount;
import app.util.NavigationOptions;
import app.onboarding.ShowRestaurantsDirection;
import app.reservation.ReservationSummaryErrorHandler;
import app.reservation.ReservationSummaryViewModel;
import app.review.ReviewSubmitCallback;
import app.review.ReviewViewModel;
import app.ui.VoteRemovedCallback;
import app.ui.VoteSavedCallback;
import app.usecase.DefaultStateHolder;
import app.usecase.ReservationCreatedContinuation;
import app.usecase.ReservationService;
import app.usecase.CreateReservationCallback;
import app.usecase.UserSession;
import app.usecase.UserSession.UserAccountToken;
import app.util.KeyboardHelper;
import app.navigation.NavigationHelper;

import de.beltavan.henkel.gastronomy.ui.menu.DishDetailsFragment;
import de.beltavan.henkel.gastronomy.ui.menu.MenuFragment;
import de.beltavan.henkel.gastronomy.ui.news.NewsContentFragment;
import de.beltavan.henkel.gastronomy.ui.onboarding.OnboardingFragment;
import de.beltavan.henkel.gastronomy.ui.profile.LoginFragment;
import de.beltavan.henkel.gastronomy.ui.reservation.ReservationActivity;
import de.beltavan.henkel.gastronomy.ui.reservation.ReservationFragment;
import de.beltavan.henkel.gastronomy.ui.reservation.ReservationNameFragment;
import de.beltavan.henkel.gastronomy.ui.reservation.ReservationSuccessFragment;
import de.beltavan.henkel.gastronomy.ui.restaurant.RestaurantFragment;
import de.beltavan.henkel.gastronomy.ui.review.ReviewFragment;
import de.beltavan.henkel.gastronomy.view.DishView;

import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import lombok.SneakyThrows;

import androidx.fragment.app.Fragment;

// One listener class for several screens; type selects the action run on click.
public final class ClickListener implements View.OnClickListener {
    /**
     * Set only in the constructors, to a value from 0 to 9. Each value belongs to exactly one
     * target class, so the cast in onClick matches the object that was stored.
     */
    public final int type;
    /**
     * Kept as Object and cast back in onClick. The listener holds a reference to the fragment or
     * view for as long as the listener itself is held.
     */
    public final Object target;

    /**
     * Each constructor pairs one code with one target type, and the code decides which branch of
     * onClick runs; for example, a ReviewFragment gives 8, which runs the review submit branch.
     */
    public ClickListener(final DishDetailsFragment fragment) {
        type = 0;
        target = fragment;
    }

    public ClickListener(final MenuFragment fragment) {
        type = 1;
        target = fragment;
    }

    public ClickListener(final NewsContentFragment fragment) {
        type = 2;
        target = fragment;
    }

    public ClickListener(final OnboardingFragment fragment) {
        type = 3;
        target = fragment;
    }

    public ClickListener(final LoginFragment fragment) {
        type = 4;
        target = fragment;
    }

    public ClickListener(final ReservationFragment fragment) {
        type = 5;
        target = fragment;
    }

    public ClickListener(final ReservationNameFragment fragment) {
        type = 6;
        target = fragment;
    }

    public ClickListener(final ReservationSuccessFragment fragment) {
        type = 7;
        target = fragment;
    }

    public ClickListener(final ReviewFragment fragment) {
        type = 8;
        target = fragment;
    }

    /**
     * The only target that is a view rather than a fragment; its branch reads the view's binding,
     * dish and review fields.
     */
    public ClickListener(final DishView dishView) {
        type = 9;
        target = dishView;
    }

    @Override
    @SneakyThrows
    public final void onClick(final View view) {
        switch (type) {
            case 0: {
                final DishDetailsFragment fragment = (DishDetailsFragment) target;
                // Throws NullPointerException if the stored fragment is null, before its
                // NavController is looked up.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavigationHelper.findNavController(fragment).navigateUp();

                break;
            }
            case 1: {
                final Fragment fragment = (MenuFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final Context context = fragment.requireContext();
                // Starts ReservationActivity as a new activity built from the fragment's context,
                // instead of navigating inside the current graph.
                fragment.startActivity(new Intent(context, ReservationActivity.class));

                break;
            }
            case 2: {
                final NewsContentFragment fragment = (NewsContentFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavigationHelper.findNavController(fragment).navigateUp();

                break;
            }
            case 3: {
                final OnboardingFragment fragment = (OnboardingFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final RestaurantFragment.Context restaurantContext = RestaurantFragment.Context.ONBOARDING;
                final ShowRestaurantsDirection direction = new ShowRestaurantsDirection(restaurantContext);
                // The direction carries RestaurantFragment.Context.ONBOARDING, and
                // NavigationOptions.DEFAULT supplies the options for this move.
                NavigationHelper.findNavController(fragment).navigate(direction, NavigationOptions.DEFAULT);

                break;
            }
            case 4: {
                final LoginFragment fragment = (LoginFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The keyboard is hidden first, then login() runs with the fragment's context.
                KeyboardHelper.hideKeyboard(fragment);
                fragment.getViewModel().login(fragment.requireContext());

                break;
            }
            case 5: {
                final ReservationFragment fragment = (ReservationFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final ReservationSummaryViewModel viewModel = fragment.getViewModel();
                final Context context = fragment.requireContext();
                // Throws if the fragment returned no view model, before any loading state is set.
                Objects.requireNonNull(viewModel);
                // loadingEvent goes true before the user is resolved and the request starts; the
                // error handler below is built on this same view model.
                viewModel.loadingEvent.setValue(true);
                final ReservationSummaryErrorHandler errorHandler = new ReservationSummaryErrorHandler(viewModel);
                // The reservation is read from the static DefaultStateHolder.defaultReservation,
                // not from the fragment, so whatever is stored there at click time is what gets
                // sent.
                final Reservation reservation = DefaultStateHolder.defaultReservation;
                // The in-memory user wins. Preferences are read only when currentUser is null, so
                // after the first resolution this process does no file access or parsing here.
                UserAccount userAccount = UserSession.currentUser;
                // Loads the stored user, or creates and stores one with a random id
                if (userAccount == null) {
                    // Case 8 uses the same file name and key, so
                    // both flows read and write one stored user.
                    final SharedPreferences prefs = context.getSharedPreferences("user_use_case", Context.MODE_PRIVATE);
                    final String savedUser = prefs.getString("user_data", null);
                    if (savedUser == null) {
                        final UserAccount newUser = new UserAccount();
                        // randomUUID gives a 36-character text id of hex digits in groups of
                        // 8-4-4-4-12.
                        final String uuid = UUID.randomUUID().toString();
                        newUser.setId(uuid);
                        userAccount = newUser;
                        // apply() writes in the background. Setting UserSession.currentUser right
                        // after means later clicks in this process find the user without reading
                        // the file.
                        context.getSharedPreferences("user_use_case", Context.MODE_PRIVATE).edit().putString("user_data", new ObjectMapper(null, null, null).writeValueAsString(newUser)).apply();
                        UserSession.currentUser = newUser;
                    } else {
                        // Malformed stored JSON makes readValue throw here, and the exception
                        // leaves onClick before any request starts.
                        userAccount = new ObjectMapper(null, null, null).readValue(savedUser, new UserAccountToken());
                        UserSession.currentUser = userAccount;
                    }
                }
                // By this point userAccount is non-null, taken from memory, from preferences or as
                // a new account; the ReservationCreatedContinuation receives the error handler and
                // the context.
                new ReservationRequest(context, reservation, userAccount, 0).execute(context, new ReservationCreatedContinuation(errorHandler, context));

                break;
            }
            case 6: {
                final ReservationNameFragment fragment = (ReservationNameFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same order as login: the keyboard is hidden before submitName runs.
                KeyboardHelper.hideKeyboard(fragment);
                fragment.getViewModel().submitName();

                break;
            }
            case 7: {
                final ReservationSuccessFragment fragment = (ReservationSuccessFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only forwards the click to the view model; no fragment state is read here.
                fragment.getViewModel().emitSeatChoice();

                break;
            }
            case 8: {
                final ReviewFragment fragment = (ReviewFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final Dish dish = fragment.dish;
                // Without a dish the click is ignored, and neither loading nor submitted changes.
                if (dish == null)
                    break;

                final ReviewViewModel viewModel = fragment.getViewModel();
                final Context context = fragment.requireContext();
                Objects.requireNonNull(viewModel);
                // submitted is cleared before loading is raised and before the review fields are
                // filled.
                viewModel.submitted.setValue(false);

                viewModel.loading.setValue(true);
                // These setters change viewModel.review itself. dishReview below is the same
                // object, not a copy, so the filled fields are what the request sends.
                viewModel.review.setDishDescription(dish.getDescription());
                // The typed text and the dislike vote go with it.
                viewModel.review.setText(viewModel.reviewText.getValue());
                viewModel.review.setVote(-1);
                final DishReview dishReview = viewModel.review;
                final ReviewSubmitCallback callback = new ReviewSubmitCallback(viewModel, context);
                // Throws if the view model held no review object.
                Intrinsics.checkNotNullParameter(dishReview, "review");
                UserAccount userAccount = UserSession.currentUser;
                // Loads the stored user, or creates and stores one with a random id
                if (userAccount == null) {
                    final SharedPreferences prefs = context.getSharedPreferences("user_use_case", Context.MODE_PRIVATE);
                    final String savedUser = prefs.getString("user_data", null);
                    if (savedUser == null) {
                        final UserAccount newUser = new UserAccount();
                        final String uuid = UUID.randomUUID().toString();
                        newUser.setId(uuid);
                        userAccount = newUser;
                        context.getSharedPreferences("user_use_case", Context.MODE_PRIVATE).edit().putString("user_data", new ObjectMapper(null, null, null).writeValueAsString(newUser)).apply();
                        UserSession.currentUser = newUser;
                    } else {
                        userAccount = new ObjectMapper(null, null, null).readValue(savedUser, new UserAccountToken());
                        UserSession.currentUser = userAccount;
                    }
                }
                // ReviewSubmitCallback is wrapped in a CreateReservationCallback, which is what
                // the request receives.
                new ReviewCreateRequest(context, dishReview, dish, userAccount).execute(context, new CreateReservationCallback(callback));

                break;
            }
            case 9: {
                final DishView dishView = (DishView) target;
                Intrinsics.checkNotNullParameter(dishView, "this$0");
                final ViewDishBinding binding = dishView.binding;
                if (binding == null) {
                    // throwUninitializedPropertyAccessException throws, so the throw null after it
                    // is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // A review whose vote is -1 blocks the like button entirely. areEqual compares
                    // the vote with -1 as objects, so a vote of 1 passes on to the toggle below.
                    if (dishView.review != null && Intrinsics.areEqual(dishView.review.getVote(), -1)) {
                        break;
                    }
                    final Dish dish = dishView.dish;
                    if (dish == null) {
                        break;
                    }
                    // Any other existing review is treated as a like to undo: the icon returns to
                    // the unselected drawable, the dislike button goes back to full opacity, and
                    // removeVote is called.
                    if (dishView.review != null) {
                        final ImageButton likeButton = binding.likeButton;
                        likeButton.setImageResource(R.drawable.icon_button_like);
                        // The button shrinks to 0.75, and two springs pull X and Y scale back to
                        // 1.0. A damping ratio of 0.2, well under 1, makes each spring overshoot
                        // and oscillate before settling.
                        likeButton.setScaleX(0.75f);
                        likeButton.setScaleY(0.75f);
                        final SpringAnimation scaleUpButtonBouncinessOut = new SpringAnimation(likeButton, DynamicAnimation.SCALE_X, 1.0f);
                        scaleUpButtonBouncinessOut.getSpring().setDampingRatio(0.2f);
                        final SpringAnimation scaleUpButtonBounciness = new SpringAnimation(likeButton, DynamicAnimation.SCALE_Y, 1.0f);
                        scaleUpButtonBounciness.getSpring().setDampingRatio(0.2f);
                        scaleUpButtonBouncinessOut.start();
                        scaleUpButtonBounciness.start();

                        // These view changes happen before removeVote is called, so the button
                        // shows the new state before any result reaches VoteRemovedCallback.
                        binding.dislikeButton.setAlpha(1.0f);
                        final ReservationService dishState = dishView.reviewUseCase;
                        final Context context = dishView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        dishState.removeVote(context, dish, new VoteRemovedCallback(binding, dishView));
                    } else {
                        // No review yet: a new one is built with vote 1 and the dish's
                        // description, the selected icon is shown, and the same bounce plays.
                        final DishReview pendingReview = new DishReview();
                        pendingReview.setVote(1);
                        pendingReview.setDishDescription(dish.getDescription());
                        final ImageButton likeButton = binding.likeButton;
                        likeButton.setImageResource(R.drawable.icon_button_like_selected);
                        likeButton.setScaleX(0.75f);
                        likeButton.setScaleY(0.75f);
                        final SpringAnimation scaleUpButtonBouncinessOut = new SpringAnimation(likeButton, DynamicAnimation.SCALE_X, 1.0f);
                        scaleUpButtonBouncinessOut.getSpring().setDampingRatio(0.2f);
                        final SpringAnimation scaleUpButtonBounciness = new SpringAnimation(likeButton, DynamicAnimation.SCALE_Y, 1.0f);
                        scaleUpButtonBounciness.getSpring().setDampingRatio(0.2f);
                        scaleUpButtonBouncinessOut.start();
                        scaleUpButtonBounciness.start();

                        // The dislike button is dimmed to 0.3 opacity; in this listener, full
                        // opacity returns only in the remove branch above.
                        binding.dislikeButton.setAlpha(0.3f);
                        final ReservationService dishState = dishView.reviewUseCase;
                        final Context context = dishView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        // pendingReview goes both to saveVote and to VoteSavedCallback, so the
                        // callback gets the same object that was sent.
                        dishState.saveVote(context, pendingReview, dish, new VoteSavedCallback(binding, dishView, pendingReview));
                    }

                }
            }

        }
    }
}
