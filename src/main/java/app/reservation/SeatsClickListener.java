/*
 * Click handler shared by the seats screen's buttons, with index choosing the behaviour. The minus
 * and plus branches read the fragment's SeatsViewModel and step seatCount within 1 to 12. They
 * then refresh seatIcon from the new count and post countChanged, or post limit events at a bound.
 * The confirm branch copies the count into the shared default reservation and navigates to the
 * name screen. The view model's LiveData carry these changes to whatever observes them.
 */
package app.reservation;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.ActionOnlyNavDirections;
import android.view.View;

import com.henkel.henkelgastronomy.R;

import app.util.NavigationOptions;
import app.model.Restaurant;
import app.usecase.DefaultStateHolder;
import de.beltavan.henkel.gastronomy.ui.reservation.SeatsFragment;
import app.navigation.NavigationHelper;

/**
 * Click handling for the seats screen:
 * 0 -> decrease seats
 * 1 -> increase seats
 * otherwise -> confirm seats
 */
public final class SeatsClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 selects minus, 1 selects plus, and any other value confirms.
     */
    public final int index;
    public final SeatsFragment fragment;

    public SeatsClickListener(SeatsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                SeatsFragment seatsFragment = this.fragment;
                int i = SeatsFragment.INITIAL_INDEX;
                // Fails fast if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(seatsFragment, "this$0");

                SeatsViewModel viewModel = seatsFragment.getViewModel();

                // Check if the seats count is larger than 1, so that you can only go till 1
                Integer count = viewModel.seatCount.getValue();
                // While seatCount has never been set, a click does nothing.
                if (count != null) {
                    if (count > 1) {
                        // Then decrese seatCount and set new seat image
                        viewModel.seatCount.setValue(count - 1);
                        // Must follow the seatCount update, because seatDrawable reads seatCount.
                        // For example, 3 becomes 2 and the icon switches to drawable_seats_2.
                        viewModel.seatIcon.setValue(viewModel.seatDrawable());
                        viewModel.countChanged.setValue(null);
                    } else {
                        // At exactly 1 the count stays unchanged and only minReached is posted.
                        viewModel.minReached.setValue(null);
                    }
                }
                return;
            case 1:
                SeatsFragment seatsFragment2 = this.fragment;
                int i2 = SeatsFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(seatsFragment2, "this$0");

                SeatsViewModel viewModel2 = seatsFragment2.getViewModel();

                // Check if the seats count is smaller than 12, so that you can only go till 12
                Integer count2 = viewModel2.seatCount.getValue();
                if (count2 != null) {
                    if (count2 < 12) {
                        // Then incresase seatCount and set new seat image
                        viewModel2.seatCount.setValue(count2 + 1);
                        viewModel2.seatIcon.setValue(viewModel2.seatDrawable());
                        viewModel2.countChanged.setValue(null);
                    } else {
                        // At 12 the count stays unchanged and minReached is posted here as well;
                        // maxReached follows only when the default reservation has a restaurant
                        // with a manager.
                        viewModel2.minReached.setValue(null);
                        Restaurant restaurant = DefaultStateHolder.defaultReservation.getRestaurant();
                        if ((restaurant == null ? null : restaurant.getManager()) == null) {
                            // With no restaurant or no manager, the branch returns without posting
                            // maxReached.
                            return;
                        }
                        viewModel2.maxReached.setValue(null);
                    }
                }
                return;
            default:
                SeatsFragment seatsFragment3 = this.fragment;
                int i3 = SeatsFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(seatsFragment3, "this$0");
                // The count stored below is null if it was never set, and it is stored as is.
                SeatsViewModel viewModel3 = seatsFragment3.getViewModel();
                // Store the current seats count in the default reservation
                DefaultStateHolder.defaultReservation.setSeats(viewModel3.seatCount.getValue());
                ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_seatsFragment_to_reservationNameFragment);
                // Navigates from the fragment with the shared default options; the reservation
                // already holds the count when the next screen opens.
                NavigationHelper.findNavController(seatsFragment3).navigate(action, NavigationOptions.DEFAULT);
                return;
        }
    }
}
