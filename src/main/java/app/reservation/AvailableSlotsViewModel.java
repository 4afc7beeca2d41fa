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

/**
 * State of the slots screen. items is rebuilt from titleData, range, selectedSlots and isLoading,
 * always in that order.
 */
public final class AvailableSlotsViewModel extends AndroidViewModel {
    @NotNull
    public final MutableLiveData<AvailableSlotsChange> availableSlotsChange = new MutableLiveData<>();
    public boolean isLoading;
    @NotNull
    public List<? extends ListItem> items = CollectionsKt.emptyList();
    @Nullable
    public DateRange range;
    @Nullable
    public TitleTextView.TitleTextData titleData;
    @NotNull
    public final EventLiveData<GenericAlert> errorEvent = new EventLiveData<>();

    @Nullable
    public Restaurant restaurant;
    @Nullable
    public Date selectedDate;
    @Nullable
    public List<TimeSlot> selectedSlots;

    @NotNull
    public final EventLiveData<TimeSlot> slotSelectEvent = new EventLiveData<>();

    /**
     * Keys are dates parsed in SlotsResponseHandler. A lookup needs an equal Date, meaning the
     * same millisecond.
     */
    @NotNull
    public Map<Date, List<TimeSlot>> slotsByDate = new LinkedHashMap<>();

    /**
     * One list update: items is the complete new list. In it, startIndex is where the rebuilt kind
     * begins, oldCount is how many rows of that kind the previous list had, and newCount is how
     * many it has now. Example: title, range and three slot rows rebuilt with two slot rows gives
     * startIndex 2, oldCount 3, newCount 2.
     */
    public static final class AvailableSlotsChange {
        public final int newCount;
        public final int oldCount;
        @NotNull
        public final List<ListItem> items;
        public final int startIndex;

        @SuppressWarnings("unchecked")
        public AvailableSlotsChange(@NotNull List<? extends ListItem> items2, int startIndex2, int oldCount2, int newCount2) {
            // The list is kept as passed; rebuildItems hands over the same list it assigns to
            // items.
            this.items = (List<ListItem>) items2;
            this.startIndex = startIndex2;
            this.oldCount = oldCount2;
            this.newCount = newCount2;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AvailableSlotsChange)) {
                return false;
            }
            AvailableSlotsChange availableSlotsChange = (AvailableSlotsChange) other;
            if (!Intrinsics.areEqual((Object) this.items, (Object) availableSlotsChange.items)) {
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
        // Serialises rebuilds, so counting the old rows and replacing items happen as one step.
        // Only the section whose class equals kClass sets the change range; the other sections
        // just append their rows. If that section is absent, the change stays 0, 0, 0.
        synchronized (this) {
            int i = 0;
            boolean z = false;
            int startIndex = 0;
            int oldCount = 0;
            int newCount = 0;
            ArrayList<ListItem> arrayList = new ArrayList<>();
            TitleTextView.TitleTextData titleData2 = this.titleData;
            if (titleData2 != null) {
                if (Intrinsics.areEqual((Object) kClass, (Object) Reflection.getOrCreateKotlinClass(TitleTextItem.class))) {
                    List<? extends ListItem> list = this.items;
                    // An empty previous list leaves oldCount at 0.
                    if (!(list instanceof Collection) || !list.isEmpty()) {
                        Iterator<? extends ListItem> it2 = list.iterator();
                        int i2 = 0;
                        while (it2.hasNext()) {
                            // The count can go negative only past Integer.MAX_VALUE rows.
                            if ((it2.next() instanceof TitleTextItem) && (i2 = i2 + 1) < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                        oldCount = i2;
                    }
                    // Title and range always take exactly one row each.
                    newCount = 1;
                    startIndex = arrayList.size();
                }
                // Added whatever kClass is, so positions of later rows include it.
                arrayList.add(new TitleTextItem(titleData2));
            }
            DateRange range2 = this.range;
            if (range2 != null) {
                if (Intrinsics.areEqual((Object) kClass, (Object) Reflection.getOrCreateKotlinClass(RangeItem.class))) {
                    List<? extends ListItem> list2 = this.items;
                    boolean z2 = list2 instanceof Collection;
                    if (!z2 || !list2.isEmpty()) {
                        Iterator<? extends ListItem> it3 = list2.iterator();
                        int i3 = 0;
                        while (it3.hasNext()) {
                            if ((it3.next() instanceof RangeItem) && (i3 = i3 + 1) < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                        oldCount = i3;
                    }
                    newCount = 1;
                    startIndex = arrayList.size();
                }
                arrayList.add(new RangeItem(range2, this.selectedDate));
            }
            List<TimeSlot> list3 = this.selectedSlots;
            // A null list and an empty list both take the no-slots branch.
            if (list3 != null && !list3.isEmpty()) {
                z = true;
            }
            if (z) {
                ArrayList<TimeSlotItem> arrayList2 = new ArrayList<>();
                Iterable<TimeSlot> iterable = this.selectedSlots;
                if (iterable != null) {
                    // two slots per row: fill the right side of the last row before starting a new one
                    for (TimeSlot timeSlot : iterable) {
                        // Five slots a to e give the rows (a, b), (c, d) and (e, null). Rows are
                        // new objects on each rebuild, so setting right never touches the previous
                        // list. A null slot leaves right null, and the next slot takes that place.
                        if (!arrayList2.isEmpty() && CollectionsKt.last(arrayList2).right == null) {
                            CollectionsKt.last(arrayList2).right = timeSlot;
                            continue;
                        }
                        arrayList2.add(new TimeSlotItem(timeSlot, null));
                    }
                }
                if (Intrinsics.areEqual((Object) kClass, (Object) Reflection.getOrCreateKotlinClass(TimeSlotItem.class))) {
                    List<? extends ListItem> list4 = this.items;
                    boolean z3 = list4 instanceof Collection;
                    if (!z3 || !list4.isEmpty()) {
                        Iterator<? extends ListItem> it4 = list4.iterator();
                        int i4 = 0;
                        while (it4.hasNext()) {
                            if ((it4.next() instanceof TimeSlotItem) && (i4 = i4 + 1) < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                        oldCount = i4;
                    }
                    // Counts rows, not slots: five slots give 3.
                    newCount = arrayList2.size();
                    startIndex = arrayList.size();
                }
                arrayList.addAll(arrayList2);
            } else {
                // no slots for the selected day: the previously shown slot rows are removed
                List<? extends ListItem> list7 = this.items;
                int i7 = 0;
                if (!(list7 instanceof Collection) || !list7.isEmpty()) {
                    Iterator<? extends ListItem> it7 = list7.iterator();
                    while (it7.hasNext()) {
                        if ((it7.next() instanceof TimeSlotItem) && (i7 = i7 + 1) < 0) {
                            CollectionsKt.throwCountOverflow();
                        }
                    }
                }
                // Like the other sections, this one sets the range only when its own kind is
                // rebuilt, so a title or range rebuild is reported with its own rows.
                if (Intrinsics.areEqual((Object) kClass, (Object) Reflection.getOrCreateKotlinClass(TimeSlotItem.class))) {
                    oldCount = i7;
                    startIndex = arrayList.size();
                    newCount = 0;
                }
            }
            // The progress row is always last.
            if (this.isLoading) {
                if (Intrinsics.areEqual((Object) kClass, (Object) Reflection.getOrCreateKotlinClass(ProgressItem.class))) {
                    List<? extends ListItem> list5 = this.items;
                    if (!(list5 instanceof Collection) || !list5.isEmpty()) {
                        Iterator<? extends ListItem> it5 = list5.iterator();
                        int i5 = 0;
                        while (it5.hasNext()) {
                            if ((it5.next() instanceof ProgressItem) && (i5 = i5 + 1) < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                        oldCount = i5;
                    }
                    newCount = 1;
                    startIndex = arrayList.size();
                }
                arrayList.add(ProgressItem.INSTANCE);
            } else if (Intrinsics.areEqual((Object) kClass, (Object) Reflection.getOrCreateKotlinClass(ProgressItem.class))) {
                List<? extends ListItem> list6 = this.items;
                if (!(list6 instanceof Collection) || !list6.isEmpty()) {
                    Iterator<? extends ListItem> it6 = list6.iterator();
                    int i6 = 0;
                    while (it6.hasNext()) {
                        if ((it6.next() instanceof ProgressItem) && (i6 = i6 + 1) < 0) {
                            CollectionsKt.throwCountOverflow();
                        }
                    }
                    i = i6;
                }
                oldCount = i;
                startIndex = arrayList.size();
                newCount = 0;
            }
            // items is replaced before the change is created, so the list and the counts published
            // together match.
            this.items = arrayList;
            this.availableSlotsChange.setValue(new AvailableSlotsChange(arrayList, startIndex, oldCount, newCount));
        }
    }
}
