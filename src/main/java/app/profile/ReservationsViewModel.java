/*
 * Holds the reservations list state for the reservations screen and publishes it as LiveData for
 * the UI. loadReservations resolves the current user and sends a UserRequest; on reply it stores
 * the returned reservations and calls publishItems. publishItems rebuilds the rows as an optional
 * title row followed by one ReservationItem per reservation, then posts a ReservationsChange
 * naming the replaced range. Errors go to errors as a GenericAlert, the refresh flag is raised for
 * the duration of each load, and a broadcast receiver triggers reloads.
 */
package app.profile;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import com.fasterxml.jackson.databind.ObjectMapper;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.api.UserRequest;
import app.model.GenericAlert;
import app.model.Reservation;
import app.model.UserAccount;
import app.usecase.ReservationsListContinuation;
import app.usecase.UserSession;
import app.util.EventLiveData;
import de.beltavan.henkel.gastronomy.view.TitleTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import lombok.SneakyThrows;

public final class ReservationsViewModel extends AndroidViewModel {
    /**
     * Each post pairs the full new row list with the index range that changed, so observers can
     * update an adapter without a full refresh.
     */
    public final MutableLiveData<ReservationsChange> changes;
    /**
     * The rows last published; publishItems counts the old rows here before replacing the list.
     */
    public List<ListItem> items = new ArrayList<>();
    public final EventLiveData<Unit> reservationEvents;
    public final EventLiveData<Boolean> refreshing;
    /**
     * Set by a row selection and read by the delete dialog; cleared when that dialog is cancelled.
     */
    public Reservation selectedReservation;
    public final EventLiveData<String> shareMessages;
    public final EventLiveData<Unit> selectionEvents;
    /**
     * When null, publishItems emits no title row and the reservation rows start at index 0.
     */
    public TitleTextView.TitleTextData header;
    /**
     * Any broadcast delivered with a context reloads reservations; a broadcast with a null context
     * is ignored.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context != null) {
                ReservationsViewModel.this.loadReservations(context);
            }
        }
    };
    public final EventLiveData<GenericAlert> errors = new EventLiveData<>();
    public boolean hasData = false;
    /**
     * Replaced by reference with each non-null load result, so it is the same list object the
     * request returned.
     */
    public List<Reservation> reservations = new ArrayList<>();
    /**
     * Observed by AllReservationsFragment, which shows a success dialog for each; nothing in the
     * app posts them.
     */
    public final EventLiveData<String> cancelledEvent = new EventLiveData<>();
    public final EventLiveData<String> updatedEvent = new EventLiveData<>();
    public final EventLiveData<Boolean> removedEvent = new EventLiveData<>();

    public ReservationsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.changes = new MutableLiveData<>();
        this.refreshing = new EventLiveData<>();
        this.selectionEvents = new EventLiveData<>();
        this.reservationEvents = new EventLiveData<>();
        this.shareMessages = new EventLiveData<>();
    }

    @SneakyThrows
    public final void loadReservations(Context context) {
        // Raised first so the spinner shows before the request starts; the callback lowers it on
        // both success and failure.
        this.refreshing.setValue(Boolean.TRUE);

        final class ReservationsLoadedCallback extends Lambda implements Function2 {
            @Override
            public Object invoke(Object result, Object failure) {
                List loaded = (List) result;
                Error error = (Error) failure;
                // Lowered before the outcome is checked, so an error does not leave the spinner
                // running.
                ReservationsViewModel.this.refreshing.setValue(Boolean.FALSE);
                if (error != null) {
                    // A failure keeps the previous reservations and rows unchanged and only posts
                    // the alert.
                    ReservationsViewModel.this.errors.setValue(new GenericAlert(0, 0, 3));
                } else {
                    if (loaded != null) {
                        ReservationsViewModel.this.reservations = loaded;
                    } else {
                        // A null result without an error counts as an empty list, so publishItems
                        // then reports every existing reservation row as removed.
                        ReservationsViewModel.this.reservations.clear();
                    }
                    // Passing ReservationItem tells publishItems that the reservation block is
                    // what changed.
                    ReservationsViewModel.this.publishItems(Reflection.getOrCreateKotlinClass(ReservationItem.class));
                }
                return Unit.INSTANCE;
            }

            public ReservationsLoadedCallback() {
                super(2);
            }
        }

        ReservationsLoadedCallback loadedCallback = new ReservationsLoadedCallback();
        UserAccount user = UserSession.currentUser;
        // A user cached in UserSession skips the preference lookup; otherwise the resolved user is
        // cached there.
        if (user == null) {
            // Load the stored user, or create and store a new one with a random id
            String userJson = context.getSharedPreferences("user_use_case", Context.MODE_PRIVATE).getString("user_data", null);
            if (userJson == null) {
                user = new UserAccount();
                user.setId(UUID.randomUUID().toString());
                context.getSharedPreferences("user_use_case", Context.MODE_PRIVATE).edit()
                        .putString("user_data", new ObjectMapper(null, null, null).writeValueAsString(user)).apply();
                UserSession.currentUser = user;
            } else {
                user = new ObjectMapper(null, null, null).readValue(userJson, new UserSession.UserAccountToken());
                UserSession.currentUser = user;
            }
        }
        // The continuation invokes loadedCallback with either the result list or the error.
        new UserRequest(context, user, 3).execute(context, new ReservationsListContinuation(loadedCallback));
    }

    /**
     * Synchronized on the view model so two rebuilds cannot interleave their reads of items and
     * reservations. The type argument names which block of rows is reported as changed.
     */
    public final synchronized <T extends ListItem> void publishItems(KClass<T> type) {
        ArrayList<ListItem> newItems = new ArrayList<>();
        TitleTextView.TitleTextData titleTextData = this.header;
        int reservationCount = 0;
        int startIndex;
        int oldCount;
        int newCount;
        // With no header, the title block is absent and the range starts out empty.
        if (titleTextData == null) {
            startIndex = 0;
            oldCount = 0;
            newCount = 0;
        } else {
            // For a title change, the old count is the number of title rows shown, and they are
            // replaced by exactly one row at index 0.
            if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(TitleListItem.class))) {
                // Count the title items currently shown to report the replaced range
                List<ListItem> shownItems = this.items;
                if (shownItems instanceof Collection && shownItems.isEmpty()) {
                    oldCount = 0;
                } else {
                    oldCount = 0;
                    for (ListItem listItem : shownItems) {
                        if ((listItem instanceof TitleListItem) && ++oldCount < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                startIndex = newItems.size();
                newCount = 1;
            } else {
                startIndex = 0;
                oldCount = 0;
                newCount = 0;
            }
            // The title row comes first whenever a header exists, whatever the type argument.
            newItems.add(new TitleListItem(titleTextData));
        }
        if (!this.reservations.isEmpty()) {
            // Example: with a header, three reservation rows shown and five reservations loaded,
            // the range is startIndex 1, oldCount 3, newCount 5.
            if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(ReservationItem.class))) {
                // Count the reservation items currently shown to report the replaced range
                List<ListItem> shownItems = this.items;
                if (!(shownItems instanceof Collection) || !shownItems.isEmpty()) {
                    for (ListItem listItem : shownItems) {
                        if ((listItem instanceof ReservationItem) && ++reservationCount < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                newCount = this.reservations.size();
                // startIndex is the number of rows already added: 1 after a title row, or 0
                // without one.
                startIndex = newItems.size();
                oldCount = reservationCount;
            }
            List<Reservation> reservationList = this.reservations;
            // Sized to the reservation count, so filling it needs no regrowth.
            ArrayList<ListItem> reservationItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reservationList, 10));
            for (Reservation reservation : reservationList) {
                reservationItems.add(new ReservationItem(reservation));
            }
            newItems.addAll(reservationItems);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(ReservationItem.class))) {
            // An empty reload removes all the reservation rows shown before.
            for (ListItem listItem : this.items) {
                if (listItem instanceof ReservationItem) {
                    reservationCount++;
                }
            }
            // With a header and two old reservation rows, this gives startIndex 1, oldCount 2,
            // newCount 0.
            startIndex = newItems.size();
            oldCount = reservationCount;
            newCount = 0;
        }
        // items is replaced before posting, so the next rebuild counts against the rows this
        // change described.
        this.items = newItems;
        this.changes.setValue(new ReservationsChange(newItems, startIndex, oldCount, newCount));
    }

    /**
     * Immutable description of one rebuild: the full row list, plus the block that was removed and
     * inserted at startIndex.
     */
    public static final class ReservationsChange {
        public final List<ListItem> items;
        public final int startIndex;
        public final int oldCount;
        public final int newCount;

        public ReservationsChange(List<? extends ListItem> items, int startIndex, int oldCount, int newCount) {
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = (List<ListItem>) items;
            this.startIndex = startIndex;
            this.oldCount = oldCount;
            this.newCount = newCount;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReservationsChange)) {
                return false;
            }
            ReservationsChange reservationsChange = (ReservationsChange) other;
            // Two changes are equal only when the rows and all three range numbers match.
            return Intrinsics.areEqual(this.items, reservationsChange.items) && this.startIndex == reservationsChange.startIndex && this.oldCount == reservationsChange.oldCount && this.newCount == reservationsChange.newCount;
        }

        @Override
        public int hashCode() {
            // Combines the four fields with the multiplier 31. For example, an empty list (hash 1)
            // with range 0, 0, 0 gives ((1*31+0)*31+0)*31+0, which is 29791.
            return (((((this.items.hashCode() * 31) + this.startIndex) * 31) + this.oldCount) * 31) + this.newCount;
        }

        @Override
        public String toString() {
            // The output is labelled AllReservationsChange, which is the text to search for in
            // logs.
            StringBuilder builder = new StringBuilder("AllReservationsChange(items=");
            builder.append(this.items);
            builder.append(", startIndex=");
            builder.append(this.startIndex);
            builder.append(", oldCount=");
            builder.append(this.oldCount);
            builder.append(", newCount=");
            builder.append(this.newCount);
            builder.append(')');
            return builder.toString();
        }
    }
}
