package app.reservation;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model.ContactInfo;
import app.util.EventLiveData;

/**
 * managerContact is a plain field set from outside; while it is null, the phone and mail clicks do
 * nothing. phoneNumber and emailAddress are written by the click listener and read by the
 * observer.
 */
public final class RestaurantManagerViewModel extends AndroidViewModel {
    public final MutableLiveData<String> address;
    public final MutableLiveData<String> openingHours;
    public ContactInfo managerContact;
    public final MutableLiveData<String> title;
    public final EventLiveData<String> phoneNumber = new EventLiveData<>();
    public final EventLiveData<String> emailAddress = new EventLiveData<>();

    public RestaurantManagerViewModel(Application application) {
        super(application);
        this.title = new MutableLiveData<>();
        this.address = new MutableLiveData<>();
        this.openingHours = new MutableLiveData<>();
    }
}
