/*
 * Click handler for a reservation period in the day summary; a null period does nothing. It builds
 * a title from the selected day's label and the period's start and end times. It then serializes
 * the period to JSON with Jackson and navigates to the reservation statistic screen with both
 * strings.
 */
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

public final class ShowStatisticDetailsLambda extends Lambda implements Function1 {
    public final DaySummaryFragment fragment;

    public ShowStatisticDetailsLambda(final DaySummaryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(final Object obj) {
        final ReservationPeriod period = (ReservationPeriod) obj;
        if (period != null) {
            final DaySummaryFragment fragment = this.fragment;
            final DaySummaryViewModel viewModel = fragment.getViewModel();
            final Context context = fragment.requireContext();
            Objects.requireNonNull(viewModel);
            String label;
            // The label falls back to "" when the day label, start date or end date is null, and
            // navigation still happens with that empty title.
            buildLabel: {
                final String dayLabel;
                // selectedTab holds the selected tab position: 0 uses today's label, and any other
                // value uses tomorrow's.
                if (viewModel.selectedTab == 0) {
                    dayLabel = viewModel.todayLabel.getValue();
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
                // HH:mm is the 24-hour clock, so 6:05 pm prints as 18:05; the default locale only
                // affects digit forms.
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                final String timeSlotLabel = context.getString(R.string.time_slot_time_label);
                final Date start = period.getStartDate();
                if (start != null) {
                    final String startText = simpleDateFormat.format(start);
                    // The template is filled by plain, case-sensitive text replacement of %start
                    // and then %end. For example, a template "%start - %end", start 18:00 and end
                    // 20:30 with day label "Today" give "Today 18:00 - 20:30".
                    final String withStart = StringsKt.replace(timeSlotLabel, "%start", startText, false);
                    final Date end = period.getEndDate();
                    if (end != null) {
                        final String endText = simpleDateFormat.format(end);
                        label = dayLabel + " " + StringsKt.replace(withStart, "%end", endText, false);
                    } else {
                        label = "";
                    }
                } else {
                    label = "";
                }
            }

            final String periodJson;
            try {
                // Jackson fills in its default factory, provider and context for the null
                // arguments; a new mapper is built on every click.
                periodJson = new ObjectMapper(null, null, null).writeValueAsString(period);
            } catch (final JsonProcessingException e) {
                // A serialization failure becomes an unchecked exception, so the click crashes
                // instead of navigating.
                throw new RuntimeException(e);
            }
            // Argument order is title first, serialized period second.
            final ActionDaySummaryToReservationStatistic action = new ActionDaySummaryToReservationStatistic(label, periodJson);
            NavigationHelper.navigate(NavigationHelper.findNavController(fragment), action);
        }
        return Unit.INSTANCE;
    }
}
