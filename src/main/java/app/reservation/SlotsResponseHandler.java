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

/**
 * Callback for the availability request, receiving the response and the error.
 */
public final class SlotsResponseHandler extends Lambda implements Function2 {
    public final AvailableSlotsViewModel viewModel;

    public SlotsResponseHandler(AvailableSlotsViewModel availableSlotsViewModel) {
        super(2);
        this.viewModel = availableSlotsViewModel;
    }

    public Object invoke(@Nullable Object obj, @Nullable Object obj2) {
        try {
            RangeAvailability response = (RangeAvailability) obj;
            Error error = (Error) obj2;
            // Loading is cleared and the progress row rebuilt before the error check, so this also
            // happens when the request fails.
            this.viewModel.isLoading = false;
            this.viewModel.rebuildItems(Reflection.getOrCreateKotlinClass(ProgressItem.class));
            if (error != null) {
                // An error ends the handler; range and slots from an earlier response stay as they
                // were.
                this.viewModel.errorEvent.setValue(new GenericAlert(0, 0, 3));
                return Unit.INSTANCE;
            }
            if (response != null) {
                DateRange range = response.getRange();
                if (range != null) {
                    AvailableSlotsViewModel availableSlotsViewModel = this.viewModel;
                    availableSlotsViewModel.range = range;
                    List<Date> dates = range.getDates();
                    Date date = null;
                    if (dates != null) {
                        // An empty date list leaves no day selected.
                        date = (Date) CollectionsKt.firstOrNull(dates);
                    }
                    availableSlotsViewModel.selectedDate = date;
                    availableSlotsViewModel.rebuildItems(Reflection.getOrCreateKotlinClass(RangeItem.class));
                }
            }
            if (response != null) {
                List<DaySlots> availableSlots = response.getAvailableSlots();
                if (availableSlots != null) {
                    AvailableSlotsViewModel availableSlotsViewModel2 = this.viewModel;
                    // Cleared before refilling, so days absent from this response disappear.
                    availableSlotsViewModel2.slotsByDate.clear();
                    for (DaySlots daySlots : availableSlots) {
                        String day = daySlots.day;
                        Date date2;
                        if (day == null) {
                            date2 = null;
                        } else {
                            // The quoted 'Z' is matched as a literal, so the zone has to be set to
                            // UTC explicitly. A day string that does not match makes parse throw
                            // ParseException, which leaves this handler.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                    Locale.getDefault());
                            format.setTimeZone(TimeZone.getTimeZone("UTC"));
                            date2 = format.parse(day);
                        }
                        // Days with a null day string or null time slots are skipped.
                        if (date2 != null) {
                            List<TimeSlot> timeSlots = daySlots.getTimeSlots();
                            if (timeSlots != null) {
                                availableSlotsViewModel2.slotsByDate.put(date2, timeSlots);
                            }
                        }
                    }
                    Date selectedDate = availableSlotsViewModel2.selectedDate;
                    // With no selected date, selectedSlots keeps its previous value.
                    if (selectedDate != null) {
                        availableSlotsViewModel2.selectedSlots = availableSlotsViewModel2.slotsByDate.get(selectedDate);
                    }
                    availableSlotsViewModel2.rebuildItems(Reflection.getOrCreateKotlinClass(TimeSlotItem.class));
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Every failure, including the parse exception, leaves the handler unchanged and
            // unwrapped.
            throw rethrow(throwable);
        }
    }

    // passes checked exceptions such as parse failures on unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
