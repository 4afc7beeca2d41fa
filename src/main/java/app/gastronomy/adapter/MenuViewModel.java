/*
 * Holds the state behind a restaurant menu screen and turns it into one flat list of ListItem
 * sections that observers receive through menuChanges. initialize and loadMenus start requests for
 * the restaurant list, the selected restaurant's menus for a date range, its occupancy and today's
 * special offer, and loadDayMenu fetches the closure for the selected day. Response callbacks
 * store their part in a field here and call rebuildItems with the section type they touched.
 * rebuildItems always rebuilds the entire list in a fixed order (restaurants, occupancy, date
 * range, closure, dishes, special offer) and reports only where the touched section sits and how
 * its size changed.
 */
package app.gastronomy.adapter;

import com.fasterxml.jackson.databind.ObjectMapper;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import android.app.Application;
import android.content.Context;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.TimeZone;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.model.DateRange;
import app.model.Dish;
import app.model.GenericAlert;
import app.model.IdReference;
import app.model.IdReferenceStub;
import app.model.Occupancy;
import app.model.Restaurant;
import app.model.RestaurantList;
import app.api.ImageRequest;
import app.api.MenuRequest;
import app.api.RestaurantListRequest;
import app.api.RestaurantRequest;
import app.usecase.DayListener;
import app.usecase.ClosureContinuation;
import app.usecase.OccupancyContinuation;
import app.usecase.MenuContinuation;
import app.usecase.RestaurantsListContinuation;
import app.util.EventLiveData;
import lombok.SneakyThrows;

public final class MenuViewModel extends AndroidViewModel {

    /**
     * Receives one MenuChange per rebuildItems call; items is the full new list, so an observer
     * can replace its whole list and use the other three fields to locate the section that
     * changed.
     */
    public final MutableLiveData<MenuChange> menuChanges = new MutableLiveData<MenuChange>();
    public final EventLiveData<GenericAlert> loadResult = new EventLiveData<GenericAlert>();
    public final EventLiveData<Boolean> loading = new EventLiveData<Boolean>();
    public final EventLiveData<Unit> onboardingEvent = new EventLiveData<Unit>();
    public final EventLiveData<Unit> refreshEvent = new EventLiveData<Unit>();
    /**
     * Set by PreferenceCallback with the value of each occupancy that arrives while one is already
     * stored.
     */
    public final EventLiveData<Float> balance = new EventLiveData<Float>();
    /**
     * The list last published; rebuildItems reads it to count a section's old size before
     * replacing it, so it must always match the items of the latest MenuChange.
     */
    public List<? extends ListItem> menuItems;
    public Restaurant restaurant;
    public List<Restaurant> restaurants;
    public Occupancy occupancy;
    /**
     * Set by RestaurantLoadCallback to the first date of a new range; it is also the key into
     * dishesByDate and the day sent by loadDayMenu, which does nothing while it is null.
     */
    public Date selectedDay;
    public IdReferenceStub specialOffer;
    public IdReference closure;
    public DateRange dateRange;
    /**
     * Filled by RestaurantLoadCallback, keyed by each day's date parsed as UTC; lookups use Date
     * equality, so selectedDay must be the exact same instant to find its dishes.
     */
    public Map<Date, List<Dish>> dishesByDate;
    /**
     * Dishes of selectedDay taken from dishesByDate; null means no dish section, and it is reset
     * only when menus arrive while a day is selected.
     */
    public List<Dish> dishes;

    /**
     * Immutable value describing one rebuild: the full new list plus the changed section, given as
     * its first index and its item count before and after.
     */
    public static final class MenuChange {
        public final List<ListItem> items;
        public final int startIndex;
        public final int oldCount;
        public final int newCount;

        public MenuChange(List<? extends ListItem> items, int startIndex, int oldCount, int newCount) {
            // The cast is unchecked and the list is stored as given, not copied.
            this.items = (List<ListItem>) items;
            this.startIndex = startIndex;
            this.oldCount = oldCount;
            this.newCount = newCount;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MenuChange)) {
                return false;
            }
            MenuChange menuChange = (MenuChange) obj;
            if (!Intrinsics.areEqual(this.items, menuChange.items)) {
                return false;
            }
            if (!(this.startIndex == menuChange.startIndex)) {
                return false;
            }
            if (!(this.oldCount == menuChange.oldCount)) {
                return false;
            }
            return this.newCount == menuChange.newCount;
        }

        /**
         * Same 31-multiplier scheme as List.hashCode, so equal changes hash equally; e.g. empty
         * items (hash 1), start 2, old 0, new 1 gives ((1*31+2)*31+0)*31+1 = 31714.
         */
        public int hashCode() {
            return (((((this.items.hashCode() * 31) + this.startIndex) * 31) + this.oldCount) * 31) + this.newCount;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("MenuChange(items=");
            sb.append(this.items);
            sb.append(", startIndex=");
            sb.append(this.startIndex);
            sb.append(", oldCount=");
            sb.append(this.oldCount);
            sb.append(", newCount=");
            sb.append(this.newCount);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Gives menuItems, restaurants and dishesByDate non-null starting values so rebuildItems and
     * RestaurantLoadCallback can read them without null checks; the other state fields start null,
     * meaning their sections are absent.
     */
    public MenuViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.menuItems = EmptyList.INSTANCE;
        this.restaurants = new ArrayList<Restaurant>();
        this.dishesByDate = new LinkedHashMap<Date, List<Dish>>();
    }

    @SneakyThrows
    public final void initialize(Context context) {
        // The flag defaults to true, so onboarding fires whenever the flag was never written.
        if (context.getSharedPreferences("onboarding_use_case", Context.MODE_PRIVATE).getBoolean("onboarding_data", true)) {
            this.onboardingEvent.setValue(null);
        }
        // An in-memory choice, e.g. one made through setRestaurant, wins over the saved one.
        if (this.restaurant == null) {
            String storedRestaurant = context.getSharedPreferences("preferred_restaurant_use_case", Context.MODE_PRIVATE).getString("preferred_restaurant_data", null);
            this.restaurant = (storedRestaurant == null) ? null : new ObjectMapper(null, null, null).readValue(storedRestaurant, new RestaurantList());
        }
        // Needs only this.restaurant, so it does not wait for the restaurant-list request below.
        loadMenus(context);
        final class RestaurantsLoadedCallback extends Lambda implements Function2 {
            RestaurantsLoadedCallback() {
                super(2);
            }

            @Override
            public Object invoke(Object result, Object error) {
                List loadedRestaurants = (List) result;
                // An error wins over any result: the alert is shown and restaurants stays
                // unchanged; a null list without an error changes nothing.
                if (error != null) {
                    loadResult.setValue(new GenericAlert(0, 0, 3));
                } else if (loadedRestaurants != null) {
                    restaurants = loadedRestaurants;
                    // The restaurants section always sits at index 0 and has one item for a
                    // non-empty list, none for an empty one.
                    rebuildItems(Reflection.getOrCreateKotlinClass(RestaurantsItem.class));
                    refreshEvent.setValue(null);
                }
                return Unit.INSTANCE;
            }
        }
        RestaurantsLoadedCallback handler = new RestaurantsLoadedCallback();
        new RestaurantListRequest(context).execute(context, new RestaurantsListContinuation(handler));
    }

    /**
     * Starts up to three independent requests: menus and occupancy, both only when a restaurant is
     * selected, and today's special offer, which is requested even without one. Their callbacks
     * update state and rebuild in whatever order the responses come back.
     */
    public final void loadMenus(Context context) {
        Restaurant current = this.restaurant;
        if (current != null) {
            // Turned back off by RestaurantLoadCallback 500 ms after the menus respond; with no
            // restaurant no menu request runs and loading is not touched.
            this.loading.setValue(Boolean.TRUE);
            RestaurantLoadCallback menusCallback = new RestaurantLoadCallback(this, context);
            String language = Locale.getDefault().getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "locale");
            // Menus come only in German or English: a default language starting with "de" picks
            // "de", anything else, e.g. "fr", falls back to "en"; the check is case-sensitive.
            String menuLanguage = !StringsKt.startsWith(language, "de", false) ? "en" : "de";
            new MenuRequest(context, current, menuLanguage).execute(context, new MenuContinuation(menusCallback));
        }
        Restaurant current2 = this.restaurant;
        if (current2 != null) {
            // PreferenceCallback stores the first occupancy and afterwards reports values only
            // through balance.
            PreferenceCallback occupancyCallback = new PreferenceCallback(this);
            new RestaurantRequest(context, current2, 1).execute(context, new OccupancyContinuation(occupancyCallback));
        }
        ScheduleCallback specialOfferCallback = new ScheduleCallback(this);
        // Today's local midnight; at UTC+2 it formats below as 22:00:00.000Z of the previous day,
        // because 'Z' is a literal and the formatter runs in UTC.
        Date date = Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant());
        Locale locale = Locale.getDefault();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dayString = simpleDateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(dayString, "dayString");
        new ImageRequest(context, dayString).execute(context, new DayListener(specialOfferCallback));
    }

    /**
     * Fetches the closure for the selected day of the current restaurant and rebuilds the closure
     * section; returns without a request while either restaurant or selectedDay is null.
     * RestaurantLoadCallback calls it after it has settled selectedDay.
     */
    public final void loadDayMenu(Context context) {
        Restaurant current = this.restaurant;
        if (current == null) {
            return;
        }
        Date date = this.selectedDay;
        if (date == null) {
            return;
        }
        final class ClosureLoadedCallback extends Lambda implements Function2 {
            ClosureLoadedCallback() {
                super(2);
            }

            @Override
            public Object invoke(Object result, Object error) {
                // The error argument is not read; a null result clears closure and removes its
                // section.
                closure = (IdReference) result;
                rebuildItems(Reflection.getOrCreateKotlinClass(ClosureItem.class));
                return Unit.INSTANCE;
            }
        }
        ClosureLoadedCallback handler = new ClosureLoadedCallback();
        // These checks cannot fail here, since both values were null-checked above and handler was
        // just created.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(date, "day");
        Intrinsics.checkNotNullParameter(current, "restaurant");
        Intrinsics.checkNotNullParameter(handler, "onCompleted");
        Locale locale = Locale.getDefault();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Same UTC formatting as loadMenus, matching the format RestaurantLoadCallback parses day
        // strings with.
        String dayString = simpleDateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(dayString, "dayString");
        new MenuRequest(context, dayString, current).execute(context, new ClosureContinuation(handler));
    }

    /*
     * Rebuilds the whole list. The published change describes the section of the
     * given item type: where it starts, how many items it had and how many it has now.
     */
    public final <T extends ListItem> void rebuildItems(KClass<T> itemType) {
        // Guarded by this so two rebuilds cannot interleave their reads of menuItems with the
        // assignment at the end; menuChanges.setValue still requires the main thread, as LiveData
        // enforces.
        synchronized (this) {
            List<ListItem> items = new ArrayList<ListItem>();
            // Each section block below sets these only when itemType is its own type; otherwise it
            // leaves the values from earlier blocks, which start at 0.
            int newCount;
            int oldCount;
            int startIndex;
            // The restaurants section comes first, so its startIndex is the 0 set later in the
            // occupancy block.
            if (!this.restaurants.isEmpty()) {
                if (Intrinsics.areEqual(itemType, Reflection.getOrCreateKotlinClass(RestaurantsItem.class))) {
                    Iterable<? extends ListItem> oldItems = this.menuItems;
                    // Empty-collection shortcut that skips iteration and yields the same 0 the
                    // loop would.
                    if (oldItems instanceof Collection && ((Collection<?>) oldItems).isEmpty()) {
                        oldCount = 0;
                    } else {
                        oldCount = 0;
                        for (ListItem next : oldItems) {
                            if (next instanceof RestaurantsItem) {
                                oldCount++;
                                // A negative count means the int wrapped past Integer.MAX_VALUE;
                                // throwCountOverflow throws, so throw null is never reached.
                                if (oldCount < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                    newCount = 1;
                } else {
                    newCount = 0;
                    oldCount = 0;
                }
                RestaurantsItem restaurantsItem = new RestaurantsItem(this.restaurants, this.restaurant);
                items.add(restaurantsItem);
            } else {
                newCount = 0;
                oldCount = 0;
                if (Intrinsics.areEqual(itemType, Reflection.getOrCreateKotlinClass(RestaurantsItem.class))) {
                    for (ListItem oldItem : this.menuItems) {
                        if (oldItem instanceof RestaurantsItem) {
                            oldCount++;
                        }
                    }
                }
            }
            // From here each section records startIndex as items.size() before adding its items,
            // which is the index its first item receives.
            Occupancy occupancy = this.occupancy;
            if (occupancy != null) {
                if (Intrinsics.areEqual(itemType, Reflection.getOrCreateKotlinClass(OccupancyItem.class))) {
                    Iterable<? extends ListItem> oldItems = this.menuItems;
                    if (oldItems instanceof Collection && ((Collection<?>) oldItems).isEmpty()) {
                        oldCount = 0;
                    } else {
                        oldCount = 0;
                        for (ListItem oldItem : oldItems) {
                            if (oldItem instanceof OccupancyItem) {
                                oldCount++;
                                if (oldCount < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                    startIndex = items.size();
                    newCount = 1;
                } else {
                    // Sets the default startIndex 0 for every type not handled here, including
                    // RestaurantsItem.
                    startIndex = 0;
                }
                OccupancyItem occupancyItem = new OccupancyItem(occupancy);
                items.add(occupancyItem);
            } else if (Intrinsics.areEqual(itemType, Reflection.getOrCreateKotlinClass(OccupancyItem.class))) {
                Iterable<? extends ListItem> oldItems = this.menuItems;
                if (oldItems instanceof Collection && ((Collection<?>) oldItems).isEmpty()) {
                    oldCount = 0;
                } else {
                    oldCount = 0;
                    for (ListItem oldItem : oldItems) {
                        if (oldItem instanceof OccupancyItem) {
                            oldCount++;
                            if (oldCount < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                }
                startIndex = items.size();
                newCount = 0;
            } else {
                startIndex = 0;
            }
            DateRange range = this.dateRange;
            if (range != null) {
                if (Intrinsics.areEqual(itemType, Reflection.getOrCreateKotlinClass(RangeItem.class))) {
                    Iterable<? extends ListItem> oldItems = this.menuItems;
                    if (oldItems instanceof Collection && ((Collection<?>) oldItems).isEmpty()) {
                        oldCount = 0;
                    } else {
                        oldCount = 0;
                        for (ListItem oldItem : oldItems) {
                            if (oldItem instanceof RangeItem) {
                                oldCount++;
                                if (oldCount < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                    startIndex = items.size();
                    newCount = 1;
                }
                // Built with selectedDay, which may be null.
                RangeItem rangeItem = new RangeItem(range, this.selectedDay);
                items.add(rangeItem);
            }
            IdReference closure = this.closure;
            if (closure != null) {
                if (Intrinsics.areEqual(itemType, Reflection.getOrCreateKotlinClass(ClosureItem.class))) {
                    Iterable<? extends ListItem> oldItems = this.menuItems;
                    if (oldItems instanceof Collection && ((Collection<?>) oldItems).isEmpty()) {
                        oldCount = 0;
                    } else {
                        oldCount = 0;
                        for (ListItem oldItem : oldItems) {
                            if (oldItem instanceof ClosureItem) {
                                oldCount++;
                                if (oldCount < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                    startIndex = items.size();
                    newCount = 1;
                }
                ClosureItem closureItem = new ClosureItem(closure);
                items.add(closureItem);
            } else if (Intrinsics.areEqual(itemType, Reflection.getOrCreateKotlinClass(ClosureItem.class))) {
                Iterable<? extends ListItem> oldItems = this.menuItems;
                if (oldItems instanceof Collection && ((Collection<?>) oldItems).isEmpty()) {
                    oldCount = 0;
                } else {
                    oldCount = 0;
                    for (ListItem oldItem : oldItems) {
                        if (oldItem instanceof ClosureItem) {
                            oldCount++;
                            if (oldCount < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                }
                startIndex = items.size();
                newCount = 0;
            }
            // Example: with restaurants, occupancy and range present and no closure, items holds 3
            // entries here, so rebuilding for DishItem with 4 dishes reports startIndex 3,
            // newCount 4 and the previous DishItem count as oldCount.
            List<Dish> courseDishes = this.dishes;
            if (courseDishes != null) {
                if (Intrinsics.areEqual(itemType, Reflection.getOrCreateKotlinClass(DishItem.class))) {
                    Iterable<? extends ListItem> oldItems = this.menuItems;
                    if (oldItems instanceof Collection && ((Collection<?>) oldItems).isEmpty()) {
                        oldCount = 0;
                    } else {
                        oldCount = 0;
                        for (ListItem oldItem : oldItems) {
                            if (oldItem instanceof DishItem) {
                                oldCount++;
                                if (oldCount < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                    newCount = courseDishes.size();
                    startIndex = items.size();
                }
                // collectionSizeOrDefault presizes the list to the dish count.
                Collection<DishItem> dishItems = new ArrayList<DishItem>(CollectionsKt.collectionSizeOrDefault(courseDishes, 10));
                for (Dish item : courseDishes) {
                    DishItem dishItem = new DishItem(item);
                    dishItems.add(dishItem);
                }
                items.addAll(dishItems);
            }
            // With no dishes the section disappears: the old DishItem count is reported at the
            // current end of the list, with newCount 0.
            if (courseDishes == null && Intrinsics.areEqual(itemType, Reflection.getOrCreateKotlinClass(DishItem.class))) {
                oldCount = 0;
                for (ListItem oldItem : this.menuItems) {
                    if (oldItem instanceof DishItem) {
                        oldCount++;
                    }
                }
                startIndex = items.size();
                newCount = 0;
            }
            IdReferenceStub specialOffer = this.specialOffer;
            if (specialOffer != null) {
                if (Intrinsics.areEqual(itemType, Reflection.getOrCreateKotlinClass(SpecialOfferItem.class))) {
                    Iterable<? extends ListItem> oldItems = this.menuItems;
                    if (oldItems instanceof Collection && ((Collection<?>) oldItems).isEmpty()) {
                        oldCount = 0;
                    } else {
                        oldCount = 0;
                        for (ListItem oldItem : oldItems) {
                            if (oldItem instanceof SpecialOfferItem) {
                                oldCount++;
                                if (oldCount < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                    startIndex = items.size();
                    newCount = 1;
                }
                SpecialOfferItem specialOfferItem = new SpecialOfferItem(specialOffer);
                items.add(specialOfferItem);
            } else if (Intrinsics.areEqual(itemType, Reflection.getOrCreateKotlinClass(SpecialOfferItem.class))) {
                Iterable<? extends ListItem> oldItems = this.menuItems;
                if (oldItems instanceof Collection && ((Collection<?>) oldItems).isEmpty()) {
                    oldCount = 0;
                } else {
                    oldCount = 0;
                    for (ListItem oldItem : oldItems) {
                        if (oldItem instanceof SpecialOfferItem) {
                            oldCount++;
                            if (oldCount < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                }
                startIndex = items.size();
                newCount = 0;
            }
            // Assigned before publishing so the next rebuild counts old items against what
            // observers last received.
            this.menuItems = items;
            this.menuChanges.setValue(new MenuChange(items, startIndex, oldCount, newCount));
        }
    }

    /**
     * Only the restaurant is swapped before reloading. The dateRange, selected day and dishes stay
     * until the new responses replace them.
     */
    public final void setRestaurant(Context context, Restaurant restaurant) {
        // Assigned first because loadMenus reads only this field. occupancy is not cleared either,
        // so PreferenceCallback sends the new restaurant's value to balance instead of storing it.
        this.restaurant = restaurant;
        loadMenus(context);
    }
}
