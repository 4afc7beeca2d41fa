/*
 * Handles the RangeMenus response to the menu request started by MenuViewModel.loadMenus. It
 * adopts a new date range only when its first date differs from the current one, selecting that
 * first date, and then asks for the selected day's closure. It then rebuilds dishesByDate from the
 * day menus and picks the dishes of the selected day, so selectedDay is settled before either step
 * uses it.
 */
package app.gastronomy.adapter;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.TimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.model.DateRange;
import app.model.DayMenu;
import app.model.Dish;
import app.model.RangeMenus;

public final class RestaurantLoadCallback extends Lambda implements Function2 {
    public final MenuViewModel viewModel;
    public final Context context;

    public RestaurantLoadCallback(MenuViewModel viewModel, Context context) {
        super(2);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public Object invoke(Object result, Object error) {
        final DateRange dateRange;
        RangeMenus rangeMenus = (RangeMenus) result;
        // Runs on every response, even a null one, and waits 500 ms on the main thread before
        // clearing loading.
        new Handler(Looper.getMainLooper()).postDelayed(() -> this.viewModel.loading.setValue(Boolean.FALSE), 500L);
        if (rangeMenus != null && (dateRange = rangeMenus.getRange()) != null) {
            Context ctx = this.context;
            DateRange current = this.viewModel.dateRange;

            // Two null first dates count as the same start, e.g. two ranges with no dates; a null
            // current range never does.
            boolean sameStart = false;
            if (current != null) {
                List<Date> dates = current.getDates();
                Date currentStart = (dates == null) ? null : CollectionsKt.firstOrNull(dates);
                List<Date> newDates = dateRange.getDates();
                Date newStart = (newDates == null) ? null : CollectionsKt.firstOrNull(newDates);
                if (Intrinsics.areEqual(currentStart, newStart)) {
                    sameStart = true;
                }
            }
            // The same start keeps the current selectedDay; a new start resets it to the range's
            // first date.
            if (!sameStart) {
                MenuViewModel viewModel = this.viewModel;
                viewModel.dateRange = dateRange;

                List<Date> newDates = dateRange.getDates();
                viewModel.selectedDay = (newDates == null) ? null : CollectionsKt.firstOrNull(newDates);
                viewModel.rebuildItems(Reflection.getOrCreateKotlinClass(RangeItem.class));
            }

            // Called even when the range is unchanged, once selectedDay is final for this
            // response.
            this.viewModel.loadDayMenu(ctx);
        }
        if (rangeMenus != null) {
            List<DayMenu> menus = rangeMenus.getMenus();
            if (menus != null) {
                MenuViewModel viewModel = this.viewModel;
                // Cleared first, so days missing from this response lose their dishes.
                viewModel.dishesByDate.clear();
                for (DayMenu day : menus) {
                    Objects.requireNonNull(day);

                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                    Date parsed = null;
                    String dayString = day.day;
                    if (dayString != null) {
                        try {
                            // A ParseException is rethrown unchanged and ends invoke with
                            // dishesByDate only partly filled.
                            parsed = dateFormat.parse(dayString);
                        } catch (ParseException e) {
                            throw rethrow(e);
                        }
                    }
                    // Days without a date string or without dishes are skipped, not stored as
                    // empty.
                    if (parsed == null) {
                        continue;
                    }

                    List<Dish> dishes = day.getDishes();
                    if (dishes == null) {
                        continue;
                    }

                    viewModel.dishesByDate.put(parsed, dishes);
                }
                Date selectedDay = viewModel.selectedDay;
                if (selectedDay != null) {
                    // get returns null when the day has no entry, which drops the dish section;
                    // with no selected day, dishes keeps its previous value.
                    viewModel.dishes = viewModel.dishesByDate.get(selectedDay);
                }
                viewModel.rebuildItems(Reflection.getOrCreateKotlinClass(DishItem.class));
            }
        }
        return Unit.INSTANCE;
    }

    // Lets a checked exception pass through unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
