/*
 * Takes each new row list of the dish details and puts it directly into the fragment's adapter.
 */
package observer;

import androidx.lifecycle.Observer;

import app.gastronomy.adapter.ListItem;
import de.beltavan.henkel.gastronomy.ui.menu.DishDetailsFragment;

import java.util.List;

/**
 * Hands the rows of the dish details to the fragment's adapter.
 */
public final class DishDetailsObserver implements Observer<List<ListItem>> {
    public final DishDetailsFragment fragment;

    public DishDetailsObserver(DishDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<ListItem> items) {
        fragment.adapter.items = items;
        // notifyDataSetChanged redraws every row, because the list is swapped as a whole and no
        // per-item change is known.
        fragment.adapter.notifyDataSetChanged();
    }
}
