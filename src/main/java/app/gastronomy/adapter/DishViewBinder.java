/*
 * Two-argument callback taking a dish and its view. It records the view on the adapter and then
 * forwards the dish to an optional handler.
 */
package app.gastronomy.adapter;

import de.beltavan.henkel.gastronomy.view.DishView;

import app.model.Dish;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DishViewBinder extends Lambda implements Function2 {
    public final RestaurantMenuAdapter adapter;
    public final Function1<Dish, Unit> onDishSelected;

    @Override
    public Object invoke(Object first, Object second) {
        final Dish dish = (Dish) first;
        DishView dishView = (DishView) second;
        // Overwritten on every call, so the adapter only ever holds the most recently bound view.
        adapter.dishView = dishView;
        Function1<Dish, Unit> handler = this.onDishSelected;
        // With no handler, the call only records the view.
        if (handler != null) {
            handler.invoke(dish);
        }
        return Unit.INSTANCE;
    }

    public DishViewBinder(RestaurantMenuAdapter adapter, Function1<? super Dish, Unit> onDishSelected) {
        super(2);
        this.adapter = adapter;
        this.onDishSelected = (Function1<Dish, Unit>) onDishSelected;
    }
}
