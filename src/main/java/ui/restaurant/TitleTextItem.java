/*
 * Carries the title data as a row of the restaurant list and passes null to RestaurantListItem's
 * constructor.
 */
package ui.restaurant;

import de.beltavan.henkel.gastronomy.view.TitleTextView;

/**
 * The title row above the restaurants.
 */
public final class TitleTextItem extends RestaurantListItem {
    public final TitleTextView.TitleTextData title;

    public TitleTextItem(TitleTextView.TitleTextData title) {
        super(null);
        this.title = title;
    }
}
