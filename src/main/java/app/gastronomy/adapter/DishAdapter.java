/*
 * RecyclerView adapter that renders a dish detail list from the public items list. getItemViewType
 * maps each HeaderItem, NutriItem or TitleTextItem to one of three view types, onCreateViewHolder
 * inflates the matching layout into a typed holder, and onBindViewHolder pairs holder and item by
 * type to fill the views. Header and nutrition rows look up their child views by ID one after
 * another and throw when any is missing; they then copy dish fields such as description,
 * NutriScore, price and nutrient values into those views. Title rows hand their data to
 * TitleTextView.bind, and the header row also starts an image load through ContentCache.
 */
package app.gastronomy.adapter;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.NoWhenBranchMatchedException;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.henkel.henkelgastronomy.databinding.ViewHeaderBinding;
import app.model.Dish;
import app.model.NutriScore;
import app.ui.HeaderImageCallback;
import app.usecase.ContentCache;

import com.google.android.material.card.MaterialCardView;
import com.henkel.henkelgastronomy.R;

import de.beltavan.henkel.gastronomy.view.HeaderView;
import de.beltavan.henkel.gastronomy.view.NutriView;
import de.beltavan.henkel.gastronomy.view.TitleTextView;

import java.util.List;

/**
 * Declared with the raw RecyclerView.Adapter type, so onCreateViewHolder returns a plain
 * ViewHolder and onBindViewHolder casts it back to BaseViewHolder.
 */
public final class DishAdapter extends RecyclerView.Adapter {
    /**
     * Common base of the three holders; onBindViewHolder casts every holder to it, which holds
     * because onCreateViewHolder only creates its subclasses.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds nothing to the base; its class alone lets onBindViewHolder pair it with a HeaderItem.
     */
    public static final class HeaderViewHolder extends BaseViewHolder {
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder whose class pairs it with a NutriItem in onBindViewHolder.
     */
    public static final class NutriViewHolder extends BaseViewHolder {
        public NutriViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder whose class pairs it with a TitleTextItem in onBindViewHolder.
     */
    public static final class TitleViewHolder extends BaseViewHolder {
        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * View type codes returned by getItemViewType and read back by onCreateViewHolder; only 0 and
     * 1 are tested there, so every other code, including 2, gets the title layout.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_NUTRITION = 1;
    private static final int VIEW_TYPE_TITLE_TEXT = 2;

    /**
     * Rows to show, starting as an empty list; count, type and bind calls all read it, and nothing
     * in this class notifies RecyclerView when it is replaced.
     */
    @NonNull
    public List<? extends ListItem> items = EmptyList.INSTANCE;

    @Override
    public int getItemViewType(int position) {
        // The type is chosen by the item's runtime class; any other ListItem subclass, such as
        // ClosureItem or OccupancyItem, makes this throw NoWhenBranchMatchedException.
        ListItem item = items.get(position);
        if (item instanceof HeaderItem) return VIEW_TYPE_HEADER;
        else if (item instanceof NutriItem) return VIEW_TYPE_NUTRITION;
        else if (item instanceof TitleTextItem) return VIEW_TYPE_TITLE_TEXT;
        else throw new NoWhenBranchMatchedException();
    }

    @Override
    public int getItemCount() {
        // The row count is the size of items, so an empty list shows no rows.
        return items.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Fails fast if the parent is null.
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == VIEW_TYPE_HEADER) {
            // Inflated with attachToRoot false because RecyclerView attaches item views itself;
            // the parent is still passed so the layout's params are resolved against it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new HeaderViewHolder(view);
        } else if (viewType == VIEW_TYPE_NUTRITION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_nutri, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new NutriViewHolder(view);
        } else {
            // Fallback branch: VIEW_TYPE_TITLE_TEXT and any unknown code inflate the title-text
            // layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_text, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new TitleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds only because every holder comes from onCreateViewHolder, which builds
        // BaseViewHolder subclasses.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        ListItem item = items.get(position);
        // Holder and item types must agree; if they don't, nothing is bound and the row keeps
        // whatever it showed before.
        if (viewHolder instanceof HeaderViewHolder && item instanceof HeaderItem) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) viewHolder;
            HeaderItem headerItem = (HeaderItem) item;
            Intrinsics.checkNotNullParameter(headerItem, "headerItem");
            View view = headerHolder.itemView;

            // Binding runs only when the inflated root is a HeaderView; any other root leaves the
            // row unbound without an error.
            HeaderView headerView = view instanceof HeaderView ? (HeaderView) view : null;
            if (headerView != null) {
                Dish dish = headerItem.dish;
                Intrinsics.checkNotNullParameter(dish, "dish");
                View rootView = headerView;
                // The lookups below run in a fixed order, and id always holds the ID being sought,
                // so when one returns null control falls through to the throw with id naming that
                // first missing view.
                int id = R.id.imageView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.textViewDescription;
                    TextView textViewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textViewDescription != null) {
                        id = R.id.textViewNutriTitle;
                        TextView textViewNutriTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textViewNutriTitle != null) {
                            id = R.id.textViewNutriValue;
                            TextView textViewNutriValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textViewNutriValue != null) {
                                id = R.id.textViewPriceTitle;
                                TextView textViewPriceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textViewPriceTitle != null) {
                                    id = R.id.textViewPriceValue;
                                    TextView textViewPriceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textViewPriceValue != null) {
                                        id = R.id.viewNutriColor;
                                        View viewNutriColor = ViewBindings.findChildViewById(rootView, id);
                                        if (viewNutriColor != null) {
                                            // The binding bundles the found views and is handed to
                                            // HeaderImageCallback at the end of this branch.
                                            ViewHeaderBinding binding = new ViewHeaderBinding(
                                                    (HeaderView) rootView,
                                                    imageView,
                                                    textViewDescription,
                                                    textViewNutriTitle,
                                                    textViewNutriValue,
                                                    textViewPriceTitle,
                                                    textViewPriceValue,
                                                    viewNutriColor);

                                            textViewDescription.setText(dish.getDescription());

                                            // With no NutriScore the value text is null, and below
                                            // the tint is null as well.
                                            NutriScore nutriScore = dish.getNutriScore();
                                            textViewNutriValue.setText(nutriScore == null ? null : nutriScore.getValue());
                                            nutriScore = dish.getNutriScore();
                                            // Color.parseColor throws IllegalArgumentException for
                                            // text it cannot parse; a null score or a null color
                                            // clears the tint instead.
                                            ColorStateList nutriScoreColor = nutriScore != null && nutriScore.getColor() != null ? ColorStateList.valueOf(Color.parseColor(nutriScore.getColor())) : null;
                                            viewNutriColor.setBackgroundTintList(nutriScoreColor);

                                            nutriScore = dish.getNutriScore();
                                            // Only a score value of exactly "0" hides the
                                            // nutrition title, value and swatch; a null score or
                                            // any other value shows them, so a missing score shows
                                            // empty views.
                                            if (Intrinsics.areEqual(nutriScore == null ? null : nutriScore.getValue(), "0")) {
                                                textViewNutriTitle.setVisibility(View.GONE);
                                                textViewNutriValue.setVisibility(View.GONE);
                                                viewNutriColor.setVisibility(View.GONE);
                                            } else {
                                                textViewNutriTitle.setVisibility(View.VISIBLE);
                                                textViewNutriValue.setVisibility(View.VISIBLE);
                                                viewNutriColor.setVisibility(View.VISIBLE);
                                            }

                                            // Every "%@" in the price string resource is replaced
                                            // literally with the price, e.g. a template "Price:
                                            // %@" and price "4.50" give "Price: 4.50"; a null
                                            // price sets null text.
                                            String priceText = dish.getPrice() == null ? null : StringsKt.replace(headerView.getContext().getString(R.string.dish_view_price_value_text), "%@", dish.getPrice(), false);
                                            textViewPriceValue.setText(priceText);
                                            // Only a price of exactly "0" hides both price views;
                                            // a null price keeps them visible with empty value
                                            // text.
                                            if (Intrinsics.areEqual(dish.getPrice(), "0")) {
                                                textViewPriceTitle.setVisibility(View.GONE);
                                                textViewPriceValue.setVisibility(View.GONE);
                                            } else {
                                                textViewPriceTitle.setVisibility(View.VISIBLE);
                                                textViewPriceValue.setVisibility(View.VISIBLE);
                                            }

                                            // Cleared first so a reused holder does not keep the
                                            // previous dish's picture; loadDish then receives the
                                            // binding wrapped in HeaderImageCallback.
                                            imageView.setImageBitmap(null);

                                            Context context = headerView.getContext();
                                            Intrinsics.checkNotNullExpressionValue(context, "context");
                                            ContentCache.loadDish(context, dish, new HeaderImageCallback(binding));
                                            // Returning here skips the missing-view throw below,
                                            // which only the null paths reach.
                                            return;
                                        }
                                    } else {
                                        // These else branches set the same ID that was just looked
                                        // up, so id still names the view that was not found.
                                        id = R.id.textViewPriceValue;
                                    }
                                } else {
                                    id = R.id.textViewPriceTitle;
                                }
                            } else {
                                id = R.id.textViewNutriValue;
                            }
                        } else {
                            id = R.id.textViewNutriTitle;
                        }
                    } else {
                        id = R.id.textViewDescription;
                    }
                } else {
                    id = R.id.imageView;
                }

                // getResourceName turns the numeric ID into its resource name for the message, and
                // the NullPointerException aborts the bind.
                String name = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        } else if (viewHolder instanceof NutriViewHolder && item instanceof NutriItem) {
            NutriViewHolder nutriHolder = (NutriViewHolder) viewHolder;
            NutriItem nutriItem = (NutriItem) item;
            Intrinsics.checkNotNullParameter(nutriItem, "nutriItem");
            View view = nutriHolder.itemView;

            // As with the header, a root that is not a NutriView skips binding.
            NutriView nutriView = view instanceof NutriView ? (NutriView) view : null;
            if (nutriView != null) {
                Dish dish = nutriItem.dish;
                Intrinsics.checkNotNullParameter(dish, "dish");
                View rootView = nutriView;
                // Same sequential lookup as the header: id tracks the view being sought and names
                // the first missing one in the exception below; the cards and icons are only
                // checked for presence, never written.
                int id = R.id.cardViewCalories;
                MaterialCardView cardViewCalories = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                if (cardViewCalories != null) {
                    id = R.id.cardViewCarbs;
                    MaterialCardView cardViewCarbs = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                    if (cardViewCarbs != null) {
                        id = R.id.cardViewFat;
                        MaterialCardView cardViewFat = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                        if (cardViewFat != null) {
                            id = R.id.cardViewProtein;
                            MaterialCardView cardViewProtein = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                            if (cardViewProtein != null) {
                                id = R.id.imageViewCalories;
                                ImageView imageViewCalories = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageViewCalories != null) {
                                    id = R.id.imageViewCarbs;
                                    ImageView imageViewCarbs = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageViewCarbs != null) {
                                        id = R.id.imageViewFat;
                                        ImageView imageViewFat = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imageViewFat != null) {
                                            id = R.id.imageViewProtein;
                                            ImageView imageViewProtein = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (imageViewProtein != null) {
                                                id = R.id.textViewCaloriesTitle;
                                                AppCompatTextView textViewCaloriesTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textViewCaloriesTitle != null) {
                                                    id = R.id.textViewCaloriesValue;
                                                    TextView textViewCaloriesValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textViewCaloriesValue != null) {
                                                        id = R.id.textViewCarbsTitle;
                                                        AppCompatTextView textViewCarbsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textViewCarbsTitle != null) {
                                                            id = R.id.textViewCarbsValue;
                                                            TextView textViewCarbsValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textViewCarbsValue != null) {
                                                                id = R.id.textViewFatTitle;
                                                                AppCompatTextView textViewFatTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (textViewFatTitle != null) {
                                                                    id = R.id.textViewFatValue;
                                                                    TextView textViewFatValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (textViewFatValue != null) {
                                                                        id = R.id.textViewProteinTitle;
                                                                        AppCompatTextView textViewProteinTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (textViewProteinTitle != null) {
                                                                            id = R.id.textViewProteinValue;
                                                                            TextView textViewProteinValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (textViewProteinValue != null) {
                                                                                id = R.id.viewNutriColor;
                                                                                View viewNutriColor = ViewBindings.findChildViewById(rootView, id);
                                                                                if (viewNutriColor != null) {
                                                                                    // Calories text comes from two literal replacements,
                                                                                    // "%kJoule" with the kJoule value and then "%kCal"
                                                                                    // with the kCal value; a template "%kJoule kJ /
                                                                                    // %kCal kcal" with "1200" and "287" gives "1200 kJ /
                                                                                    // 287 kcal". If either value is null the text is
                                                                                    // null.
                                                                                    String caloriesText = dish.getKJoule() == null ? null : StringsKt.replace(nutriView.getContext().getString(R.string.nutri_view_calories_value_text), "%kJoule", dish.getKJoule(), false);
                                                                                    caloriesText = dish.getKCal() == null || caloriesText == null ?
                                                                                            null :
                                                                                            StringsKt.replace(caloriesText, "%kCal", dish.getKCal(), false);
                                                                                    textViewCaloriesValue.setText(caloriesText);
                                                                                    // Protein, carbohydrates and fat are shown as the
                                                                                    // dish's own strings, without formatting.
                                                                                    textViewProteinValue.setText(dish.getProtein());
                                                                                    textViewCarbsValue.setText(dish.getCarbohydrates());
                                                                                    textViewFatValue.setText(dish.getFat());

                                                                                    // Same NutriScore tint rule as the header row, but
                                                                                    // nothing here hides views for a "0" score.
                                                                                    NutriScore nutriScore = dish.getNutriScore();
                                                                                    ColorStateList nutriScoreColor = nutriScore != null && nutriScore.getColor() != null ? ColorStateList.valueOf(Color.parseColor(nutriScore.getColor())) : null;
                                                                                    viewNutriColor.setBackgroundTintList(nutriScoreColor);
                                                                                    return;
                                                                                }
                                                                            } else {
                                                                                id = R.id.textViewProteinValue;
                                                                            }
                                                                        } else {
                                                                            id = R.id.textViewProteinTitle;
                                                                        }
                                                                    } else {
                                                                        id = R.id.textViewFatValue;
                                                                    }
                                                                } else {
                                                                    id = R.id.textViewFatTitle;
                                                                }
                                                            } else {
                                                                id = R.id.textViewCarbsValue;
                                                            }
                                                        } else {
                                                            id = R.id.textViewCarbsTitle;
                                                        }
                                                    } else {
                                                        id = R.id.textViewCaloriesValue;
                                                    }
                                                } else {
                                                    id = R.id.textViewCaloriesTitle;
                                                }
                                            } else {
                                                id = R.id.imageViewProtein;
                                            }
                                        } else {
                                            id = R.id.imageViewFat;
                                        }
                                    }
                                } else {
                                    id = R.id.imageViewCalories;
                                }
                            } else {
                                id = R.id.cardViewProtein;
                            }
                        } else {
                            id = R.id.cardViewFat;
                        }
                    }
                } else {
                    id = R.id.cardViewCalories;
                }

                // Reached only when a lookup returned null; the message names that view's
                // resource.
                String name = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        } else if (viewHolder instanceof TitleViewHolder && item instanceof TitleTextItem) {
            TitleViewHolder titleHolder = (TitleViewHolder) viewHolder;
            TitleTextItem titleTextItem = (TitleTextItem) item;
            Intrinsics.checkNotNullParameter(titleTextItem, "titleTextItem");
            View view = titleHolder.itemView;

            // Title rows need no lookups: a TitleTextView root binds its own data, and any other
            // root is skipped.
            TitleTextView titleTextView = view instanceof TitleTextView ? (TitleTextView) view : null;
            if (titleTextView != null) titleTextView.bind(titleTextItem.data);
        }
    }
}
