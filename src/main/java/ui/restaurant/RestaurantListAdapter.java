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


/**
 * Renders two kinds of row: title rows and restaurant rows with up to two cards each.
 */
public final class RestaurantListAdapter extends RecyclerView.Adapter<RestaurantListAdapter.BaseViewHolder> {
    /**
     * May be null. It is read at bind time, so a new listener only reaches rows bound after the
     * change.
     */
    public Function1 clickListener;
    /**
     * RestaurantUiCallback replaces this list as a whole rather than editing it in place.
     */
    public List<? extends RestaurantListItem> items = EmptyList.INSTANCE;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * View type 0 means a title row and 1 a restaurant row; e() must map the same numbers. Any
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
        // Every view type other than 0 inflates the restaurant row layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_text, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new TitleViewHolder(view);
        }
        View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_restaurant, parent, false);
        Intrinsics.checkNotNullExpressionValue(view2, "view");
        return new RestaurantViewHolder(view2);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        RestaurantListItem item = this.items.get(position);
        // Holder and item kinds must match. On a mismatch, or a root view of an unexpected class,
        // nothing is bound and nothing is thrown.
        if ((holder instanceof RestaurantViewHolder) && (item instanceof RestaurantDataItem)) {
            RestaurantViewHolder restaurantViewHolder = (RestaurantViewHolder) holder;
            RestaurantDataItem restaurantDataItem = (RestaurantDataItem) item;
            Function1<? super Restaurant, Unit> clickListener = this.clickListener;
            Intrinsics.checkNotNullParameter(restaurantDataItem, "restaurantDataItem");
            View view = restaurantViewHolder.itemView;
            RestaurantView restaurantView = view instanceof RestaurantView ? (RestaurantView) view : null;
            if (restaurantView != null) {
                Restaurant leftRestaurant = restaurantDataItem.left;
                Restaurant rightRestaurant = restaurantDataItem.right;
                boolean showStats = restaurantDataItem.showStats;
                View rootView = restaurantView;
                // i always holds the id currently being looked up, so the exception below names
                // the first view that is missing.
                int i = R.id.cardViewLeft;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cardViewLeft);
                if (materialCardView != null) {
                    i = R.id.cardViewRight;
                    MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cardViewRight);
                    if (materialCardView2 != null) {
                        i = R.id.imageViewLeft;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewLeft);
                        if (imageView != null) {
                            i = R.id.imageViewRight;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewRight);
                            if (imageView2 != null) {
                                i = R.id.progressBarLeft;
                                LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.progressBarLeft);
                                if (linearProgressIndicator != null) {
                                    i = R.id.progressBarRight;
                                    LinearProgressIndicator linearProgressIndicator2 = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.progressBarRight);
                                    if (linearProgressIndicator2 != null) {
                                        i = R.id.textViewClosedLeft;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewClosedLeft);
                                        if (textView != null) {
                                            i = R.id.textViewClosedRight;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewClosedRight);
                                            if (textView2 != null) {
                                                i = R.id.textViewLeft;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewLeft);
                                                if (textView3 != null) {
                                                    i = R.id.textViewRight;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewRight);
                                                    if (textView4 != null) {
                                                        // A new binding is built on every bind and handed to
                                                        // the image binders of both cards.
                                                        ViewRestaurantBinding binding = new ViewRestaurantBinding((RestaurantView) rootView, materialCardView, materialCardView2, imageView, imageView2, linearProgressIndicator, linearProgressIndicator2, textView, textView2, textView3, textView4);
                                                        restaurantView.leftRestaurant = leftRestaurant;
                                                        restaurantView.rightRestaurant = rightRestaurant;
                                                        // INVISIBLE (4) keeps the card's layout space, so a
                                                        // row with only one restaurant keeps its two-column
                                                        // shape. The listener is attached even when the
                                                        // restaurant is null.
                                                        materialCardView.setVisibility(4);
                                                        // The last argument differs between the left card
                                                        // (0) and the right card (1).
                                                        materialCardView.setOnClickListener(new RestaurantClickListener(clickListener, leftRestaurant, 0));
                                                        if (leftRestaurant != null) {
                                                            textView3.setText(leftRestaurant.getName());
                                                            materialCardView.setVisibility(0);
                                                            // The bar appears only when stats are requested and
                                                            // occupancy is present. Otherwise the bar and the
                                                            // closed label are both GONE (8).
                                                            if (showStats && leftRestaurant.getOccupancy() != null) {
                                                                linearProgressIndicator.setVisibility(0);
                                                                // Only an explicit FALSE counts as closed; a null
                                                                // opened value is treated as open.
                                                                if (!Intrinsics.areEqual(leftRestaurant.isOpened, Boolean.FALSE)) {
                                                                    textView.setVisibility(8);
                                                                    int[] iArr = new int[1];
                                                                    Occupancy occupancy = leftRestaurant.getOccupancy();
                                                                    // colorFor receives null when occupancy has no
                                                                    // value.
                                                                    iArr[0] = restaurantView.colorFor(occupancy == null ? null : occupancy.getValue());
                                                                    linearProgressIndicator.setIndicatorColor(iArr);
                                                                    Occupancy leftOccupancy = leftRestaurant.getOccupancy();
                                                                    Float leftValue;
                                                                    float leftProgress;
                                                                    // A missing occupancy value shows a full bar. The
                                                                    // value is scaled and truncated: 0.5 gives 50, 0.999
                                                                    // gives 99, and the fallback 1.0 gives 100.
                                                                    if (leftOccupancy != null && (leftValue = leftOccupancy.getValue()) != null) {
                                                                        leftProgress = leftValue;
                                                                    } else {
                                                                        leftProgress = 1.0f;
                                                                    }
                                                                    linearProgressIndicator.setProgress((int) (leftProgress * 100));
                                                                } else {
                                                                    // A closed restaurant shows its label and a full bar
                                                                    // in the colour for 1.0, whatever its occupancy.
                                                                    textView.setVisibility(0);
                                                                    linearProgressIndicator.setIndicatorColor(restaurantView.colorFor(Float.valueOf(1.0f)));
                                                                    linearProgressIndicator.setProgress(100);
                                                                }
                                                            } else {
                                                                linearProgressIndicator.setVisibility(8);
                                                                textView.setVisibility(8);
                                                            }
                                                            // The old bitmap is cleared first so a recycled row
                                                            // does not show the previous restaurant's image
                                                            // while the new one loads.
                                                            imageView.setImageBitmap(null);
                                                            ContentCache contentCache = ContentCache.INSTANCE;
                                                            Context context = restaurantView.getContext();
                                                            Intrinsics.checkNotNullExpressionValue(context, "context");
                                                            // The left card uses RestaurantMainImageBinder and
                                                            // the right card uses RestaurantImageBinder.
                                                            ContentCache.loadRestaurant(context, leftRestaurant, new RestaurantMainImageBinder(restaurantView, leftRestaurant, binding));
                                                        }
                                                        // The right card repeats the left card's steps with
                                                        // its own views.
                                                        materialCardView2.setVisibility(4);
                                                        materialCardView2.setOnClickListener(new RestaurantClickListener(clickListener, rightRestaurant, 1));
                                                        if (rightRestaurant != null) {
                                                            textView4.setText(rightRestaurant.getName());
                                                            materialCardView2.setVisibility(0);
                                                            if (showStats && rightRestaurant.getOccupancy() != null) {
                                                                linearProgressIndicator2.setVisibility(0);
                                                                if (!Intrinsics.areEqual(rightRestaurant.isOpened, Boolean.FALSE)) {
                                                                    textView2.setVisibility(8);
                                                                    int[] iArr2 = new int[1];
                                                                    Occupancy occupancy2 = rightRestaurant.getOccupancy();
                                                                    iArr2[0] = restaurantView.colorFor(occupancy2 == null ? null : occupancy2.getValue());
                                                                    linearProgressIndicator2.setIndicatorColor(iArr2);
                                                                    Occupancy rightOccupancy = rightRestaurant.getOccupancy();
                                                                    Float rightValue;
                                                                    float rightProgress;
                                                                    if (rightOccupancy != null && (rightValue = rightOccupancy.getValue()) != null) {
                                                                        rightProgress = rightValue;
                                                                    } else {
                                                                        rightProgress = 1.0f;
                                                                    }
                                                                    linearProgressIndicator2.setProgress((int) (100 * rightProgress));
                                                                } else {
                                                                    textView2.setVisibility(0);
                                                                    linearProgressIndicator2.setIndicatorColor(restaurantView.colorFor(Float.valueOf(1.0f)));
                                                                    linearProgressIndicator2.setProgress(100);
                                                                }
                                                            } else {
                                                                linearProgressIndicator2.setVisibility(8);
                                                                textView2.setVisibility(8);
                                                            }
                                                            imageView2.setImageBitmap(null);
                                                            ContentCache contentCache2 = ContentCache.INSTANCE;
                                                            Context context2 = restaurantView.getContext();
                                                            Intrinsics.checkNotNullExpressionValue(context2, "context");
                                                            ContentCache.loadRestaurant(context2, rightRestaurant, new RestaurantImageBinder(restaurantView, rightRestaurant, binding));
                                                            return;
                                                        }
                                                        // Once all views are found, binding always returns
                                                        // here. Only a failed lookup falls through to the
                                                        // throw.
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
                // Reached only when a view lookup returned null. The message names that view by
                // its resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            }
        } else if ((holder instanceof TitleViewHolder) && (item instanceof TitleTextItem)) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            TitleTextItem titleTextItem = (TitleTextItem) item;
            Intrinsics.checkNotNullParameter(titleTextItem, "titleTextItem");
            View view2 = titleViewHolder.itemView;
            TitleTextView titleTextView = view2 instanceof TitleTextView ? (TitleTextView) view2 : null;
            if (titleTextView != null) {
                titleTextView.bind(titleTextItem.title);
            }
        }
    }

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
