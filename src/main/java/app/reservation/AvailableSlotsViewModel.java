/*
 * Holds the state behind the available-slots list: title data, date range, selected day, slots
 * grouped by day, and a loading flag. It turns that state into a flat list of ListItem rows.
 * Callers set these public fields, then call rebuildItems with the class of the section they
 * changed. rebuildItems regenerates the whole list in a fixed order (title, range, slot rows,
 * progress) and publishes an AvailableSlotsChange that names only that section's positions. Errors
 * and slot taps travel separately on errorEvent and slotSelectEvent.
 */
package app.reservation;

import android.app.Application;

import app.model.DateRange;
import app.model.GenericAlert;
import app.model.Restaurant;
import app.model.TimeSlot;
import app.util.EventLiveData;

import de.beltavan.henkel.gastronomy.view.TitleTextView;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AvailableSlotsViewModel extends AndroidViewModel {
    /**
     * Receives a new AvailableSlotsChange on each rebuildItems call.
     */
    @NotNull
    public final MutableLiveData<AvailableSlotsChange> availableSlotsChange = new MutableLiveData<>();
    /**
     * While true, rebuildItems appends a progress row as the last row.
     */
    public boolean isLoading;
    @NotNull
    public List<? extends ListItem> items = CollectionsKt.emptyList();
    /**
     * When set, the list gets one range row after the title; when null, the range row is left out.
     */
    @Nullable
    public DateRange range;
    /**
     * When set, the list opens with one title row; when null, there is no title row.
     */
    @Nullable
    public TitleTextView.TitleTextData titleData;
    @NotNull
    public final EventLiveData<GenericAlert> errorEvent = new EventLiveData<>();

    @Nullable
    public Restaurant restaurant;
    /**
     * The key into slotsByDate for the slots shown, and also passed to the range row as its
     * selected day.
     */
    @Nullable
    public Date selectedDate;
    /**
     * Slots of the selected day. Null or empty produces no slot rows at all.
     */
    @Nullable
    public List<TimeSlot> selectedSlots;

    @NotNull
    public final EventLiveData<TimeSlot> slotSelectEvent = new EventLiveData<>();

    /**
     * Keys are compared by Date equality, so a selected date finds its slots only if it matches a
     * key to the millisecond.
     */
    @NotNull
    public Map<Date, List<TimeSlot>> slotsByDate = new LinkedHashMap<>();

    /**
     * Describes one rebuild: the full new list, plus one contiguous block at startIndex where
     * oldCount rows were removed and newCount rows inserted.
     */
    public static final class AvailableSlotsChange {
        public final int newCount;
        public final int oldCount;
        @NotNull
        public final List<ListItem> items;
        public final int startIndex;

        @SuppressWarnings("unchecked")
        public AvailableSlotsChange(@NotNull List<? extends ListItem> items, int startIndex, int oldCount, int newCount) {
            // The unchecked cast only widens the static type; the same list object is stored.
            this.items = (List<ListItem>) items;
            this.startIndex = startIndex;
            this.oldCount = oldCount;
            this.newCount = newCount;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AvailableSlotsChange)) {
                return false;
            }
            AvailableSlotsChange availableSlotsChange = (AvailableSlotsChange) other;
            if (!Intrinsics.areEqual(this.items, availableSlotsChange.items)) {
                return false;
            }
            if (this.startIndex != availableSlotsChange.startIndex) {
                return false;
            }
            if (this.oldCount != availableSlotsChange.oldCount) {
                return false;
            }
            if (this.newCount != availableSlotsChange.newCount) {
                return false;
            }
            return true;
        }

        /**
         * Combines the four fields with the usual multiplier 31, consistent with equals.
         */
        public int hashCode() {
            return (((((this.items.hashCode() * 31) + this.startIndex) * 31) + this.oldCount) * 31) + this.newCount;
        }

        @NotNull
        public String toString() {
            StringBuilder sb = new StringBuilder("AvailableSlotsChange(items=");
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

    public AvailableSlotsViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Rebuilds the item list and publishes which range of it changed for the given item kind:
     * the old count is how many items of that kind were shown before.
     */
    public final <T extends ListItem> void rebuildItems(KClass<T> kClass) {
        // Locks on the view model, so two rebuilds cannot interleave reading items and replacing
        // it. The setValue at the end still has to run on the main thread, as LiveData requires.
        synchronized (this) {
            int oldProgressCount = 0;
            boolean hasSlots = false;
            // These stay 0 unless the section matching kClass is present, or is being removed in
            // the case of slots and progress. A rebuild for an absent section, such as
            // TitleTextItem with no title data, replaces the list but reports nothing removed or
            // inserted.
            int startIndex = 0;
            int oldCount = 0;
            int newCount = 0;
            ArrayList<ListItem> newItems = new ArrayList<>();
            TitleTextView.TitleTextData title = this.titleData;
            if (title != null) {
                // Only the section whose class equals kClass sets the reported block; the other
                // sections are rebuilt without being reported.
                if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(TitleTextItem.class))) {
                    List<? extends ListItem> oldItems = this.items;
                    if (!(oldItems instanceof Collection) || !oldItems.isEmpty()) {
                        Iterator<? extends ListItem> iterator = oldItems.iterator();
                        int count = 0;
                        while (iterator.hasNext()) {
                            // Counts the title rows in the old list; the count throws if it wraps
                            // past Integer.MAX_VALUE.
                            if ((iterator.next() instanceof TitleTextItem) && (count = count + 1) < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                        oldCount = count;
                    }
                    newCount = 1;
                    // The start is the number of rows already added ahead of this section, which
                    // is 0 here because the title comes first.
                    startIndex = newItems.size();
                }
                newItems.add(new TitleTextItem(title));
            }
            DateRange dateRange = this.range;
            if (dateRange != null) {
                if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(RangeItem.class))) {
                    List<? extends ListItem> oldItems = this.items;
                    boolean isCollection = oldItems instanceof Collection;
                    if (!isCollection || !oldItems.isEmpty()) {
                        Iterator<? extends ListItem> iterator = oldItems.iterator();
                        int count = 0;
                        while (iterator.hasNext()) {
                            if ((iterator.next() instanceof RangeItem) && (count = count + 1) < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                        oldCount = count;
                    }
                    newCount = 1;
                    // The start is 1 when a title row precedes the range, otherwise 0.
                    startIndex = newItems.size();
                }
                newItems.add(new RangeItem(dateRange, this.selectedDate));
            }
            List<TimeSlot> selected = this.selectedSlots;
            if (selected != null && !selected.isEmpty()) {
                hasSlots = true;
            }
            if (hasSlots) {
                ArrayList<TimeSlotItem> slotRows = new ArrayList<>();
                Iterable<TimeSlot> slots = this.selectedSlots;
                if (slots != null) {
                    // two slots per row: fill the right side of the last row before starting a new one
                    for (TimeSlot timeSlot : slots) {
                        // Five slots give the rows (1,2), (3,4) and (5, null); the last row keeps
                        // a null right side.
                        if (!slotRows.isEmpty() && CollectionsKt.last(slotRows).right == null) {
                            CollectionsKt.last(slotRows).right = timeSlot;
                            continue;
                        }
                        slotRows.add(new TimeSlotItem(timeSlot, null));
                    }
                }
                if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(TimeSlotItem.class))) {
                    List<? extends ListItem> oldItems = this.items;
                    boolean isCollection = oldItems instanceof Collection;
                    if (!isCollection || !oldItems.isEmpty()) {
                        Iterator<? extends ListItem> iterator = oldItems.iterator();
                        int count = 0;
                        while (iterator.hasNext()) {
                            if ((iterator.next() instanceof TimeSlotItem) && (count = count + 1) < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                        oldCount = count;
                    }
                    // The new count is rows, not slots. With a title and range present, 4 old slot
                    // rows and 5 new slots give start 2, old 4, new 3.
                    newCount = slotRows.size();
                    startIndex = newItems.size();
                }
                newItems.addAll(slotRows);
            } else {
                // no slots for the selected day: the previously shown slot rows are removed
                List<? extends ListItem> oldItems = this.items;
                int count = 0;
                if (!(oldItems instanceof Collection) || !oldItems.isEmpty()) {
                    Iterator<? extends ListItem> iterator = oldItems.iterator();
                    while (iterator.hasNext()) {
                        if ((iterator.next() instanceof TimeSlotItem) && (count = count + 1) < 0) {
                            CollectionsKt.throwCountOverflow();
                        }
                    }
                }
                // Like the other sections, this one sets the range only when its own kind is
                // rebuilt, so a title or range rebuild is reported with its own rows.
                if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(TimeSlotItem.class))) {
                    oldCount = count;
                    startIndex = newItems.size();
                    newCount = 0;
                }
            }
            // Progress always comes last, after every other section.
            if (this.isLoading) {
                if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ProgressItem.class))) {
                    List<? extends ListItem> oldItems = this.items;
                    if (!(oldItems instanceof Collection) || !oldItems.isEmpty()) {
                        Iterator<? extends ListItem> iterator = oldItems.iterator();
                        int count = 0;
                        while (iterator.hasNext()) {
                            if ((iterator.next() instanceof ProgressItem) && (count = count + 1) < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                        oldCount = count;
                    }
                    newCount = 1;
                    startIndex = newItems.size();
                }
                newItems.add(ProgressItem.INSTANCE);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ProgressItem.class))) {
                List<? extends ListItem> oldItems = this.items;
                if (!(oldItems instanceof Collection) || !oldItems.isEmpty()) {
                    Iterator<? extends ListItem> iterator = oldItems.iterator();
                    int count = 0;
                    while (iterator.hasNext()) {
                        if ((iterator.next() instanceof ProgressItem) && (count = count + 1) < 0) {
                            CollectionsKt.throwCountOverflow();
                        }
                    }
                    oldProgressCount = count;
                }
                oldCount = oldProgressCount;
                startIndex = newItems.size();
                newCount = 0;
            }
            // The list is replaced before publishing, so the next rebuild counts old rows against
            // this list.
            this.items = newItems;
            // Observers receive this new list object itself.
            this.availableSlotsChange.setValue(new AvailableSlotsChange(newItems, startIndex, oldCount, newCount));
        }
    }
}
