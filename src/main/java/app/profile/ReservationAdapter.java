/*
 * A RecyclerView adapter that shows each reservation in an inflated reservation overview view,
 * filling in its name and seat count. Callers replace the reservations list and then call
 * notifyDataSetChanged, as ReservationStatisticObserver does.
 */
package app.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.model.Reservation;

import com.google.android.material.card.MaterialCardView;
import com.henkel.henkelgastronomy.R;

import de.beltavan.henkel.gastronomy.view.ReservationOverviewView;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ReservationAdapter extends RecyclerView.Adapter<ReservationAdapter.ReservationViewHolder> {

    public static final class ReservationViewHolder extends RecyclerView.ViewHolder {
        public ReservationViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Reassigned from outside. The adapter does not notify itself, so every replacement must be
     * followed by a notify call.
     */
    public List<Reservation> reservations = CollectionsKt.emptyList();

    public ReservationAdapter() {
    }

    @Override
    public int getItemCount() {
        return this.reservations.size();
    }

    @Override
    public ReservationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_reservation_overview, viewGroup, false);
        return new ReservationViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ReservationViewHolder reservationViewHolder, int position) {
        Reservation reservation = this.reservations.get(position);
        View view = reservationViewHolder.itemView;
        // If the inflated root is not a ReservationOverviewView, the row is left unbound.
        ReservationOverviewView reservationOverviewView = view instanceof ReservationOverviewView ? (ReservationOverviewView) view : null;
        if (reservationOverviewView != null) {
            // A null name or null seat count leaves the row unbound, so a recycled view keeps the
            // text it showed before.
            String name = reservation.getName();
            if (name != null) {
                Integer seats = reservation.getSeats();
                String seatsText = seats == null ? null : seats.toString();
                if (seatsText != null) {
                    View rootView = reservationOverviewView;
                    // Holds the id of the next view being looked up, so the error names the first
                    // one that is absent. All five ids must exist, though only the two value views
                    // are written. For example, if cardView is found but textViewNameTitle is not,
                    // the message names textViewNameTitle.
                    int missingId = R.id.cardView;
                    if ((MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cardView) != null) {
                        missingId = R.id.textViewNameTitle;
                        if ((TextView) ViewBindings.findChildViewById(rootView, R.id.textViewNameTitle) != null) {
                            missingId = R.id.textViewNameValue;
                            TextView nameValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewNameValue);
                            if (nameValue != null) {
                                missingId = R.id.textViewSeatsTitle;
                                if ((TextView) ViewBindings.findChildViewById(rootView, R.id.textViewSeatsTitle) != null) {
                                    missingId = R.id.textViewSeatsValue;
                                    TextView seatsValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewSeatsValue);
                                    if (seatsValue != null) {
                                        nameValue.setText(name);
                                        seatsValue.setText(seatsText);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when one of the five views is absent. The NullPointerException
                    // stops the binding.
                    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            }
        }
    }
}
