/*
 * Holds two observable values for a reservation list screen: the list of reservations and a
 * statistics text. Both start with no value, so observers receive nothing until something sets
 * them.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.model.Reservation;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ReservationListViewModel extends AndroidViewModel {
    @NotNull
    public final MutableLiveData<List<Reservation>> reservations;
    @NotNull
    public final MutableLiveData<String> statisticText;

    public ReservationListViewModel(@NotNull final Application application) {
        super(application);
        this.reservations = new MutableLiveData<List<Reservation>>();
        this.statisticText = new MutableLiveData<String>();
    }
}
