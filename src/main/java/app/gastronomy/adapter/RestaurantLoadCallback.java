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

/**
 * Handles the range menus response: updates the date range and selected day, requests the day menu
 * and regroups the dishes by date.
 */
public final class RestaurantLoadCallback extends Lambda implements Function2 {
    public final MenuViewModel viewModel;
    public final Context context;

    public RestaurantLoadCallback(MenuViewModel menuViewModel, Context context) {
        super(2);
        this.viewModel = menuViewModel;
        this.context = context;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        final DateRange dateRange;
        RangeMenus rangeMenus = (RangeMenus) p1;
        // Loading is switched off half a second after any response, including an empty one, on the
        // main thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> this.viewModel.loading.setValue(Boolean.FALSE), 500L);
        if (rangeMenus != null && (dateRange = rangeMenus.getRange()) != null) {
            Context ctx = this.context;
            DateRange current = this.viewModel.schedule;

            boolean sameStart = false;
            if (current != null) {
                List<Date> dates = current.getDates();
                Date currentStart = (dates == null) ? null : (Date) CollectionsKt.firstOrNull(dates);
                List<Date> dates2 = dateRange.getDates();
                Date newStart = (dates2 == null) ? null : (Date) CollectionsKt.firstOrNull(dates2);
                if (Intrinsics.areEqual(currentStart, newStart)) {
                    sameStart = true;
                }
            }
            // A range with the same first date as the current one is kept, so the selected day
            // survives a reload of the same range.
            if (!sameStart) {
                MenuViewModel viewModel = this.viewModel;
                viewModel.schedule = dateRange;

                List<Date> dates3 = dateRange.getDates();
                // A new range resets the selection to its first date. This must happen before
                // loadDayMenu so the request uses the new day.
                viewModel.selectedDay = (dates3 == null) ? null : (Date) CollectionsKt.firstOrNull(dates3);
                viewModel.rebuildItems(Reflection.getOrCreateKotlinClass(RangeItem.class));
            }

            this.viewModel.loadDayMenu(ctx);
        }
        if (rangeMenus != null) {
            List<DayMenu> menus = rangeMenus.getMenus();
            if (menus != null) {
                MenuViewModel viewModel = this.viewModel;
                // The map is rebuilt from scratch on each response. Days whose date or dishes are
                // null get no entry.
                viewModel.dishesByDate.clear();
                for (DayMenu day : menus) {
                    Objects.requireNonNull(day);

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

                    Date parsed = null;
                    String dayString = day.day;
                    if (dayString != null) {
                        try {
                            parsed = sdf.parse(dayString);
                        } catch (ParseException e) {
                            // A malformed date is not skipped; the ParseException propagates out
                            // of the callback.
                            throw rethrow(e);
                        }
                    }
                    if (parsed == null) {
                        continue;
                    }

                    List<Dish> dishes = day.getDishes();
                    if (dishes == null) {
                        continue;
                    }

                    viewModel.dishesByDate.put(parsed, dishes);
                }
                Date selectedDay2 = viewModel.selectedDay;
                if (selectedDay2 != null) {
                    // Date keys match by exact instant. A missing entry makes dishes null and
                    // removes the dish section, and with no selected day the previous dishes stay.
                    viewModel.dishes = viewModel.dishesByDate.get(selectedDay2);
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
