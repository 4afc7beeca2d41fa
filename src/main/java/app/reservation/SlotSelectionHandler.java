/*
 * Handles a tapped time slot: it records the selected day and the slot in the shared default
 * reservation, then announces the slot on the view model's slotSelectEvent.
 */
package app.reservation;

import app.model.Reservation;
import app.model.TimeSlot;

import app.usecase.DefaultStateHolder;

import de.beltavan.henkel.gastronomy.ui.reservation.AvailableSlotsFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SlotSelectionHandler extends Lambda implements Function1 {
    public final AvailableSlotsFragment fragment;

    public SlotSelectionHandler(AvailableSlotsFragment availableSlotsFragment) {
        super(1);
        this.fragment = availableSlotsFragment;
    }

    public Object invoke(Object obj) {
        TimeSlot timeSlot = (TimeSlot) obj;
        AvailableSlotsFragment fragment = this.fragment;
        int i = AvailableSlotsFragment.clinitTrigger;
        AvailableSlotsViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        // A null slot is ignored and nothing is written.
        if (timeSlot != null) {
            // The reservation is written before the event fires, so observers of the event already
            // find the chosen day and slot in it. The day is passed as it stands and may be null
            // if no day is selected.
            Reservation reservation = DefaultStateHolder.defaultReservation;
            reservation.setDayDate(viewModel.selectedDate);
            reservation.setTimeSlot(timeSlot);
            viewModel.slotSelectEvent.setValue(timeSlot);
        }
        return Unit.INSTANCE;
    }
}
