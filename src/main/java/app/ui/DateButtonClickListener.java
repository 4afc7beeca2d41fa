/*
 * One OnClickListener class covers five kinds of view. Each constructor stores a type code, a
 * target and a callback, and onClick uses the code to cast them back and choose the argument.
 * target and callback are stored as Object, so the casts in onClick hold only because each
 * constructor pairs a fixed target class with a fixed callback shape.
 */
package app.ui;

import android.view.View;

import app.model.Dish;
import app.model.News;
import app.model.Restaurant;

import de.beltavan.henkel.gastronomy.view.DateButton;
import de.beltavan.henkel.gastronomy.view.DishView;
import de.beltavan.henkel.gastronomy.view.RestaurantButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One click listener for several views; type is set by the constructor and picks what onClick
 * hands to the callback: 0 the button's restaurant, 1 the dish view's dish, 2 the dish and its
 * view, 3 the date button itself, 4 the news post.
 */
public final class DateButtonClickListener implements View.OnClickListener {
    /**
     * Fixed by the constructor used. Overloads 1 and 2 both take a DishView and differ in argument
     * order and callback arity, so the order of arguments decides between the dish-only and the
     * dish-and-view callback.
     */
    public final int type;
    public final Object target;
    public final Object callback;

    public DateButtonClickListener(final RestaurantButton button, final Function1<? super Restaurant, Unit> callback) {
        this.type = 0;
        this.target = button;
        this.callback = callback;
    }

    public DateButtonClickListener(final Function1<? super Dish, Unit> callback, final DishView view) {
        this.type = 1;
        this.target = view;
        this.callback = callback;
    }

    public DateButtonClickListener(final DishView view, final Function2<? super Dish, ? super DishView, Unit> callback) {
        this.type = 2;
        this.target = view;
        this.callback = callback;
    }

    public DateButtonClickListener(final Function1<? super DateButton, Unit> callback, final DateButton button) {
        this.type = 3;
        this.target = button;
        this.callback = callback;
    }

    public DateButtonClickListener(final Function1<? super News, Unit> callback, final News post) {
        this.type = 4;
        this.target = post;
        this.callback = callback;
    }

    @Override
    public final void onClick(final View v) {
        // A null callback makes the click a no-op.
        if (callback == null) {
            return;
        }
        switch (type) {
            // restaurant is read at click time, so a button that was given another restaurant
            // reports the new one.
            case 0:
                ((Function1) callback).invoke(((RestaurantButton) target).restaurant);
                break;
            case 1:
                ((Function1) callback).invoke(((DishView) target).dish);
                break;
            // Passes the dish read at click time together with the stored DishView itself as the
            // second argument.
            case 2:
                ((Function2) callback).invoke(((DishView) target).dish, target);
                break;
            // Types 3 and 4 both hand over the stored target unchanged: the date button for 3 and
            // the news post for 4.
            default:
                ((Function1) callback).invoke(target);
                break;
        }
    }
}
