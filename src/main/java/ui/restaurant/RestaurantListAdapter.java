/*
 * Feeds a RecyclerView with two row kinds: title rows, and restaurant rows that show up to two
 * restaurant cards each. getItemViewType maps each item class to a view type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder binds the item's data into it. The items list
 * and clickListener are public fields set from outside; after replacing items the caller must call
 * notifyDataSetChanged, as RestaurantUiCallback does. Each restaurant card shows a name, an
 * optional occupancy bar, a closed label, and an image loaded through ContentCache.
 */
package ui.restaurant;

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

import app.model.Occupancy;
import app.model.Restaurant;
import app.ui.RestaurantClickListener;
import app.ui.RestaurantImageBinder;
import app.ui.RestaurantMainImageBinder;
import app.usecase.ContentCache;



import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.henkel.henkelgastronomy.R;

import com.henkel.henkelgastronomy.databinding.ViewRestaurantBinding;

import de.beltavan.henkel.gastronomy.view.RestaurantView;
import de.beltavan.henkel.gastronomy.view.TitleTextView;

import java.util.List;


public final class RestaurantListAdapter extends RecyclerView.Adapter<RestaurantListAdapter.BaseViewHolder> {
    /**
     * It is read on each bind and handed to new card click listeners, so replacing it only affects
     * rows bound afterwards.
     */
    public Function1 clickListener;
    /**
     * Starts as an empty list, so the adapter reports zero rows until items are assigned.
     */
    public List<? extends RestaurantListItem> items = EmptyList.INSTANCE;

    @Override
    public int getItemCount() {
        // There is one adapter position per list item, so a RestaurantDataItem with two
        // restaurants is still a single row.
        return this.items.size();
    }

    /**
     * View type 0 means a title row and 1 a restaurant row; onCreateViewHolder must map the same numbers. Any
     * other item class throws.
     */
    @Override
    public int getItemViewType(int position) {
        RestaurantListItem item = this.items.get(position);
        if (item instanceof TitleTextItem) {
            return 0;
        }
        if (item instanceof RestaurantDataItem) {
            return 1;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any view type other than 0 inflates the restaurant layout. Both inflations pass
        // attachToRoot false, because RecyclerView attaches rows itself.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_text, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new TitleViewHolder(view);
        }
        View restaurantRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_restaurant, parent, false);
        Intrinsics.checkNotNullExpressionValue(restaurantRow, "view");
        return new RestaurantViewHolder(restaurantRow);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Both the holder class and the item class are checked. A mismatch binds nothing and
        // leaves the recycled view showing its old content.
        RestaurantListItem item = this.items.get(position);
        if ((holder instanceof RestaurantViewHolder) && (item instanceof RestaurantDataItem)) {
            RestaurantViewHolder restaurantViewHolder = (RestaurantViewHolder) holder;
            RestaurantDataItem restaurantDataItem = (RestaurantDataItem) item;
            Function1<? super Restaurant, Unit> clickListener = this.clickListener;
            Intrinsics.checkNotNullParameter(restaurantDataItem, "restaurantDataItem");
            View view = restaurantViewHolder.itemView;
            // A restaurant row whose root is not a RestaurantView is left unbound.
            RestaurantView restaurantView = view instanceof RestaurantView ? (RestaurantView) view : null;
            if (restaurantView != null) {
                Restaurant leftRestaurant = restaurantDataItem.left;
                Restaurant rightRestaurant = restaurantDataItem.right;
                boolean showStats = restaurantDataItem.showStats;
                // rootView is the same object as restaurantView, typed as View for the child
                // lookups.
                View rootView = restaurantView;
                // id always holds the id currently being looked up, so the exception below names
                // the first view that is missing.
                int id = R.id.cardViewLeft;
                // Children are looked up in a fixed order. The first one not found ends the chain
                // and falls through to the exception after the nested blocks.
                MaterialCardView cardViewLeft = ViewBindings.findChildViewById(rootView, R.id.cardViewLeft);
                if (cardViewLeft != null) {
                    id = R.id.cardViewRight;
                    MaterialCardView cardViewRight = ViewBindings.findChildViewById(rootView, R.id.cardViewRight);
                    if (cardViewRight != null) {
                        id = R.id.imageViewLeft;
                        ImageView imageViewLeft = ViewBindings.findChildViewById(rootView, R.id.imageViewLeft);
                        if (imageViewLeft != null) {
                            id = R.id.imageViewRight;
                            ImageView imageViewRight = ViewBindings.findChildViewById(rootView, R.id.imageViewRight);
                            if (imageViewRight != null) {
                                id = R.id.progressBarLeft;
                                LinearProgressIndicator progressBarLeft = ViewBindings.findChildViewById(rootView, R.id.progressBarLeft);
                                if (progressBarLeft != null) {
                                    id = R.id.progressBarRight;
                                    LinearProgressIndicator progressBarRight = ViewBindings.findChildViewById(rootView, R.id.progressBarRight);
                                    if (progressBarRight != null) {
                                        id = R.id.textViewClosedLeft;
                                        TextView textViewClosedLeft = ViewBindings.findChildViewById(rootView, R.id.textViewClosedLeft);
                                        if (textViewClosedLeft != null) {
                                            id = R.id.textViewClosedRight;
                                            TextView textViewClosedRight = ViewBindings.findChildViewById(rootView, R.id.textViewClosedRight);
                                            if (textViewClosedRight != null) {
                                                id = R.id.textViewLeft;
                                                TextView textViewLeft = ViewBindings.findChildViewById(rootView, R.id.textViewLeft);
                                                if (textViewLeft != null) {
                                                    id = R.id.textViewRight;
                                                    TextView textViewRight = ViewBindings.findChildViewById(rootView, R.id.textViewRight);
                                                    if (textViewRight != null) {
                                                        // The binding is built to hand the found views to
                                                        // the image binders below.
                                                        ViewRestaurantBinding binding = new ViewRestaurantBinding((RestaurantView) rootView, cardViewLeft, cardViewRight, imageViewLeft, imageViewRight, progressBarLeft, progressBarRight, textViewClosedLeft, textViewClosedRight, textViewLeft, textViewRight);
                                                        // The shown restaurants are also stored on the view
                                                        // itself.
                                                        restaurantView.leftRestaurant = leftRestaurant;
                                                        restaurantView.rightRestaurant = rightRestaurant;
                                                        // Each card starts INVISIBLE, which keeps its space
                                                        // in the row, and becomes VISIBLE only when its
                                                        // restaurant is non-null. A row with one restaurant
                                                        // therefore leaves an empty slot on the right.
                                                        cardViewLeft.setVisibility(View.INVISIBLE);
                                                        // The click listener is set before the null check,
                                                        // so it is attached even when the slot is empty.
                                                        cardViewLeft.setOnClickListener(new RestaurantClickListener(clickListener, leftRestaurant, 0));
                                                        if (leftRestaurant != null) {
                                                            textViewLeft.setText(leftRestaurant.getName());
                                                            cardViewLeft.setVisibility(View.VISIBLE);
                                                            // The bar and closed label appear only when stats
                                                            // are requested and the restaurant has an occupancy;
                                                            // otherwise both are GONE.
                                                            if (showStats && leftRestaurant.getOccupancy() != null) {
                                                                progressBarLeft.setVisibility(View.VISIBLE);
                                                                // isOpened null counts as open; only an explicit
                                                                // FALSE shows the closed label.
                                                                if (!Intrinsics.areEqual(leftRestaurant.isOpened, Boolean.FALSE)) {
                                                                    textViewClosedLeft.setVisibility(View.GONE);
                                                                    int[] leftColors = new int[1];
                                                                    Occupancy occupancy = leftRestaurant.getOccupancy();
                                                                    // colorFor receives the raw occupancy value, which
                                                                    // may be null, and its result becomes the single
                                                                    // indicator color.
                                                                    leftColors[0] = restaurantView.colorFor(occupancy == null ? null : occupancy.getValue());
                                                                    progressBarLeft.setIndicatorColor(leftColors);
                                                                    Occupancy leftOccupancy = leftRestaurant.getOccupancy();
                                                                    Float leftValue;
                                                                    float leftProgress;
                                                                    // Progress is the occupancy value times 100,
                                                                    // truncated to int. A value of 0.5 gives 50, and a
                                                                    // missing value falls back to 1.0, which gives a
                                                                    // full bar of 100.
                                                                    if (leftOccupancy != null && (leftValue = leftOccupancy.getValue()) != null) {
                                                                        leftProgress = leftValue;
                                                                    } else {
                                                                        leftProgress = 1.0f;
                                                                    }
                                                                    progressBarLeft.setProgress((int) (leftProgress * 100));
                                                                } else {
                                                                    // A closed restaurant gets a full bar colored as for
                                                                    // value 1.0.
                                                                    textViewClosedLeft.setVisibility(View.VISIBLE);
                                                                    progressBarLeft.setIndicatorColor(restaurantView.colorFor(Float.valueOf(1.0f)));
                                                                    progressBarLeft.setProgress(100);
                                                                }
                                                            } else {
                                                                progressBarLeft.setVisibility(View.GONE);
                                                                textViewClosedLeft.setVisibility(View.GONE);
                                                            }
                                                            // The old bitmap is cleared first, so a recycled row
                                                            // does not show the previous restaurant's image
                                                            // while the new one loads.
                                                            imageViewLeft.setImageBitmap(null);
                                                            Context context = restaurantView.getContext();
                                                            Intrinsics.checkNotNullExpressionValue(context, "context");
                                                            // The left image goes through
                                                            // RestaurantMainImageBinder, with the same binding
                                                            // as the right side.
                                                            ContentCache.loadRestaurant(context, leftRestaurant, new RestaurantMainImageBinder(restaurantView, leftRestaurant, binding));
                                                        }
                                                        // The right card repeats the left card's steps with
                                                        // its own views.
                                                        cardViewRight.setVisibility(View.INVISIBLE);
                                                        cardViewRight.setOnClickListener(new RestaurantClickListener(clickListener, rightRestaurant, 1));
                                                        if (rightRestaurant != null) {
                                                            textViewRight.setText(rightRestaurant.getName());
                                                            cardViewRight.setVisibility(View.VISIBLE);
                                                            // The same rule applies here: stats need showStats
                                                            // and an occupancy.
                                                            if (showStats && rightRestaurant.getOccupancy() != null) {
                                                                progressBarRight.setVisibility(View.VISIBLE);
                                                                if (!Intrinsics.areEqual(rightRestaurant.isOpened, Boolean.FALSE)) {
                                                                    textViewClosedRight.setVisibility(View.GONE);
                                                                    int[] rightColors = new int[1];
                                                                    Occupancy occupancy2 = rightRestaurant.getOccupancy();
                                                                    rightColors[0] = restaurantView.colorFor(occupancy2 == null ? null : occupancy2.getValue());
                                                                    progressBarRight.setIndicatorColor(rightColors);
                                                                    Occupancy rightOccupancy = rightRestaurant.getOccupancy();
                                                                    Float rightValue;
                                                                    float rightProgress;
                                                                    if (rightOccupancy != null && (rightValue = rightOccupancy.getValue()) != null) {
                                                                        rightProgress = rightValue;
                                                                    } else {
                                                                        rightProgress = 1.0f;
                                                                    }
                                                                    progressBarRight.setProgress((int) (100 * rightProgress));
                                                                } else {
                                                                    textViewClosedRight.setVisibility(View.VISIBLE);
                                                                    progressBarRight.setIndicatorColor(restaurantView.colorFor(Float.valueOf(1.0f)));
                                                                    progressBarRight.setProgress(100);
                                                                }
                                                            } else {
                                                                progressBarRight.setVisibility(View.GONE);
                                                                textViewClosedRight.setVisibility(View.GONE);
                                                            }
                                                            imageViewRight.setImageBitmap(null);
                                                            Context context2 = restaurantView.getContext();
                                                            Intrinsics.checkNotNullExpressionValue(context2, "context");
                                                            // The right image goes through RestaurantImageBinder
                                                            // rather than the binder used on the left.
                                                            ContentCache.loadRestaurant(context2, rightRestaurant, new RestaurantImageBinder(restaurantView, rightRestaurant, binding));
                                                            return;
                                                        }
                                                        // Reached when the right slot is empty, after the
                                                        // left card has been bound.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some child lookup returned null, which means the inflated
                // layout lacks a view the binding requires.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
        } else if ((holder instanceof TitleViewHolder) && (item instanceof TitleTextItem)) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            TitleTextItem titleTextItem = (TitleTextItem) item;
            Intrinsics.checkNotNullParameter(titleTextItem, "titleTextItem");
            View itemView = titleViewHolder.itemView;
            // If the title row's root is not a TitleTextView, the row stays unbound.
            TitleTextView titleTextView = itemView instanceof TitleTextView ? (TitleTextView) itemView : null;
            if (titleTextView != null) {
                titleTextView.bind(titleTextItem.title);
            }
        }
    }

    /**
     * Common holder type for both row kinds. The subclasses below add nothing and act only as
     * markers checked in onBindViewHolder.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }
    }

    public static final class TitleViewHolder extends BaseViewHolder {
        public TitleViewHolder(View view) {
            super(view);
        }
    }

    public static final class RestaurantViewHolder extends BaseViewHolder {
        public RestaurantViewHolder(View view) {
            super(view);
        }
    }
}
