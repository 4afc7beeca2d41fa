/*
 * One-argument function object that turns a Reservation into a share text and posts it to the view
 * model's shareMessages. The text is built from the reservation's day, its time slot's start and
 * end, and the restaurant name, through the share_reservation_message string resource. If any of
 * these is missing, or the reservation is null, nothing is posted. AllReservationsObserver's case
 * 3 shows how such a string becomes a send intent.
 */
package app.profile;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.content.Context;

import app.model.Reservation;
import app.model.Restaurant;
import app.model.TimeSlot;
import de.beltavan.henkel.gastronomy.ui.profile.AllReservationsFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class ShareReservationCallback extends Lambda implements Function1 {

    public final AllReservationsFragment fragment;

    public ShareReservationCallback(AllReservationsFragment allReservationsFragment) {
        super(1);
        this.fragment = allReservationsFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Reservation reservation = (Reservation) obj;
        if (reservation != null) {
            AllReservationsFragment allReservationsFragment = this.fragment;
            int stable = AllReservationsFragment.$stable;
            ReservationsViewModel viewModel = allReservationsFragment.getViewModel();
            // requireContext throws if the fragment is detached, before any reservation field is
            // read.
            Context context = allReservationsFragment.requireContext();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(reservation, "reservation");
            Date dayDate = reservation.getDayDate();
            // Each required value is checked in turn, and the first null ends the call with Unit
            // and no message.
            if (dayDate != null) {
                TimeSlot timeSlot = reservation.getTimeSlot();
                String restaurantName = null;
                Date startDate;
                if (timeSlot == null) {
                    startDate = null;
                } else {
                    startDate = timeSlot.getStartDate();
                }
                if (startDate != null) {
                    TimeSlot endTimeSlot = reservation.getTimeSlot();
                    Date endDate;
                    if (endTimeSlot == null) {
                        endDate = null;
                    } else {
                        endDate = endTimeSlot.getEndDate();
                    }
                    if (endDate != null) {
                        Restaurant restaurant = reservation.getRestaurant();
                        if (restaurant != null) {
                            restaurantName = restaurant.getName();
                        }
                        if (restaurantName != null) {
                            // Times use the 24-hour HH:mm pattern in the default locale and time
                            // zone, so a start at half past six in the evening appears as 18:30;
                            // the day uses dd.MM.yyyy.
                            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
                            // The four values fill the resource's format arguments in order: day,
                            // start time, end time, restaurant name.
                            viewModel.shareMessages.setValue(context.getString(com.henkel.henkelgastronomy.R.string.share_reservation_message,
                                    new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(dayDate),
                                    format.format(startDate), format.format(endDate), restaurantName));
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
