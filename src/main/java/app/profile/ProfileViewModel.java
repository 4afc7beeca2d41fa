/*
 * Holds the profile screen's list state. loadProfile finds or creates the user and requests the
 * latest reservation. ProfileLoadCallback stores the result and calls buildItems. buildItems
 * rebuilds the whole list in a fixed order: header, latest reservation, one legal row per setting,
 * login, manager. It then publishes a ProfileChange telling where the section of the requested
 * type starts and how many rows it had before and after. A broadcast to the receiver starts the
 * load again.
 */
package app.profile;

import com.fasterxml.jackson.databind.ObjectMapper;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.UserRequest;
import app.gastronomy.adapter.JsonHelper;
import app.gastronomy.adapter.UserDataSerializer;
import app.model.Reservation;
import app.model.UserAccount;
import app.usecase.LatestReservationContinuation;
import app.usecase.UserSession;
import app.util.EventLiveData;

import de.beltavan.henkel.gastronomy.view.SettingItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ProfileViewModel extends AndroidViewModel {

    /**
     * Reloads on any broadcast it receives. A null context is ignored, since loading needs one for
     * preferences and the request.
     */
    final class ProfileChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context != null) {
                loadProfile(context);
            }
        }
    }

    public final MutableLiveData<ProfileChange> profileState = new MutableLiveData<>();
    public EventLiveData<Boolean> loadingEvent = new EventLiveData<>();
    /**
     * Replaced as a whole by buildItems. Until then it is the previous list, which
     * countItemsOfType reads to find old counts.
     */
    public List<? extends ProfileItem> items = CollectionsKt.emptyList();
    public List<Pair<SettingItemView.SettingData, String>> settings = new ArrayList<>();
    /**
     * These section values are read only by buildItems. After changing one, call buildItems with
     * the matching item type so the change is reported.
     */
    public boolean showHeader;
    public Reservation reservation;
    public boolean isPremium;
    public String loginTitle;
    public SettingItemView.SettingData managementSetting;
    public ProfileChangeReceiver reservationReceiver = new ProfileChangeReceiver();
    /**
     * Set when the fragment starts the first load, so a fragment recreated on this view model
     * does not load again.
     */
    public boolean loadingStarted;

    public ProfileViewModel(Application application) {
        super(application);
    }

    // Counts the items of the given type in the current list.
    private int countItemsOfType(Class<? extends ProfileItem> itemClass) {
        int count = 0;
        for (ProfileItem item : items) {
            if (itemClass.isInstance(item)) {
                count++;
            }
        }
        return count;
    }

    /**
     * For example, with the old list [Header, LatestReservation, Legal×3, Login] and a cleared
     * reservation, passing LatestReservationItem gives start 1, old 1, new 0. The new list is
     * [Header, Legal×3, Login]. A type matching no section reports 0, 0, 0.
     */
    public final <T extends ProfileItem> void buildItems(KClass<T> type) {
        // Holds this object's lock so concurrent rebuilds cannot interleave. The setValue below
        // still needs the main thread.
        synchronized (this) {
            List<ProfileItem> newItems = new ArrayList<>();
            int oldCount = 0;
            int newCount = 0;
            int startIndex = 0;
            // First handle the header.

            if (showHeader) {
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(HeaderItem.class))) {
                    oldCount = countItemsOfType(HeaderItem.class);
                    // Measured before the add, so this is the index where the header row starts.
                    startIndex = newItems.size();
                    newCount = 1;
                }
                newItems.add(HeaderItem.INSTANCE);
            }
            // Handle latest reservation.
            if (reservation != null) {
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(LatestReservationItem.class))) {
                    oldCount = countItemsOfType(LatestReservationItem.class);
                    startIndex = newItems.size();
                    newCount = 1;
                }
                newItems.add(new LatestReservationItem(reservation));
            } else {
                // Delete latest reservation.
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(LatestReservationItem.class))) {
                    // When the reservation is gone, removal is reported at the index where its row
                    // would have been, with a new count of zero.
                    oldCount = countItemsOfType(LatestReservationItem.class);
                    startIndex = newItems.size();
                    newCount = 0;
                }
            }
            // Handle settings.
            if (!settings.isEmpty()) {
                // Only checked while settings is non-empty. A LegalItem request with no settings
                // reports zero counts, even if the old list had legal rows.
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(LegalItem.class))) {
                    oldCount = countItemsOfType(LegalItem.class);
                    // Legal item change includes all of the settings.
                    newCount = settings.size();
                    startIndex = newItems.size();
                }
                List<ProfileItem> legalItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(settings, 10));
                for (Pair<SettingItemView.SettingData, String> setting : settings) {
                    legalItems.add(new LegalItem(setting.getFirst(), setting.getSecond()));
                }
                newItems.addAll(legalItems);
            }
            if (loginTitle != null) {
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(LoginItem.class))) {
                    oldCount = countItemsOfType(LoginItem.class);
                    startIndex = newItems.size();
                    newCount = 1;
                }
                newItems.add(new LoginItem(loginTitle));
            }
            if (managementSetting != null) {
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(ManagerItem.class))) {
                    oldCount = countItemsOfType(ManagerItem.class);
                    startIndex = newItems.size();
                    newCount = 1;
                }
                newItems.add(new ManagerItem(managementSetting));
            }
            // Set before publishing, so the next buildItems counts against this list.
            items = newItems;
            profileState.setValue(new ProfileChange(newItems, startIndex, oldCount, newCount));
        }
    }

    /**
     * The full new list plus one changed range: startIndex, then oldCount rows replaced by
     * newCount rows.
     */
    public static final class ProfileChange {
        public final List<ProfileItem> items;
        public final int startIndex;
        public final int oldCount;
        public final int newCount;

        public ProfileChange(List<? extends ProfileItem> list, int startIndex, int oldCount, int newCount) {
            this.items = (List<ProfileItem>) list;
            this.startIndex = startIndex;
            this.oldCount = oldCount;
            this.newCount = newCount;
        }

        @Override
        public final String toString() {
            return "ProfileChange(items=" + this.items + ", startIndex=" + this.startIndex + ", oldCount=" + this.oldCount + ", newCount=" + this.newCount + ')';
        }

        @Override
        public final int hashCode() {
            return (((((this.items.hashCode() * 31) + this.startIndex) * 31) + this.oldCount) * 31) + this.newCount;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProfileChange)) {
                return false;
            }
            ProfileChange profileChange = (ProfileChange) obj;
            if (!Intrinsics.areEqual(this.items, profileChange.items)) {
                return false;
            }
            if (this.startIndex != profileChange.startIndex) {
                return false;
            }
            if (this.oldCount != profileChange.oldCount) {
                return false;
            }
            return this.newCount == profileChange.newCount;
        }
    }

    /**
     * Unlike the day summary load, no authentication step runs here before the request. The
     * loading flag is cleared by ProfileLoadCallback.
     */
    public final void loadProfile(Context context) {
        this.loadingEvent.setValue(Boolean.TRUE);
        ProfileLoadCallback callback = new ProfileLoadCallback(this);
        // User lookup order: memory, then preferences, then a new random-id user that is saved and
        // cached.
        UserAccount user = UserSession.currentUser;
        if (user == null) {
            String userJson = context.getSharedPreferences("user_use_case", Context.MODE_PRIVATE).getString("user_data", null);
            if (userJson == null) {
                user = new UserAccount();
                user.setId(UUID.randomUUID().toString());
                context.getSharedPreferences("user_use_case", Context.MODE_PRIVATE).edit()
                        .putString("user_data", UserDataSerializer.serialize(null, null, null, user)).apply();
                UserSession.currentUser = user;
            } else {
                user = (UserAccount) JsonHelper.deserialize(new ObjectMapper(null, null, null), userJson);
                UserSession.currentUser = user;
            }
        }
        new UserRequest(context, user, 2).execute(context, new LatestReservationContinuation(callback));
    }
}
