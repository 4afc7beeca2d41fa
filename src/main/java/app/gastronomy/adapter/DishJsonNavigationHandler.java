/*
 * Opens the dish details screen for a tapped dish. The dish is serialized to a JSON string with
 * Jackson, wrapped in a navigation action and handed to the fragment's navigation controller.
 */
package app.gastronomy.adapter;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.beltavan.henkel.gastronomy.ui.menu.MenuFragment;

import java.util.Objects;

import app.model.Dish;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.navigation.NavigationHelper;

public final class DishJsonNavigationHandler extends Lambda implements Function1 {
    public final MenuFragment fragment;

    public DishJsonNavigationHandler(MenuFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object dish) {
        MenuFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // A null dish navigates nowhere, and the call still returns Unit.
        if (dish != null) {
            final String dishJson;
            try {
                dishJson = new ObjectMapper(null, null, null).writeValueAsString(((Dish) dish));
            } catch (JsonProcessingException e) {
                // Serialization failures surface as unchecked exceptions, since invoke cannot
                // declare checked ones.
                throw new RuntimeException(e);
            }
            Intrinsics.checkNotNullExpressionValue(dishJson, "ObjectMapper().writeValueAsString(this)");
            Intrinsics.checkNotNullParameter(dishJson, "dishJson");
            NavigationHelper.navigate(
                    NavigationHelper.findNavController(fragment),
                    new ActionMenuFragmentToDishDetailsFragment(dishJson)
            );
        }
        return Unit.INSTANCE;
    }
}
