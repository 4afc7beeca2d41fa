/*
 * Opens the review screen for a dish. It serializes the dish to JSON with Jackson and passes the
 * string as an intent extra to a new activity.
 */
package app.gastronomy.adapter;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.beltavan.henkel.gastronomy.ui.menu.MenuFragment;
import de.beltavan.henkel.gastronomy.ui.review.ReviewActivity;

import app.model.Dish;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReviewNavigationHandler extends Lambda implements Function1 {
    public final MenuFragment fragment;

    public ReviewNavigationHandler(MenuFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object dish) {
        // A null dish starts nothing, and the call still returns Unit.
        if (dish != null) {
            final Fragment fragment = this.fragment;

            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(dish, "dish");

            // requireContext throws if the fragment is no longer attached.
            final Intent intent = new Intent(fragment.requireContext(), ReviewActivity.class);
            final String dishJson;
            try {
                dishJson = new ObjectMapper(null, null, null).writeValueAsString(((Dish) dish));
            } catch (JsonProcessingException e) {
                throw new RuntimeException(e);
            }
            Intrinsics.checkNotNullExpressionValue(dishJson, "ObjectMapper().writeValueAsString(this)");
            // The review screen gets the JSON under the key "dish", not the "dishJson" key used
            // for the details screen argument.
            intent.putExtra("dish", dishJson);
            fragment.startActivity(intent);
        }

        return Unit.INSTANCE;
    }
}
