/*
 * One-argument function object fed a tapped Reservation. It records the reservation as the view
 * model's selection and fires selectionEvents, leaving the selection ready for
 * DialogClickHandler's delete action to read.
 */
package app.profile;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.model.Reservation;
import de.beltavan.henkel.gastronomy.ui.profile.AllReservationsFragment;

import java.util.Objects;

public final class ReservationSelectedCallback extends Lambda implements Function1 {

    public final AllReservationsFragment fragment;

    public ReservationSelectedCallback(AllReservationsFragment allReservationsFragment) {
        super(1);
        this.fragment = allReservationsFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Reservation reservation = (Reservation) obj;
        // A null reservation returns Unit without touching the selection.
        if (reservation != null) {
            AllReservationsFragment allReservationsFragment = this.fragment;
            int stable = AllReservationsFragment.$stable;
            ReservationsViewModel viewModel = allReservationsFragment.getViewModel();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(reservation, "reservation");
            // The selection is stored before the event fires, so anything reacting to the event
            // already sees the new reservation.
            viewModel.selectedReservation = reservation;
            viewModel.selectionEvents.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
