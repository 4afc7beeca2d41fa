/*
 * Renders the available-slots rows in a RecyclerView: a title, a date range picker, rows of up to
 * two time-slot cards, and a progress bar. Each row class maps to a view type, each view type to
 * an inflated layout and holder class. Binding checks that holder and row agree before it hands
 * the row's data to the custom view. The items list and both click listeners are public fields set
 * from outside. After replacing items, the caller must issue the matching notify calls.
 */
package app.reservation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.model.TimeSlot;

import com.google.android.material.card.MaterialCardView;
import com.henkel.henkelgastronomy.R;

import de.beltavan.henkel.gastronomy.view.RangeView;
import de.beltavan.henkel.gastronomy.view.TimeSlotView;
import de.beltavan.henkel.gastronomy.view.TitleTextView;

import app.ui.TimeSlotClickListener;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Date;
import java.util.List;

public final class SlotsAdapter extends RecyclerView.Adapter<SlotsAdapter.BaseViewHolder> {
    /**
     * The adapter never copies or edits this list, so every notify call must describe the change
     * from the previous list to the new one.
     */
    @NotNull
    public List<? extends ListItem> items = CollectionsKt.emptyList();
    /**
     * Passed to the range view on each bind, null included; a change reaches only rows bound
     * afterwards.
     */
    @Nullable
    public Function1<? super Date, Unit> dateClickListener;
    /**
     * Wrapped into the card click listeners on each bind; a change reaches only rows bound
     * afterwards.
     */
    @Nullable
    public Function1<? super TimeSlot, Unit> slotClickListener;

    /**
     * Plain holder, used as is for progress rows, which get no binding.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    public static final class RangeViewHolder extends BaseViewHolder {
        public RangeViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    public static final class TimeSlotViewHolder extends BaseViewHolder {
        public TimeSlotViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    public static final class TitleViewHolder extends BaseViewHolder {
        public TitleViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Maps row classes to view types: 0 title, 1 range, 2 time slots, 3 progress. Any other
     * ListItem subclass throws NoWhenBranchMatchedException.
     */
    @Override
    public int getItemViewType(int position) {
        ListItem listItem = this.items.get(position);
        if (listItem instanceof TitleTextItem) {
            return 0;
        }
        if (listItem instanceof RangeItem) {
            return 1;
        }
        if (listItem instanceof TimeSlotItem) {
            return 2;
        }
        if (listItem instanceof ProgressItem) {
            return 3;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 0) {
            // Inflated against the parent for its layout params but not attached, since
            // RecyclerView attaches the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_text, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new TitleViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_range, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new RangeViewHolder(view);
        } else if (viewType != 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_progress_bar, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new BaseViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_time_slot, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new TimeSlotViewHolder(view);
        }
    }

    /**
     * Each branch binds only when the holder class and row class agree and the inflated root is
     * the expected custom view. In any other case the row is left unbound without an error.
     */
    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ListItem listItem = this.items.get(position);
        if (holder instanceof TitleViewHolder) {
            if (listItem instanceof TitleTextItem) {
                View itemView = holder.itemView;
                TitleTextView titleTextView = itemView instanceof TitleTextView ? (TitleTextView) itemView : null;
                if (titleTextView != null) {
                    titleTextView.bind(((TitleTextItem) listItem).data);
                }
            }
        } else if (holder instanceof RangeViewHolder) {
            if (listItem instanceof RangeItem) {
                RangeViewHolder rangeViewHolder = (RangeViewHolder) holder;
                RangeItem rangeItem = (RangeItem) listItem;
                // The listener is read on every bind, so the range view always receives the
                // current one.
                Function1<? super Date, Unit> dateListener = this.dateClickListener;
                Intrinsics.checkNotNullParameter(rangeItem, "rangeItem");
                View itemView = rangeViewHolder.itemView;
                RangeView rangeView = itemView instanceof RangeView ? (RangeView) itemView : null;
                if (rangeView != null) {
                    rangeView.setRange(rangeItem.range, rangeItem.selectedDay, dateListener);
                }
            }
        } else if (holder instanceof TimeSlotViewHolder) {
            if (listItem instanceof TimeSlotItem) {
                TimeSlotViewHolder timeSlotViewHolder = (TimeSlotViewHolder) holder;
                TimeSlotItem timeSlotItem = (TimeSlotItem) listItem;
                Function1<? super TimeSlot, Unit> slotListener = this.slotClickListener;
                Intrinsics.checkNotNullParameter(timeSlotItem, "timeSlotItem");
                View itemView = timeSlotViewHolder.itemView;
                TimeSlotView timeSlotView = itemView instanceof TimeSlotView ? (TimeSlotView) itemView : null;
                if (timeSlotView != null) {
                    TimeSlot left = timeSlotItem.left;
                    TimeSlot right = timeSlotItem.right;
                    // Both slots are stored on the view, which the card click listeners below
                    // receive together with a side index.
                    timeSlotView.leftSlot = left;
                    timeSlotView.rightSlot = right;
                    View rootView = timeSlotView;
                    // id of the view currently being looked up, reported when it is missing
                    int missingId = R.id.cardViewLeft;
                    // The six lookups run in a fixed order and stop at the first child that is
                    // absent.
                    MaterialCardView cardViewLeft = ViewBindings.findChildViewById(rootView, R.id.cardViewLeft);
                    if (cardViewLeft != null) {
                        missingId = R.id.cardViewRight;
                        MaterialCardView cardViewRight = ViewBindings.findChildViewById(rootView, R.id.cardViewRight);
                        if (cardViewRight != null) {
                            missingId = R.id.textViewSeatsLeft;
                            TextView textViewSeatsLeft = ViewBindings.findChildViewById(rootView, R.id.textViewSeatsLeft);
                            if (textViewSeatsLeft != null) {
                                missingId = R.id.textViewSeatsRight;
                                TextView textViewSeatsRight = ViewBindings.findChildViewById(rootView, R.id.textViewSeatsRight);
                                if (textViewSeatsRight != null) {
                                    missingId = R.id.textViewTimeLeft;
                                    TextView textViewTimeLeft = ViewBindings.findChildViewById(rootView, R.id.textViewTimeLeft);
                                    if (textViewTimeLeft != null) {
                                        missingId = R.id.textViewTimeRight;
                                        TextView textViewTimeRight = ViewBindings.findChildViewById(rootView, R.id.textViewTimeRight);
                                        if (textViewTimeRight != null) {
                                            // Holders are reused, so each card is first hidden and
                                            // shown again only when its slot is non-null.
                                            // INVISIBLE rather than GONE keeps the card's space in
                                            // the layout.
                                            cardViewLeft.setVisibility(View.INVISIBLE);
                                            // Listeners are set on every bind, whether or not the
                                            // card ends up shown. The last argument is 0 for the
                                            // left side and 1 for the right.
                                            cardViewLeft.setOnClickListener(new TimeSlotClickListener(slotListener, timeSlotView, 0));
                                            if (left != null) {
                                                textViewTimeLeft.setText(timeSlotView.formatTimeRange(left.getStartDate(), left.getEndDate()));
                                                textViewSeatsLeft.setText(timeSlotView.formatSeats(left.getAvailableSeats()));
                                                cardViewLeft.setVisibility(View.VISIBLE);
                                            }
                                            cardViewRight.setVisibility(View.INVISIBLE);
                                            cardViewRight.setOnClickListener(new TimeSlotClickListener(slotListener, timeSlotView, 1));
                                            // A row with no right slot ends here with its right
                                            // card still hidden. Five slots give a last row that
                                            // shows only the left card.
                                            if (right == null) {
                                                return;
                                            }
                                            textViewTimeRight.setText(timeSlotView.formatTimeRange(right.getStartDate(), right.getEndDate()));
                                            textViewSeatsRight.setText(timeSlotView.formatSeats(right.getAvailableSeats()));
                                            cardViewRight.setVisibility(View.VISIBLE);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only after a failed lookup; the message carries the resource name of
                    // the first missing child.
                    String resourceName = rootView.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
    }
}
