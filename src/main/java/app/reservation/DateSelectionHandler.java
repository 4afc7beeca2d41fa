/*
 * Handles a day chosen in the range row: it stores the day, looks up that day's slots and rebuilds
 * the slot rows of the list.
 */
package app.reservation;

import de.beltavan.henkel.gastronomy.ui.reservation.AvailableSlotsFragment;

import java.util.Date;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DateSelectionHandler extends Lambda implements Function1 {
    public final AvailableSlotsFragment fragment;

    public DateSelectionHandler(AvailableSlotsFragment availableSlotsFragment) {
        super(1);
        this.fragment = availableSlotsFragment;
    }

    public Object invoke(Object obj) {
        Date date = (Date) obj;
        AvailableSlotsFragment fragment = this.fragment;
        int i = AvailableSlotsFragment.clinitTrigger;
        AvailableSlotsViewModel viewModel = fragment.getViewModel();
        // Throws NullPointerException if the fragment yields no view model.
        Objects.requireNonNull(viewModel);
        // A null date changes nothing. A date with no entry in slotsByDate sets selectedSlots to
        // null, so the rebuild removes every slot row.
        if (date != null) {
            viewModel.selectedDate = date;
            viewModel.selectedSlots = viewModel.slotsByDate.get(date);
            viewModel.rebuildItems(Reflection.getOrCreateKotlinClass(TimeSlotItem.class));
        }
        // Returns Unit, as a Kotlin function with no result must.
        return Unit.INSTANCE;
    }
}
