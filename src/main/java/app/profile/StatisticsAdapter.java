/*
 * RecyclerView adapter for the day summary list, which mixes two row types:
 * ReservationStatisticItem rows shown as a pair of period cards and TextListItem rows shown as
 * text. getItemViewType maps each item to view type 0 or 1, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills the view when holder and item kinds
 * agree. The owner sets items and clickListener directly and must then call notifyDataSetChanged,
 * as DaySummaryObserver does.
 */
package app.profile;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.henkel.henkelgastronomy.R;

import app.model.ReservationPeriod;
import app.ui.StatisticClickListener;
import de.beltavan.henkel.gastronomy.view.ReservationStatisticView;
import de.beltavan.henkel.gastronomy.view.TextItemView;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class StatisticsAdapter extends RecyclerView.Adapter {
    /**
     * Read at bind time and handed to each card's StatisticClickListener as-is, possibly null, so
     * a new listener reaches only rows bound after it is set.
     */
    public Function1<? super ReservationPeriod, Unit> clickListener;
    /**
     * Starts as Kotlin's shared empty list, so the adapter shows zero rows until data arrives.
     */
    public List<? extends SummaryItem> items;

    /**
     * Common base so onBindViewHolder can cast any holder this adapter created; the subclasses
     * only record which layout was inflated.
     */
    public static class StatisticsViewHolder extends RecyclerView.ViewHolder {
        public StatisticsViewHolder(final View view) {
            super(view);
        }
    }

    public static final class ReservationStatisticViewHolder extends StatisticsViewHolder {
        public ReservationStatisticViewHolder(final View view) {
            super(view);
        }
    }

    public static final class TextItemViewHolder extends StatisticsViewHolder {
        public TextItemViewHolder(final View view) {
            super(view);
        }
    }

    public StatisticsAdapter() {
        super();
        this.items = EmptyList.INSTANCE;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final StatisticsViewHolder holder = (StatisticsViewHolder) viewHolder;
        // position must be valid for the current list; replacing items without notifying can make
        // this throw IndexOutOfBoundsException.
        final SummaryItem summaryItem = this.items.get(position);
        ReservationStatisticView reservationStatisticView = null;
        TextItemView textItemView = null;
        // Both the holder and the item must be of the matching kind; on a mismatch the row is left
        // unbound without any error.
        if (holder instanceof StatisticsAdapter.ReservationStatisticViewHolder && summaryItem instanceof ReservationStatisticItem) {
            final RecyclerView.ViewHolder reservationStatisticViewHolder = (ReservationStatisticViewHolder) holder;
            final ReservationStatisticItem reservationStatisticItem = (ReservationStatisticItem) summaryItem;
            final Function1<? super ReservationPeriod, Unit> clickListener = this.clickListener;
            final View itemView = reservationStatisticViewHolder.itemView;
            // The inflated root must be a ReservationStatisticView, or the row is skipped.
            if (itemView instanceof ReservationStatisticView) {
                reservationStatisticView = (ReservationStatisticView) itemView;
            }
            if (reservationStatisticView != null) {
                final ReservationPeriod left = reservationStatisticItem.left;
                final ReservationPeriod right = reservationStatisticItem.right;
                // Both periods are kept on the view, which is also handed to each card's click
                // listener, with side 0 for left and 1 for right.
                reservationStatisticView.leftStatistic = left;
                reservationStatisticView.rightStatistic = right;
                final View rootView = reservationStatisticView;
                // id of the child view looked up last, reported if it is missing
                int id = R.id.cardViewLeft;
                // Each child must be found before the next is looked up, in order from the left
                // card to the right time label. The first missing one stops the chain with id
                // naming it; for example, a missing textViewSeatsLeft leaves id at
                // R.id.textViewSeatsLeft.
                final FrameLayout cardViewLeft = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cardViewLeft);
                if (cardViewLeft != null) {
                    id = R.id.cardViewRight;
                    final FrameLayout cardViewRight = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cardViewRight);
                    if (cardViewRight != null) {
                        id = R.id.textViewReservationsLeft;
                        final TextView reservationsLeft = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewReservationsLeft);
                        if (reservationsLeft != null) {
                            id = R.id.textViewReservationsRight;
                            final TextView reservationsRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewReservationsRight);
                            if (reservationsRight != null) {
                                id = R.id.textViewSeatsLeft;
                                final TextView seatsLeft = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewSeatsLeft);
                                if (seatsLeft != null) {
                                    id = R.id.textViewSeatsRight;
                                    final TextView seatsRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewSeatsRight);
                                    if (seatsRight != null) {
                                        id = R.id.textViewTimeLeft;
                                        final TextView timeLeft = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTimeLeft);
                                        if (timeLeft != null) {
                                            id = R.id.textViewTimeRight;
                                            final TextView timeRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTimeRight);
                                            if (timeRight != null) {
                                                // INVISIBLE rather than GONE: a null
                                                // period hides its card but keeps its space, so the
                                                // other card does not shift.
                                                cardViewLeft.setVisibility(View.INVISIBLE);
                                                // The listener is attached even for a null period,
                                                // but an invisible card receives no taps.
                                                cardViewLeft.setOnClickListener(new StatisticClickListener(clickListener, reservationStatisticView, 0));
                                                // Holders are recycled, so the card is reset to
                                                // invisible before this check; otherwise a row with
                                                // a null left period would keep the previous row's
                                                // visible card.
                                                if (left != null) {
                                                    timeLeft.setText(reservationStatisticView.formatTimeRange(left.getStartDate(), left.getEndDate()));
                                                    reservationsLeft.setText(reservationStatisticView.formatReservationCount(left.getReservationCount()));
                                                    seatsLeft.setText(reservationStatisticView.formatSeatCount(left.getOccupiedSeats()));
                                                    cardViewLeft.setVisibility(View.VISIBLE);
                                                }
                                                cardViewRight.setVisibility(View.INVISIBLE);
                                                cardViewRight.setOnClickListener(new StatisticClickListener(clickListener, reservationStatisticView, 1));
                                                // With a null right period the card stays invisible
                                                // while its text views keep values from any earlier
                                                // row, which is harmless because they cannot be
                                                // seen.
                                                if (right == null) {
                                                    return;
                                                }
                                                timeRight.setText(reservationStatisticView.formatTimeRange(right.getStartDate(), right.getEndDate()));
                                                reservationsRight.setText(reservationStatisticView.formatReservationCount(right.getReservationCount()));
                                                seatsRight.setText(reservationStatisticView.formatSeatCount(right.getOccupiedSeats()));
                                                cardViewRight.setVisibility(View.VISIBLE);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup failed; getResourceName gives the id's
                // package:type/name form for the message.
                final String resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else if (holder instanceof StatisticsAdapter.TextItemViewHolder && summaryItem instanceof TextListItem) {
            final RecyclerView.ViewHolder textItemViewHolder = (TextItemViewHolder) holder;
            final TextListItem textItem = (TextListItem) summaryItem;
            final View itemView = textItemViewHolder.itemView;
            if (itemView instanceof TextItemView) {
                textItemView = (TextItemView) itemView;
            }
            if (textItemView != null) {
                // A root that is not a TextItemView leaves the text row unbound.
                textItemView.bindText(textItem.text);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        StatisticsViewHolder statisticsViewHolder;
        // Any type other than 0 inflates the text layout. Inflating with attachToRoot false takes
        // layout params from the parent and leaves attaching the view to RecyclerView.
        if (viewType == 0) {
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_reservation_statistic, viewGroup, false);
            statisticsViewHolder = new ReservationStatisticViewHolder(view);
        } else {
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_text_item, viewGroup, false);
            statisticsViewHolder = new TextItemViewHolder(view);
        }
        return statisticsViewHolder;
    }

    @Override
    public int getItemCount() {
        // The row count is just the current list's size, so the list field is the only source of
        // truth.
        return this.items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Any SummaryItem subtype besides these two throws NoWhenBranchMatchedException, so a new
        // subtype needs a branch here and in both creating and binding.
        final SummaryItem summaryItem = this.items.get(position);
        int viewType;
        if (summaryItem instanceof ReservationStatisticItem) {
            viewType = 0;
        } else {
            if (!(summaryItem instanceof TextListItem)) {
                throw new NoWhenBranchMatchedException();
            }
            viewType = 1;
        }
        return viewType;
    }
}
