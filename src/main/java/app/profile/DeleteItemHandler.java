/*
 * A callback run when a reservation delete request completes, with its argument being the error
 * and null meaning success. On success it finds the reservation's row in the view model's list by
 * id. It removes that row and the reservation and clears the selection. It then posts either a
 * null reservation event, when no reservation rows remain, or a change for the one removed row.
 * Any error posts the same GenericAlert.
 */
package app.profile;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.GenericAlert;
import app.model.Reservation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteItemHandler extends Lambda implements Function1 {
    public final ReservationsViewModel viewModel;
    public final Reservation reservation;

    public DeleteItemHandler(final ReservationsViewModel viewModel, final Reservation reservation) {
        super(1);
        this.viewModel = viewModel;
        this.reservation = reservation;
    }

    @Override
    public Object invoke(final Object obj) {
        final Error error = (Error) obj;
        if (error == null) {
            final ReservationsViewModel viewModel = this.viewModel;
            final Reservation reservation = this.reservation;
            // Linear search: index counts rows until the first ReservationItem whose reservation
            // id equals the deleted one, compared null-safely. If the loop runs out, index becomes
            // -1.
            final Iterator<ListItem> iterator = viewModel.items.iterator();
            int index = 0;
            while (true) {
                if (iterator.hasNext()) {
                    final ListItem item = iterator.next();
                    if (!(item instanceof ReservationItem && Intrinsics.areEqual(((ReservationItem) item).reservation.getId(), reservation.getId()))) {
                        index++;
                        continue;
                    }
                } else {
                    index = -1;
                }
                // When no row matches, nothing is removed and no event is posted.
                if (index >= 0) {
                    viewModel.items.remove(index);
                    final Iterable remaining = viewModel.items;
                    final ArrayList<Object> reservationItems = new ArrayList<>();
                    for (final Object next : remaining) {
                        if (next instanceof ReservationItem) {
                            reservationItems.add(next);
                        }
                    }
                    // The row was matched by id, but this removes the passed reservation object
                    // itself from the reservations collection.
                    viewModel.reservations.remove(reservation);
                    viewModel.selectedReservation = null;
                    // Only ReservationItem rows count, so other row types may remain. For example,
                    // items [header, reservation A] minus A leaves just the header, and a null
                    // reservationEvents value is sent instead of a change.
                    if (reservationItems.isEmpty()) {
                        viewModel.reservationEvents.setValue(null);
                        break;
                    }
                    // Carries the removed position with count 1; for example, deleting the row at
                    // index 3 publishes (items, 3, 1, 0).
                    viewModel.changes.setValue(new ReservationsViewModel.ReservationsChange(viewModel.items, index, 1, 0));
                }
                break;
            }
        } else {
            // The error's content is not inspected; every failure maps to this same alert.
            this.viewModel.errors.setValue(new GenericAlert(0, 0, 3));
        }
        return Unit.INSTANCE;
    }
}
