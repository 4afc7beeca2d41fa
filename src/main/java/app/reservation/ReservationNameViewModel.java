/*
 * Validates the name typed on the name screen. ReservationNameTextWatcher keeps nameText and
 * nameValid current as the user types. submitName then either posts an alert to errorEvent or
 * stores the name in the shared default reservation and fires navigationEvent.
 */
package app.reservation;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.henkel.henkelgastronomy.R;

import app.usecase.DefaultStateHolder;
import app.model.GenericAlert;
import app.util.EventLiveData;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ReservationNameViewModel extends AndroidViewModel {
    public final EventLiveData<GenericAlert> errorEvent;
    public final EventLiveData<Unit> navigationEvent;
    public final MutableLiveData<String> nameText;
    public final MutableLiveData<Boolean> nameValid;

    public ReservationNameViewModel(Application application) {
        super(application);
        this.navigationEvent = new EventLiveData<>();
        this.nameText = new MutableLiveData<>();
        this.nameValid = new MutableLiveData<>();
        this.errorEvent = new EventLiveData<>();
    }

    public final void submitName() {
        String name = this.nameText.getValue();
        if (name != null) {
            // Blankness is checked first, so 150 spaces give the no-name alert. After that, 100
            // characters pass and 101 are rejected, with spaces counted.
            if ("".equals(StringsKt.replace(StringsKt.replace(name, " ", "", false), "\n", "", false))) {
                this.errorEvent.setValue(new GenericAlert(0, R.string.reservation_error_no_name, 1));
                return;
            } else if (name.length() > 100) {
                this.errorEvent.setValue(new GenericAlert(0, R.string.reservation_error_name_too_long, 1));
                return;
            } else {
                // Stored exactly as typed, with surrounding spaces included.
                DefaultStateHolder.defaultReservation.setName(name);
                this.navigationEvent.setValue(Unit.INSTANCE);
                return;
            }
        }
        // Reached when nameText was never set, giving the same alert as a blank name.
        this.errorEvent.setValue(new GenericAlert(0, R.string.reservation_error_no_name, 1));
    }
}
