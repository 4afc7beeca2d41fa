/*
 * Handles the reply to a slots request, given as a result and failure pair. It always ends the
 * loading state and removes the progress row first. A failure then ends in an error alert.
 * Otherwise the new range is stored with its first day selected, and the slots are regrouped by
 * day. Each of these steps is followed by a rebuild of its own section.
 */
package app.reservation;

import app.model.DateRange;
import app.model.DaySlots;
import app.model.GenericAlert;
import app.model.RangeAvailability;
import app.model.TimeSlot;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.Nullable;

public final class SlotsResponseHandler extends Lambda implements Function2 {
    public final AvailableSlotsViewModel viewModel;

    public SlotsResponseHandler(AvailableSlotsViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    public Object invoke(@Nullable Object result, @Nullable Object failure) {
        try {
            RangeAvailability response = (RangeAvailability) result;
            Error error = (Error) failure;
            // Loading ends before the failure check, so the progress row goes away even when the
            // request failed.
            this.viewModel.isLoading = false;
            this.viewModel.rebuildItems(Reflection.getOrCreateKotlinClass(ProgressItem.class));
            if (error != null) {
                // The alert's content comes from these constructor arguments, not from the error.
                // Range and slots keep their previous values.
                this.viewModel.errorEvent.setValue(new GenericAlert(0, 0, 3));
                return Unit.INSTANCE;
            }
            if (response != null) {
                // The range is handled before the slots, so selectedDate is already the new first
                // day when slots are looked up below.
                DateRange range = response.getRange();
                if (range != null) {
                    viewModel.range = range;
                    List<Date> dates = range.getDates();
                    Date firstDate = null;
                    if (dates != null) {
                        // An empty date list leaves no day selected.
                        firstDate = (Date) CollectionsKt.firstOrNull(dates);
                    }
                    // Replaces any earlier selection with the new range's first day, or with null
                    // when the range has no dates.
                    viewModel.selectedDate = firstDate;
                    viewModel.rebuildItems(Reflection.getOrCreateKotlinClass(RangeItem.class));
                }
            }
            if (response != null) {
                List<DaySlots> availableSlots = response.getAvailableSlots();
                if (availableSlots != null) {
                    // Days missing from the new reply are dropped, not kept from an earlier one.
                    viewModel.slotsByDate.clear();
                    for (DaySlots daySlots : availableSlots) {
                        String day = daySlots.day;
                        Date dayDate;
                        if (day == null) {
                            dayDate = null;
                        } else {
                            // The trailing Z is a literal, so the text is not read for an offset;
                            // setting UTC makes the time fields count as UTC. A string that does
                            // not match the pattern throws ParseException out of invoke.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                    Locale.getDefault());
                            format.setTimeZone(TimeZone.getTimeZone("UTC"));
                            dayDate = format.parse(day);
                        }
                        // Days whose string is null, or whose slot list is null, are skipped. A
                        // repeated day keeps the later list.
                        if (dayDate != null) {
                            List<TimeSlot> timeSlots = daySlots.getTimeSlots();
                            if (timeSlots != null) {
                                viewModel.slotsByDate.put(dayDate, timeSlots);
                            }
                        }
                    }
                    Date selectedDate = viewModel.selectedDate;
                    // With no day selected, selectedSlots keeps its previous value.
                    if (selectedDate != null) {
                        viewModel.selectedSlots = viewModel.slotsByDate.get(selectedDate);
                    }
                    // Rebuilds even when the selected day has no entry; in that case the rebuild
                    // removes every slot row.
                    viewModel.rebuildItems(Reflection.getOrCreateKotlinClass(TimeSlotItem.class));
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // passes checked exceptions such as parse failures on unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, and the erased cast throws the original
        // throwable unchanged. The method never returns; its return type only lets the caller
        // write throw.
        throw (T) thrown;
    }
}
