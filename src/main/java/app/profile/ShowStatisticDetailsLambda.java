package app.profile;

import kotlin.text.StringsKt;
import android.content.Context;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.henkel.henkelgastronomy.R;

import app.model.ReservationPeriod;
import app.navigation.NavigationHelper;
import de.beltavan.henkel.gastronomy.ui.profile.DaySummaryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Click handler for a statistic card: builds a day and time-slot label, then navigates to the
 * details screen with the period as JSON.
 */
public final class ShowStatisticDetailsLambda extends Lambda implements Function1 {
    public final DaySummaryFragment fragment;

    public ShowStatisticDetailsLambda(final DaySummaryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(final Object obj) {
        final ReservationPeriod reservationStatistic = (ReservationPeriod) obj;
        // A null period does nothing.
        if (reservationStatistic != null) {
            final DaySummaryFragment fragment = this.fragment;
            final DaySummaryViewModel viewModel = fragment.getViewModel();
            final Context context = fragment.requireContext();
            Objects.requireNonNull(viewModel);
            String label;
            buildLabel: {
                final String dayLabel;
                // loadState holds the selected tab position: 0 uses today's label, and any other
                // value uses tomorrow's.
                if (viewModel.loadState == 0) {
                    dayLabel = viewModel.todayLabel.getValue();
                    // A missing day label, start or end gives an empty label, and navigation still
                    // happens.
                    if (dayLabel == null) {
                        label = "";
                        break buildLabel;
                    }
                } else {
                    dayLabel = viewModel.tomorrowLabel.getValue();
                    if (dayLabel == null) {
                        label = "";
                        break buildLabel;
                    }
                }
                // Times use 24-hour HH:mm in the device locale, e.g. 18:30.
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                final String timeSlotLabel = context.getString(R.string.time_slot_time_label);
                final Date start = reservationStatistic.getStartDate();
                if (start != null) {
                    final String format = simpleDateFormat.format(start);
                    final String withStart = StringsKt.replace(timeSlotLabel, "%start", format, false);
                    final Date end = reservationStatistic.getEndDate();
                    if (end != null) {
                        final String format2 = simpleDateFormat.format(end);
                        label = dayLabel + " " + StringsKt.replace(withStart, "%end", format2, false);
                    } else {
                        label = "";
                    }
                } else {
                    label = "";
                }
            }

            final String writeValueAsString;
            try {
                // A serialization failure is rethrown unchecked, so it ends the click with a crash
                // rather than being ignored.
                writeValueAsString = new ObjectMapper(null, null, null).writeValueAsString(reservationStatistic);
            } catch (final JsonProcessingException e) {
                throw new RuntimeException(e);
            }
            // The label and the JSON period are both passed as string navigation arguments.
            final ActionDaySummaryToReservationStatistic action = new ActionDaySummaryToReservationStatistic(label, writeValueAsString);
            NavigationHelper.navigate(NavigationHelper.findNavController(fragment), action);
        }
        return Unit.INSTANCE;
    }
}
