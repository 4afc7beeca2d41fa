/*
 * Prepares the reservation summary from the shared default reservation. loadSummary turns its day,
 * time slot, seats, restaurant and name into display strings held in LiveData, and starts loading
 * the restaurant image through ContentCache, whose callback posts to restaurantImage.
 * emitSeatChoice branches on the seat count. errorEvent, loadingEvent and successEvent are written
 * from outside, as ReservationSummaryErrorHandler does. Nothing is filled until loadSummary runs,
 * so the screen must call it with a Context for the string resources.
 */
package app.reservation;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.henkel.henkelgastronomy.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.usecase.ContentCache;
import app.usecase.DefaultStateHolder;
import app.model.GenericAlert;
import app.model.ImageData;
import app.model.Reservation;
import app.model.Restaurant;
import app.model.TimeSlot;
import app.util.EventLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * The reservation is the shared default reservation, so values set on earlier screens, such as the
 * name, show up here.
 */
public final class ReservationSummaryViewModel extends AndroidViewModel {
    public final MutableLiveData<String> dateText;
    public final EventLiveData<GenericAlert> errorEvent;
    public final EventLiveData<Boolean> loadingEvent;
    public final EventLiveData<Unit> multiSeatEvent;
    public final EventLiveData<Unit> singleSeatEvent;
    public final EventLiveData<Unit> successEvent;
    public final MutableLiveData<String> reservationName = new MutableLiveData<>();
    public final MutableLiveData<String> restaurantName = new MutableLiveData<>();
    public final MutableLiveData<ImageData> restaurantImage = new MutableLiveData<>();
    public final MutableLiveData<String> seatsText = new MutableLiveData<>();
    /**
     * Captured once at construction. If DefaultStateHolder.defaultReservation is later replaced by
     * another object, this view model keeps reading the old one; changes made to the same object
     * do show up.
     */
    public final Reservation reservation = DefaultStateHolder.defaultReservation;

    public ReservationSummaryViewModel(Application application) {
        super(application);
        this.dateText = new MutableLiveData<>();
        this.errorEvent = new EventLiveData<>();
        this.successEvent = new EventLiveData<>();
        this.loadingEvent = new EventLiveData<>();
        this.singleSeatEvent = new EventLiveData<>();
        this.multiSeatEvent = new EventLiveData<>();
    }

    public final void loadSummary(Context context) {
        MutableLiveData<String> dateText = this.dateText;
        // Example: day 5 March, start 18:00 and end 20:30 in an English locale give "5. March",
        // "18:00" and "20:30" for the %day, %start and %end placeholders of this resource. Month
        // names follow the device locale.
        String dateValue = context.getString(R.string.summary_time_slot_value);
        Date dayDate = this.reservation.getDayDate();
        // Holds the end date once found. It stays null when the slot has no end, which blanks the
        // text at the check below.
        Date date = null;
        if (dayDate != null) {
            String dayText = new SimpleDateFormat("d. MMMM", Locale.getDefault()).format(dayDate);
            dateValue = StringsKt.replace(dateValue, "%day", dayText, false);
        }
        String restaurantNameValue = "";
        // The date text is only shown when day, start and end are all known.
        if (dayDate != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            TimeSlot timeSlot = this.reservation.getTimeSlot();
            Date startDate;
            if (timeSlot != null && (startDate = timeSlot.getStartDate()) != null) {
                String startText = simpleDateFormat.format(startDate);
                dateValue = StringsKt.replace(dateValue, "%start", startText, false);
            } else {
                startDate = null;
            }
            if (startDate != null) {
                TimeSlot endSlot = this.reservation.getTimeSlot();
                if (endSlot != null) {
                    Date endDate = endSlot.getEndDate();
                    if (endDate != null) {
                        String endText = simpleDateFormat.format(endDate);
                        dateValue = StringsKt.replace(dateValue, "%end", endText, false);
                        date = endDate;
                    }
                }
                if (date == null) {
                    dateValue = "";
                }
            } else {
                dateValue = "";
            }
        } else {
            dateValue = "";
        }
        dateText.setValue(dateValue);
        Number seats = this.reservation.getSeats();
        String seatsValue;
        if (seats == null) {
            seatsValue = "";
        } else {
            int intValue = seats.intValue();
            // Only exactly 1 uses the singular string; 0, 2 and more take the plural one, so 4
            // seats gives the plural text with %i replaced by "4". A null count gives an empty
            // string.
            String seatsString = context.getString(intValue == 1 ? R.string.summary_seats_value : R.string.summary_seats_plural_value);
            seatsValue = StringsKt.replace(seatsString, "%i", String.valueOf(intValue), false);
        }
        this.seatsText.setValue(seatsValue);
        Restaurant restaurant = this.reservation.getRestaurant();
        if (restaurant != null) {
            String name = restaurant.getName();
            if (name != null) {
                // A missing restaurant or name leaves an empty string rather than null.
                restaurantNameValue = name;
            }
        }
        this.restaurantName.setValue(restaurantNameValue);
        // Unlike the other texts, this posts null when no name has been set.
        this.reservationName.setValue(this.reservation.getName());
        Restaurant imageRestaurant = this.reservation.getRestaurant();
        if (imageRestaurant != null) {
            // With no restaurant, no image load starts and restaurantImage keeps its previous
            // value.
            ContentCache.loadRestaurant(context, imageRestaurant, new ImageLoadCallback());
        }
    }

    public final void emitSeatChoice() {
        boolean multipleSeats = false;
        Number seats = this.reservation.getSeats();
        if (seats != null) {
            // Example: 2 or more seats fire multiSeatEvent, while 1, 0, a negative count or null
            // all fire singleSeatEvent. Both events carry null as their value.
            if (seats.intValue() > 1) {
                multipleSeats = true;
            }
        }
        if (multipleSeats) {
            this.multiSeatEvent.setValue(null);
        } else {
            this.singleSeatEvent.setValue(null);
        }
    }

    public final class ImageLoadCallback extends Lambda<Unit> implements Function2<ImageData, Error, Unit> {
        public ImageLoadCallback() {
            super(2);
        }

        @Override
        public Unit invoke(ImageData imageData, Error error) {
            // The error is ignored, and whatever ImageData arrives, null included, is posted.
            // Because setValue is used, this callback must run on the main thread.
            ReservationSummaryViewModel.this.restaurantImage.setValue(imageData);
            return Unit.INSTANCE;
        }
    }
}
