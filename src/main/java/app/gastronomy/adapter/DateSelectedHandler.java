/*
 * Handles a date picked on the menu screen by pointing the screen's view model at that day. It
 * records the day, swaps in the dishes stored for it, rebuilds the dish entries and then loads
 * that day's menu.
 */
package app.gastronomy.adapter;

import android.content.Context;

import de.beltavan.henkel.gastronomy.ui.menu.MenuFragment;

import java.util.Date;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DateSelectedHandler extends Lambda implements Function1 {
    public final MenuFragment fragment;

    public DateSelectedHandler(MenuFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object date) {
        final MenuFragment fragment = this.fragment;
        final MenuViewModel viewModel = fragment.getViewModel();
        final Context context = this.fragment.requireContext();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(context, "context");
        // A null date leaves the view model untouched, and the call still returns Unit.
        if (date != null) {
            viewModel.selectedDay = ((Date) date);
            // If no dishes are stored for the date, dishes becomes null before the rebuild.
            viewModel.dishes = viewModel.dishesByDate.get(((Date) date));
            viewModel.rebuildItems(Reflection.getOrCreateKotlinClass(DishItem.class));
            viewModel.loadDayMenu(context);
        }
        return Unit.INSTANCE;
    }
}
