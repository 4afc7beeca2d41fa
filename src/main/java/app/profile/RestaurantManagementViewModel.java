/*
 * Menu state kept in public fields that the screen fills and observes. items carries the current
 * row list. logoutEvent hands each logout to a single observer once, because EventLiveData
 * delivers every value set only one time.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.util.EventLiveData;
import de.beltavan.henkel.gastronomy.view.SettingItemView;
import kotlin.Unit;

import java.util.List;

/**
 * State of the restaurant management menu: its rows and the event that closes it after logout.
 */
public final class RestaurantManagementViewModel extends AndroidViewModel {
    public SettingItemView.SettingData reservationsSetting;
    public String logoutTitle;
    public final MutableLiveData<List<AdapterItem>> items = new MutableLiveData<>();
    public final EventLiveData<Unit> logoutEvent = new EventLiveData<>();

    public RestaurantManagementViewModel(Application application) {
        super(application);
    }
}
