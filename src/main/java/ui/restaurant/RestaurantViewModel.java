/*
 * Holds the restaurant screen's state. refresh raises indicateRefresh and sends
 * RestaurantListRequest, whose reply passes through RestaurantsListContinuation to
 * RestaurantLoadCallback, which is given this model and the restaurant context. updateItems then
 * turns restaurants and titleData into rows and publishes them on items. The fragment observes
 * these LiveData, along with the one-shot EventLiveData for alerts, selection and navigation.
 */
package ui.restaurant;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.RestaurantListRequest;
import app.model.GenericAlert;
import app.model.Restaurant;
import app.usecase.RestaurantsListContinuation;
import app.util.EventLiveData;

import de.beltavan.henkel.gastronomy.ui.restaurant.RestaurantFragment;
import de.beltavan.henkel.gastronomy.view.TitleTextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;

/**
 * State of the restaurant screen: the loaded restaurants turned into rows, and one event per
 * outcome of a tap, which RestaurantUiCallback turns into a dialog or a navigation.
 */
public final class RestaurantViewModel extends AndroidViewModel {
    /** The rows: an optional title, then the restaurants two by two. */
    public final MutableLiveData<List<RestaurantListItem>> items = new MutableLiveData<List<RestaurantListItem>>();
    public final EventLiveData<GenericAlert> error = new EventLiveData<GenericAlert>();
    public final MutableLiveData<Boolean> indicateRefresh = new MutableLiveData<Boolean>();
    /** The restaurant to confirm in the dialog; the dialog's select button reads it back. */
    public final EventLiveData<Restaurant> restaurantToSelect = new EventLiveData<Restaurant>();
    public final EventLiveData<Restaurant> restaurantToMakeReservation = new EventLiveData<Restaurant>();
    /** A restaurant was picked in the locations tab: back to the menu. */
    public final EventLiveData<Unit> selectionDone = new EventLiveData<Unit>();
    /** The onboarding choice is stored: on to the menu. */
    public final EventLiveData<Unit> onboardingEvents = new EventLiveData<Unit>();
    /** The profile choice is stored: back to the profile. */
    public final EventLiveData<Unit> profileEvents = new EventLiveData<Unit>();
    /**
     * Starts as Kotlin's EmptyList, so updateItems can run before any load and yields no
     * restaurant rows.
     */
    public List<? extends Restaurant> restaurants = EmptyList.INSTANCE;
    public TitleTextView.TitleTextData titleData;
    /** Private, so that inside RestaurantFragment's with(viewModel) the name is the fragment's own property. */
    private RestaurantFragment.Context restaurantContext;

    public RestaurantViewModel(Application application) {
        super(application);
    }

    /**
     * Stores the context only; initialize, refresh and updateItems take it as a parameter instead.
     */
    public final void setRestaurantContext(RestaurantFragment.Context restaurantContext) {
        this.restaurantContext = restaurantContext;
    }

    /**
     * initialize only delegates to refresh, so a first load and a later refresh send the same
     * request.
     */
    public final void initialize(Context context, RestaurantFragment.Context restaurantContext) {
        refresh(context, restaurantContext);
    }

    public final void refresh(Context context, RestaurantFragment.Context restaurantContext) {
        // LiveData.setValue works only on the main thread, so refresh must be called from there.
        this.indicateRefresh.setValue(Boolean.TRUE);
        new RestaurantListRequest(context).execute(context, new RestaurantsListContinuation(new RestaurantLoadCallback(this, restaurantContext)));
    }

    /**
     * Occupancy is shown in every context but the reservation, which is for a later time.
     */
    public final void updateItems(RestaurantFragment.Context restaurantContext) {
        List<RestaurantListItem> rows = new ArrayList<RestaurantListItem>();
        if (this.titleData != null) {
            rows.add(new TitleTextItem(this.titleData));
        }
        boolean showStats = restaurantContext != RestaurantFragment.Context.RESERVATION;
        // Steps by two, putting restaurant i on the left and i+1 on the right. With five
        // restaurants and a title, the rows are the title plus three pairs, and the last pair has
        // a null right side.
        for (int i = 0; i < this.restaurants.size(); i += 2) {
            Restaurant right = i + 1 < this.restaurants.size() ? this.restaurants.get(i + 1) : null;
            rows.add(new RestaurantDataItem(this.restaurants.get(i), right, showStats));
        }
        // A new list is built on every call, so observers always receive a fresh list rather than
        // a changed one.
        this.items.setValue(rows);
    }
}
