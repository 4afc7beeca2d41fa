/*
 * Feeds a RecyclerView with a mixed list of menu rows: a strip of restaurant buttons, a day range
 * picker, an occupancy gauge, dishes, special offers and closures. getItemViewType maps each
 * ListItem subclass to a number, onCreateViewHolder inflates the matching layout and wraps it in a
 * holder subclass, and onBindViewHolder branches on both the holder class and the item class to
 * fill the view. Click and change callbacks sit in public Function1 fields and are read at bind
 * time, so a callback assigned later only reaches rows bound after that. Offer, closure and dish
 * images come from ContentCache when possible and are otherwise requested. Binding a dish also
 * resolves a user held in UserSession and shared preferences before it requests reviews for that
 * dish.
 */
package app.gastronomy.adapter;

import com.fasterxml.jackson.databind.ObjectMapper;
import android.view.LayoutInflater;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.api.ImageRequest;
import app.api.ReviewRequest;
import app.model.Dish;
import app.model.IdReference;
import app.model.IdReferenceStub;
import app.model.NutriScore;
import app.model.Occupancy;
import app.model.Restaurant;
import app.model.UserAccount;
import app.ui.ClosureLoadCallback;
import app.ui.DateButtonClickListener;
import app.ui.DishImageCallback;
import app.ui.DishLoadCallback;
import app.ui.RestaurantButtonsSelectListener;
import app.ui.SpecialOfferImageBinder;
import app.usecase.ContentCache;
import app.usecase.ReservationService;
import app.usecase.ImageDecodeContinuation;
import app.usecase.ReviewContinuation;
import app.usecase.UserSession;

import com.google.android.material.card.MaterialCardView;
import com.henkel.henkelgastronomy.R;
import com.henkel.henkelgastronomy.databinding.ViewClosureBinding;
import com.henkel.henkelgastronomy.databinding.ViewDishBinding;
import com.henkel.henkelgastronomy.databinding.ViewRestaurantButtonsBinding;
import com.henkel.henkelgastronomy.databinding.ViewSpecialOfferBinding;

import de.beltavan.henkel.gastronomy.view.ClosureView;
import de.beltavan.henkel.gastronomy.view.DishView;
import de.beltavan.henkel.gastronomy.view.OccupancyView;
import de.beltavan.henkel.gastronomy.view.RangeView;
import de.beltavan.henkel.gastronomy.view.RestaurantButton;
import de.beltavan.henkel.gastronomy.view.RestaurantButtonsView;
import de.beltavan.henkel.gastronomy.view.SpecialOfferView;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Rows bind correctly only while getItemViewType, onCreateViewHolder and the branches of
 * onBindViewHolder agree on which holder belongs to which item class.
 */
public final class RestaurantMenuAdapter extends RecyclerView.Adapter<RestaurantMenuAdapter.ItemViewHolder> {
    /**
     * Receives the Restaurant tapped in the button strip; it is assigned to the
     * RestaurantButtonsView again on every bind of that row.
     */
    public Function1 onRestaurantClick;
    /**
     * Receives the Date chosen in the range row; it is handed to RangeView.setRange on each bind
     * of that row.
     */
    public Function1 onRangeChanged;
    /**
     * Given to the click listener of a dish's card container when the dish row binds.
     */
    public Function1 onDishClick;
    /**
     * Captured by the DishViewBinder that is built on each dish bind and attached to the dislike
     * button's listener.
     */
    public Function1 onDishRated;
    public DishView dishView;
    /**
     * Set by onCreateViewHolder to the newest occupancy view it inflated, or to null if that
     * layout's root is not an OccupancyView; each new occupancy holder overwrites it.
     */
    public OccupancyView occupancyView;
    /**
     * Occupancy item from the previous occupancy bind, shared across the whole adapter; the next
     * bind compares against it to decide whether the view shows a change. It stays null until the
     * first occupancy row binds.
     */
    public OccupancyItem lastOccupancy;
    /**
     * Set by onCreateViewHolder to the newest button strip it inflated, or to null if that
     * layout's root is of another class.
     */
    public RestaurantButtonsView restaurantButtonsView;
    /**
     * Rows in display order. getItemCount, getItemViewType and onBindViewHolder all index into
     * this list, so a position stays valid only while the list is unchanged. The initial empty
     * list gives zero rows.
     */
    public List<? extends ListItem> items = EmptyList.INSTANCE;

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // RecyclerView passes positions below getItemCount, so this lookup stays inside items.
        ListItem item = this.items.get(position);
        // Each branch needs the expected holder and item pair. A mismatched pair falls through
        // every branch, and the recycled view keeps whatever it showed before.
        if (holder instanceof RestaurantButtonsHolder && item instanceof RestaurantsItem) {
            RestaurantButtonsHolder restaurantButtonsHolder = (RestaurantButtonsHolder) holder;
            RestaurantsItem restaurantsItem = (RestaurantsItem) item;
            Function1<? super Restaurant, Unit> onRestaurantClick = this.onRestaurantClick;
            Intrinsics.checkNotNullParameter(restaurantsItem, "restaurantsItem");
            View itemView = restaurantButtonsHolder.itemView;
            // The guarded cast means a layout whose root is not a RestaurantButtonsView binds
            // nothing, and the click callback is never handed over.
            RestaurantButtonsView restaurantButtonsView = itemView instanceof RestaurantButtonsView ? (RestaurantButtonsView) itemView : null;
            if (restaurantButtonsView != null) {
                Iterable restaurants = restaurantsItem.restaurants;
                Restaurant selectedRestaurant = restaurantsItem.selectedRestaurant;
                Intrinsics.checkNotNullParameter(restaurants, "restaurants");
                // The callback is replaced on every bind, so the strip always reports to the
                // handler held by the adapter at that moment.
                restaurantButtonsView.onRestaurantClick = onRestaurantClick;
                View view = restaurantButtonsView;
                // The child lookups build a new ViewRestaurantButtonsBinding on every bind. If
                // either child is missing, a NullPointerException names the resource id that could
                // not be found.
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout);
                if (linearLayout != null) {
                    HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                    if (horizontalScrollView != null) {
                        restaurantButtonsView.binding = new ViewRestaurantButtonsBinding((RestaurantButtonsView) view, linearLayout, horizontalScrollView);
                        Collection buttons = restaurantButtonsView.buttons;
                        // Buttons are built only while the view's collection is empty. Later binds
                        // of the same view only move the selection, so a changed restaurant list
                        // does not rebuild buttons that already exist.
                        if (buttons.isEmpty()) {
                            Iterator it = restaurants.iterator();
                            RestaurantButton selectedButton = null;
                            while (it.hasNext()) {
                                Restaurant restaurant = (Restaurant) it.next();
                                // The button is inflated with no parent and is added to the
                                // strip's linear layout further down, after it has been
                                // configured.
                                View buttonView = ViewGroup.inflate(restaurantButtonsView.getContext(), R.layout.button_restaurant, null);
                                RestaurantButton restaurantButton = buttonView instanceof RestaurantButton ? (RestaurantButton) buttonView : null;
                                if (restaurantButton != null) {
                                    Function1 selectListener = new RestaurantButtonsSelectListener(restaurantButtonsView);
                                    Intrinsics.checkNotNullParameter(restaurant, "restaurant");
                                    View buttonRoot = restaurantButton.getRootView();
                                    // The button child is looked up from the button's root view
                                    // and must exist, otherwise a NullPointerException names the
                                    // missing id.
                                    Button button = (Button) ViewBindings.findChildViewById(buttonRoot, R.id.button);
                                    if (button == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(buttonRoot.getResources().getResourceName(R.id.button)));
                                    }
                                    restaurantButton.restaurant = restaurant;
                                    button.setText(restaurant.getName());
                                    // The click listener receives this button and a select
                                    // listener built around the whole strip, rather than
                                    // onRestaurantClick directly.
                                    button.setOnClickListener(new DateButtonClickListener(restaurantButton, selectListener));
                                    // Buttons of restaurants other than the selected one are faded
                                    if (!Intrinsics.areEqual(restaurant.getId(), selectedRestaurant == null ? null : selectedRestaurant.getId())) {
                                        // Example: if the selected restaurant's id is "7", a
                                        // restaurant with id "3" is drawn at 60 % opacity, while
                                        // the button with id "7" keeps full opacity and becomes
                                        // selectedButton. A null selectedRestaurant is compared as
                                        // null, so only buttons whose own id is null stay opaque.
                                        restaurantButton.setAlpha(0.6f);
                                    } else {
                                        // If several restaurants share the selected id, the last
                                        // of them becomes the scroll target.
                                        selectedButton = restaurantButton;
                                    }
                                    buttons.add(restaurantButton);
                                    ViewRestaurantButtonsBinding binding = restaurantButtonsView.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Buttons are appended in the iteration order of restaurants.
                                    binding.linearLayout.addView(restaurantButton);
                                }
                            }
                            if (selectedButton != null) {
                                // Only the first build of a strip scrolls to the selected button.
                                // When no id matched, nothing scrolls.
                                restaurantButtonsView.scrollTo(selectedButton, false);
                                return;
                            }
                            return;
                        }
                        // On later binds of a strip that is already built, a null selection leaves
                        // the current button state as it is.
                        if (selectedRestaurant != null) {
                            restaurantButtonsView.selectRestaurant(selectedRestaurant);
                            return;
                        }
                        return;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.scrollView)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.linearLayout)));
            }
        } else if (holder instanceof OccupancyHolder && item instanceof OccupancyItem) {
            OccupancyHolder occupancyHolder = (OccupancyHolder) holder;
            OccupancyItem occupancyItem = (OccupancyItem) item;
            Intrinsics.checkNotNullParameter(occupancyItem, "occupancyItem");
            // This item may come from another row or another view, because lastOccupancy is shared
            // by the whole adapter and not kept per holder.
            OccupancyItem lastOccupancyItem = RestaurantMenuAdapter.this.lastOccupancy;
            Occupancy occupancy;
            Float lastValue;
            if (lastOccupancyItem != null && (occupancy = lastOccupancyItem.occupancy) != null) {
                lastValue = occupancy.getValue();
            } else {
                lastValue = null;
            }
            // Example: a previous value of 0.4 and a new value of 0.4 give changed false. No
            // previous item with a new value of 0.5 gives true. Both null gives false. Floats are
            // compared by value, so NaN never equals itself and always counts as changed.
            Float value = occupancyItem.occupancy.getValue();
            // Only a changed occupancy value is shown as a change
            boolean changed = !(lastValue == null ? value == null
                    : value != null && lastValue.floatValue() == value.floatValue());
            View itemView = occupancyHolder.itemView;
            OccupancyView occupancyView = itemView instanceof OccupancyView ? (OccupancyView) itemView : null;
            if (occupancyView != null) {
                // The view receives the occupancy together with the change flag computed above.
                occupancyView.bind(occupancyItem.occupancy, changed);
            }
            // This is updated even when the view cast fails, so the next comparison is always made
            // against this item.
            RestaurantMenuAdapter.this.lastOccupancy = occupancyItem;
        } else if (holder instanceof RangeHolder && item instanceof RangeItem) {
            RangeHolder rangeHolder = (RangeHolder) holder;
            RangeItem rangeItem = (RangeItem) item;
            Function1<? super Date, Unit> onRangeChanged = this.onRangeChanged;
            Intrinsics.checkNotNullParameter(rangeItem, "rangeItem");
            View itemView = rangeHolder.itemView;
            RangeView rangeView = itemView instanceof RangeView ? (RangeView) itemView : null;
            if (rangeView != null) {
                // The range, the selected day and the current onRangeChanged are all passed on
                // every bind, so a recycled range view is fully reset.
                rangeView.setRange(rangeItem.range, rangeItem.selectedDay, onRangeChanged);
            }
        } else if (holder instanceof SpecialOfferHolder && item instanceof SpecialOfferItem) {
            SpecialOfferHolder specialOfferHolder = (SpecialOfferHolder) holder;
            SpecialOfferItem specialOfferItem = (SpecialOfferItem) item;
            Intrinsics.checkNotNullParameter(specialOfferItem, "specialOfferItem");
            View itemView = specialOfferHolder.itemView;
            SpecialOfferView specialOfferView = itemView instanceof SpecialOfferView ? (SpecialOfferView) itemView : null;
            if (specialOfferView != null) {
                IdReferenceStub specialOffer = specialOfferItem.specialOffer;
                Intrinsics.checkNotNullParameter(specialOffer, "specialOffer");
                // The offer is stored on the view before any child lookup, so it stays set even if
                // a missing child makes the bind throw.
                specialOfferView.offer = specialOffer;
                View rootView = specialOfferView;
                // All five children must exist. The first one missing throws a
                // NullPointerException naming its resource id, and no text is set.
                MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cardView);
                if (cardView != null) {
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
                    if (imageView != null) {
                        TextView textViewCaption = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewCaption);
                        if (textViewCaption != null) {
                            TextView textViewText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewText);
                            if (textViewText != null) {
                                TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
                                if (textViewTitle != null) {
                                    ViewSpecialOfferBinding specialOfferBinding = new ViewSpecialOfferBinding((SpecialOfferView) rootView, cardView, imageView, textViewCaption, textViewText, textViewTitle);
                                    // Title and text come from the offer's label and value. The
                                    // caption view is part of the binding but gets no text here.
                                    textViewTitle.setText(specialOffer.getNullLabel());
                                    textViewText.setText(specialOffer.getNullValue());
                                    Context context = specialOfferView.getContext();
                                    Intrinsics.checkNotNullExpressionValue(context, "context");
                                    // The image binder holds the view, the offer and this binding.
                                    // It is the completion target for both the cached path and the
                                    // requested path.
                                    SpecialOfferImageBinder imageBinder = new SpecialOfferImageBinder(specialOfferView, specialOffer, specialOfferBinding);
                                    Intrinsics.checkNotNullParameter(context, "context");
                                    Intrinsics.checkNotNullParameter(specialOffer, "specialOffer");
                                    Intrinsics.checkNotNullParameter(imageBinder, "onCompleted");
                                    String offerId = specialOffer.getId();
                                    // An offer with no id gets no image at all, because the id is
                                    // the cache key.
                                    if (offerId != null) {
                                        // On a cache hit, the binder runs synchronously inside
                                        // this bind with the cached entry and a null second
                                        // argument.
                                        if (ContentCache.cache.containsKey(offerId)) {
                                            imageBinder.invoke(ContentCache.cache.get(offerId), null);
                                            return;
                                        } else {
                                            // On a cache miss, an ImageRequest runs with an
                                            // ImageDecodeContinuation that carries the binder and
                                            // the id. The result reaches the binder through that
                                            // continuation.
                                            new ImageRequest(context, specialOffer).execute(context, new ImageDecodeContinuation(imageBinder, offerId));
                                            return;
                                        }
                                    } else {
                                        return;
                                    }
                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textViewTitle)));
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textViewText)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textViewCaption)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageView)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cardView)));
                }
            }
        } else if (holder instanceof DishHolder && item instanceof DishItem) {
            DishHolder dishHolder = (DishHolder) holder;
            DishItem dishItem = (DishItem) item;
            Function1<? super Dish, Unit> onDishClick = this.onDishClick;
            Function1<? super Dish, Unit> onDishRated = this.onDishRated;
            Intrinsics.checkNotNullParameter(dishItem, "dishItem");
            View itemView = dishHolder.itemView;
            DishView dishView = itemView instanceof DishView ? (DishView) itemView : null;
            if (dishView != null) {
                Dish dish = dishItem.dish;
                // A new binder is built on every dish bind from this adapter and the current
                // onDishRated. It is attached to the dislike button below.
                final DishViewBinder dishViewBinder = new DishViewBinder(RestaurantMenuAdapter.this, onDishRated);
                Intrinsics.checkNotNullParameter(dish, "dish");
                View rootView = dishView;
                // Fourteen children are looked up in turn. The first one missing throws a
                // NullPointerException naming its id, and nothing in the view is changed before
                // that point except the stored dish reference, which is not set either.
                ImageButton dislikeButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.buttonDislike);
                if (dislikeButton != null) {
                    ImageButton likeButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.buttonLike);
                    if (likeButton != null) {
                        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cardView);
                        if (cardView != null) {
                            MaterialCardView cardViewContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cardViewContainer);
                            if (cardViewContainer != null) {
                                MaterialCardView cardViewReviewContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cardViewReviewContainer);
                                if (cardViewReviewContainer != null) {
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
                                    if (imageView != null) {
                                        ImageView imageViewBadge = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewBadge);
                                        if (imageViewBadge != null) {
                                            TextView textViewDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewDescription);
                                            if (textViewDescription != null) {
                                                TextView textViewNutriTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewNutriTitle);
                                                if (textViewNutriTitle != null) {
                                                    TextView textViewNutriValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewNutriValue);
                                                    if (textViewNutriValue != null) {
                                                        TextView textViewPriceTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewPriceTitle);
                                                        if (textViewPriceTitle != null) {
                                                            TextView textViewPriceValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewPriceValue);
                                                            if (textViewPriceValue != null) {
                                                                TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
                                                                if (textViewTitle != null) {
                                                                    View viewNutriColor = ViewBindings.findChildViewById(rootView, R.id.viewNutriColor);
                                                                    if (viewNutriColor != null) {
                                                                        ViewDishBinding dishBinding = new ViewDishBinding(dishView, dislikeButton, likeButton, cardView, cardViewContainer, cardViewReviewContainer, imageView, imageViewBadge, textViewDescription, textViewNutriTitle, textViewNutriValue, textViewPriceTitle, textViewPriceValue, textViewTitle, viewNutriColor);
                                                                        // The view keeps both the binding and the dish. The
                                                                        // image and review steps later in this bind read the
                                                                        // binding back from the view.
                                                                        dishView.binding = dishBinding;
                                                                        dishView.dish = dish;
                                                                        textViewTitle.setText(dish.getTitle());
                                                                        textViewDescription.setText(dish.getDescription());
                                                                        NutriScore nutriScoreA = dish.getNutriScore();
                                                                        // A dish with no nutri score gets null text here.
                                                                        textViewNutriValue.setText(nutriScoreA == null ? null : nutriScoreA.getValue());
                                                                        NutriScore nutriScoreD = dish.getNutriScore();
                                                                        String color;
                                                                        ColorStateList colorStateList;
                                                                        if (nutriScoreD != null && (color = nutriScoreD.getColor()) != null) {
                                                                            // Color.parseColor accepts strings such as "#RRGGBB"
                                                                            // and throws IllegalArgumentException for a string
                                                                            // it cannot parse, which ends this bind. A missing
                                                                            // score or color clears the tint instead.
                                                                            colorStateList = ColorStateList.valueOf(Color.parseColor(color));
                                                                        } else {
                                                                            colorStateList = null;
                                                                        }
                                                                        viewNutriColor.setBackgroundTintList(colorStateList);
                                                                        NutriScore nutriScore = dish.getNutriScore();
                                                                        // A nutri score of "0" hides the nutri score views
                                                                        boolean noNutriScore = Intrinsics.areEqual(nutriScore == null ? null : nutriScore.getValue(), "0");
                                                                        // A null
                                                                        // score is not "0", so the nutri views stay visible
                                                                        // with empty text.
                                                                        int nutriVisibility = View.GONE;
                                                                        if (!noNutriScore) {
                                                                            nutriVisibility = View.VISIBLE;
                                                                        }
                                                                        // Title, value and color swatch always share one
                                                                        // visibility, so they appear or disappear together.
                                                                        textViewNutriTitle.setVisibility(nutriVisibility);
                                                                        textViewNutriValue.setVisibility(nutriVisibility);
                                                                        viewNutriColor.setVisibility(nutriVisibility);
                                                                        String price = dish.getPrice();
                                                                        String priceText;
                                                                        // Example: the price "4.50" replaces every "%@" in
                                                                        // the localized template with "4.50". A null price
                                                                        // sets null text but leaves the price views visible.
                                                                        if (price == null) {
                                                                            priceText = null;
                                                                        } else {
                                                                            String priceTemplate = dishView.getContext().getString(R.string.dish_view_price_value_text);
                                                                            Intrinsics.checkNotNullExpressionValue(priceTemplate, "context.getString(R.string.dish_view_price_value_text)");
                                                                            // The replacement is literal. The false argument
                                                                            // means case is not ignored.
                                                                            priceText = StringsKt.replace(priceTemplate, "%@", price, false);
                                                                        }
                                                                        textViewPriceValue.setText(priceText);
                                                                        // A price of exactly "0" hides both price views,
                                                                        // even though the formatted text was already set.
                                                                        // Any other value, null included, shows them.
                                                                        if (Intrinsics.areEqual(dish.getPrice(), "0")) {
                                                                            textViewPriceTitle.setVisibility(View.GONE);
                                                                            textViewPriceValue.setVisibility(View.GONE);
                                                                        } else {
                                                                            textViewPriceTitle.setVisibility(View.VISIBLE);
                                                                            textViewPriceValue.setVisibility(View.VISIBLE);
                                                                        }
                                                                        int badgeVisibility;
                                                                        // First pass: an attribute list with entries makes
                                                                        // the badge visible, and a null or empty list hides
                                                                        // it. The icon checks below can still hide it.
                                                                        if (dish.getAttributes() != null) {
                                                                            List<String> badges = dish.getAttributes();
                                                                            if (badges == null || !badges.isEmpty()) {
                                                                                badgeVisibility = View.VISIBLE;
                                                                            } else {
                                                                                badgeVisibility = View.GONE;
                                                                            }
                                                                        } else {
                                                                            badgeVisibility = View.GONE;
                                                                        }
                                                                        imageViewBadge.setVisibility(badgeVisibility);
                                                                        List<String> badges2 = dish.getAttributes();
                                                                        // Vegan takes precedence, so a list holding both
                                                                        // "vegan" and "contains_pork" shows the vegan icon.
                                                                        // A list with neither, such as ["gluten_free"],
                                                                        // hides the badge again despite the visibility set
                                                                        // above.
                                                                        if (badges2 != null && badges2.contains("vegan")) {
                                                                            imageViewBadge.setImageResource(R.drawable.icon_badge_vegan);
                                                                        } else {
                                                                            List<String> badges3 = dish.getAttributes();
                                                                            if (badges3 != null && badges3.contains("contains_pork")) {
                                                                                imageViewBadge.setImageResource(R.drawable.icon_badge_pork);
                                                                            } else {
                                                                                imageViewBadge.setVisibility(View.GONE);
                                                                            }
                                                                        }
                                                                        // The container's listener gets the onDishClick held
                                                                        // now and this view, so a later change to
                                                                        // onDishClick only takes effect after a rebind.
                                                                        cardViewContainer.setOnClickListener(new DateButtonClickListener(onDishClick, dishView));
                                                                        // The review container is hidden at the start of
                                                                        // every bind, so a recycled view starts without it
                                                                        // whatever dish it showed before.
                                                                        cardViewReviewContainer.setVisibility(View.GONE);
                                                                        // The like button's listener gets only the view. The
                                                                        // dislike button's listener also gets the
                                                                        // dishViewBinder built above.
                                                                        likeButton.setOnClickListener(new ClickListener(dishView));
                                                                        dislikeButton.setOnClickListener(new DateButtonClickListener(dishView, dishViewBinder));
                                                                        ViewDishBinding binding = dishView.binding;
                                                                        if (binding == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        // The previous bitmap is cleared first, so the
                                                                        // picture of the dish a recycled view showed before
                                                                        // is not left in place for this dish.
                                                                        binding.imageView.setImageBitmap(null);
                                                                        Context context = dishView.getContext();
                                                                        Intrinsics.checkNotNullExpressionValue(context, "context");
                                                                        // The callback holds the view, the dish and the
                                                                        // binding it is meant to fill.
                                                                        ContentCache.loadDish(context, dish, new DishImageCallback(dishView, dish, binding));
                                                                        ViewDishBinding binding2 = dishView.binding;
                                                                        if (binding2 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        // The view's reviewUseCase must be non-null, or
                                                                        // requireNonNull throws before the user is resolved
                                                                        // or any request is made.
                                                                        ReservationService reviewUseCase = dishView.reviewUseCase;
                                                                        Context context1 = dishView.getContext();
                                                                        Intrinsics.checkNotNullExpressionValue(context1, "context");
                                                                        DishLoadCallback dishLoadCallback = new DishLoadCallback(dishView, binding2);
                                                                        Objects.requireNonNull(reviewUseCase);
                                                                        Intrinsics.checkNotNullParameter(context1, "context");
                                                                        Intrinsics.checkNotNullParameter(dish, "dish");
                                                                        Intrinsics.checkNotNullParameter(dishLoadCallback, "onCompleted");
                                                                        Intrinsics.checkNotNullParameter(context1, "context");
                                                                        // Load the stored user, or create and store a new one on first use
                                                                        UserAccount user = UserSession.currentUser;
                                                                        if (user == null) {
                                                                            // A stored user is
                                                                            // decoded and reused, so the id stays the same
                                                                            // across launches.
                                                                            String userData = context1.getSharedPreferences("user_use_case", Context.MODE_PRIVATE).getString("user_data", null);
                                                                            if (userData == null) {
                                                                                user = new UserAccount();
                                                                                user.setId(UUID.randomUUID().toString());
                                                                                Intrinsics.checkNotNullParameter(context1, "context");
                                                                                // The new user is saved with apply, which writes the
                                                                                // preference in the background. It is also put into
                                                                                // UserSession right away, so later binds take the
                                                                                // in-memory user and skip the preference read.
                                                                                context1.getSharedPreferences("user_use_case", Context.MODE_PRIVATE).edit()
                                                                                        .putString("user_data", UserDataSerializer.serialize(null, null, null, user)).apply();
                                                                                UserSession.currentUser = user;
                                                                            } else {
                                                                                // The stored JSON is decoded with a new ObjectMapper
                                                                                // on each call that reaches this branch. The decoded
                                                                                // user is cached in UserSession, so this branch runs
                                                                                // at most until the first successful read.
                                                                                user = (UserAccount) JsonHelper.deserialize(new ObjectMapper(null, null, null), userData);
                                                                                UserSession.currentUser = user;
                                                                            }
                                                                        }
                                                                        // Every dish bind issues a review request for this
                                                                        // dish and user. The continuation hands the result
                                                                        // to DishLoadCallback, which holds the view and its
                                                                        // binding.
                                                                        new ReviewRequest(context1, dish, user, 1).execute(context1, new ReviewContinuation(dishLoadCallback));
                                                                        return;
                                                                    }
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewNutriColor)));
                                                                }
                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textViewTitle)));
                                                            }
                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textViewPriceValue)));
                                                        }
                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textViewPriceTitle)));
                                                    }
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textViewNutriValue)));
                                                }
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textViewNutriTitle)));
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textViewDescription)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageViewBadge)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageView)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cardViewReviewContainer)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cardViewContainer)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cardView)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.buttonLike)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.buttonDislike)));
            }
        } else if ((holder instanceof ClosureHolder) && (item instanceof ClosureItem)) {
            ClosureHolder closureHolder = (ClosureHolder) holder;
            ClosureItem closureItem = (ClosureItem) item;
            Intrinsics.checkNotNullParameter(closureItem, "closureItem");
            View itemView = closureHolder.itemView;
            ClosureView closureView = itemView instanceof ClosureView ? (ClosureView) itemView : null;
            if (closureView != null) {
                IdReference closure = closureItem.closure;
                Intrinsics.checkNotNullParameter(closure, "closure");
                // The closure is stored on the view before the child lookups, so it stays set even
                // if one of them throws.
                closureView.closure = closure;
                View rootView = closureView;
                // All four children must exist. The first one missing throws a
                // NullPointerException naming its resource id.
                CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardView);
                if (cardView != null) {
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
                    if (imageView != null) {
                        TextView textViewText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewText);
                        if (textViewText != null) {
                            TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
                            if (textViewTitle != null) {
                                ViewClosureBinding closureBinding = new ViewClosureBinding((ClosureView) rootView, cardView, imageView, textViewText, textViewTitle);
                                // Only the text view is filled from the closure. The title view is
                                // part of the binding but gets no text here.
                                textViewText.setText(closure.getNullValue());
                                Context context = closureView.getContext();
                                Intrinsics.checkNotNullExpressionValue(context, "context");
                                // The callback holds the view, the closure and this binding, and
                                // it serves both the cached path and the requested path.
                                ClosureLoadCallback closureLoadCallback = new ClosureLoadCallback(closureView, closure, closureBinding);
                                Intrinsics.checkNotNullParameter(context, "context");
                                Intrinsics.checkNotNullParameter(closure, "closure");
                                Intrinsics.checkNotNullParameter(closureLoadCallback, "onCompleted");
                                String closureId = closure.getId();
                                // This follows the special offer path. No id means no image. A
                                // cache hit calls the callback at once with a null second
                                // argument, and a miss starts an ImageRequest whose continuation
                                // carries the callback and the id.
                                if (closureId != null) {
                                    if (ContentCache.cache.containsKey(closureId)) {
                                        closureLoadCallback.invoke(ContentCache.cache.get(closureId), null);
                                        return;
                                    } else {
                                        new ImageRequest(context, closure).execute(context, new ImageDecodeContinuation(closureLoadCallback, closureId));
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textViewTitle)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textViewText)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageView)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cardView)));
                }
            }
        }
    }

    /**
     * The type numbers must match getItemViewType: 0 buttons, 1 range, 2 occupancy, 3 dish, 4
     * special offer, and every other value, 5 included, gets the closure layout. Views are
     * inflated with attachToRoot false because RecyclerView attaches them itself.
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_restaurant_buttons, parent, false);
            // A reference to the newest strip is kept, or null if the layout root is another
            // class.
            restaurantButtonsView = view instanceof RestaurantButtonsView ? (RestaurantButtonsView) view : null;
            Intrinsics.checkNotNullExpressionValue(view, "view");
            holder = new RestaurantButtonsHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_range, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            holder = new RangeHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_occupancy, parent, false);
            // A reference to the newest occupancy view is kept, or null if the layout root is
            // another class.
            occupancyView = view instanceof OccupancyView ? (OccupancyView) view : null;
            Intrinsics.checkNotNullExpressionValue(view, "view");
            holder = new OccupancyHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_dish, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            holder = new DishHolder(view);
        } else if (viewType != 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_closure, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            holder = new ClosureHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_special_offer, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            holder = new SpecialOfferHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Zero while items is still the initial empty list.
        return this.items.size();
    }

    /**
     * The numbers do not follow the order of the checks: occupancy is 2 and range is 1. A ListItem
     * of any other class throws NoWhenBranchMatchedException, so a new item class needs a branch
     * here, a layout in onCreateViewHolder and a branch in onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        ListItem item = this.items.get(position);
        if (item instanceof RestaurantsItem) {
            return 0;
        }
        if (item instanceof OccupancyItem) {
            return 2;
        }
        if (item instanceof RangeItem) {
            return 1;
        }
        if (item instanceof DishItem) {
            return 3;
        }
        if (item instanceof SpecialOfferItem) {
            return 4;
        }
        if (item instanceof ClosureItem) {
            return 5;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The subclasses add nothing to this base. They exist only so onBindViewHolder can tell row
     * kinds apart with instanceof.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
        }
    }

    public static final class RestaurantButtonsHolder extends ItemViewHolder {
        public RestaurantButtonsHolder(View view) {
            super(view);
        }
    }

    public static final class SpecialOfferHolder extends ItemViewHolder {
        public SpecialOfferHolder(View view) {
            super(view);
        }
    }

    /**
     * Declared as an inner class, so each instance keeps a reference to the enclosing adapter,
     * unlike the static holders.
     */
    public final class DishHolder extends ItemViewHolder {
        public DishHolder(View view) {
            super(view);
        }
    }

    public static final class RangeHolder extends ItemViewHolder {
        public RangeHolder(View view) {
            super(view);
        }
    }

    public static final class ClosureHolder extends ItemViewHolder {
        public ClosureHolder(View view) {
            super(view);
        }
    }

    /**
     * Also an inner class, so each instance keeps a reference to the enclosing adapter.
     */
    public final class OccupancyHolder extends ItemViewHolder {
        public OccupancyHolder(View view) {
            super(view);
        }
    }
}
