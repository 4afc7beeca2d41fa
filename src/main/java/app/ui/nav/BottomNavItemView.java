package app.ui.nav;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarItemView;

import com.henkel.henkelgastronomy.R;

/**
 * Supplies only the bottom-navigation margin and item layout resources; all other behaviour comes
 * from NavigationBarItemView.
 */
public class BottomNavItemView extends NavigationBarItemView {

    public BottomNavItemView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }
}
