/*
 * Connects tab selection in the day summary to its view model. The selected tab's position indexes
 * viewModel.dates, and the chosen date's reservations, the date and the position are stored before
 * the summary rows are rebuilt. Reselecting or leaving a tab does nothing.
 */
package app.profile;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;

import de.beltavan.henkel.gastronomy.ui.profile.DaySummaryFragment;

import java.util.Date;
import java.util.Objects;

public final class DaySummaryTabListener implements TabLayout.OnTabSelectedListener {
    public final DaySummaryFragment fragment;

    public DaySummaryTabListener(final DaySummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        if (tab != null) {
            final int position = tab.getPosition();
            final DaySummaryFragment fragment = this.fragment;
            final int default_VALUE = DaySummaryFragment.DEFAULT_VALUE;
            final DaySummaryViewModel viewModel = fragment.getViewModel();
            final Context context = fragment.requireContext();
            Objects.requireNonNull(viewModel);
            // With no dates loaded the selection is ignored. Otherwise the tab count must not
            // exceed the date count: position 1 reads dates.get(1), and a position past the end
            // throws IndexOutOfBoundsException.
            if (!viewModel.dates.isEmpty()) {
                final Date date = viewModel.dates.get(position);
                // If reservationsByDate has no entry for the date, dayReservations becomes null.
                viewModel.dayReservations = viewModel.reservationsByDate.get(date);
                viewModel.selectedDate = date;
                viewModel.selectedTab = position;
                // Runs last so the rebuild reads the day, date and tab just stored.
                viewModel.buildSummaryItems(context);
            }
        }
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
    }
}
