package app.profile;

import app.model.Reservation;
import de.beltavan.henkel.gastronomy.ui.profile.AllReservationsFragment;

import java.util.Objects;

/**
 * Handles a tapped reservation, and ignores a null one.
 */
public final class ReservationSelectedCallback extends l6.k_2 implements k6.l_2 {

    public final AllReservationsFragment fragment;

    public ReservationSelectedCallback(AllReservationsFragment allReservationsFragment) {
        super(1);
        this.fragment = allReservationsFragment;
    }

    @Override
    public Object h(Object obj) {
        Reservation reservation = (Reservation) obj;
        if (reservation != null) {
            AllReservationsFragment allReservationsFragment = this.fragment;
            int stable = AllReservationsFragment.$stable;
            ReservationsViewModel viewModel = allReservationsFragment.getViewModel();
            Objects.requireNonNull(viewModel);
            l6.j_2.d(reservation, "reservation");
            // The selection is stored before the event fires, so handlers that read
            // selectedReservation see this reservation.
            viewModel.selectedReservation = reservation;
            viewModel.selectionEvents.j(null);
        }
        return b6.n_2.a;
    }
}
