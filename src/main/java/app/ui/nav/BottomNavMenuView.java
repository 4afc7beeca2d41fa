/*
 * Bottom navigation menu view that sizes and places its item views itself. onMeasure computes a
 * width per child into itemWidths, measures each visible child at exactly that width and sizes the
 * menu to their sum. onLayout then lines the children up left to right, or right to left in RTL,
 * at full height. In shifting mode with horizontal translation enabled the selected item gets its
 * own width; otherwise visible items share the width equally.
 */
package app.ui.nav;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;

import androidx.core.view.ViewCompat;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

import com.henkel.henkelgastronomy.R;

public class BottomNavMenuView extends NavigationBarMenuView {

    /**
     * Pixel bounds read once in the constructor: itemMaxWidth caps unselected items when shifting,
     * itemMinWidth is reserved per unselected item, the active pair bounds the selected item, and
     * activeItemMaxWidth also caps equal-width items.
     */
    public final int itemMaxWidth;
    public final int itemMinWidth;
    public final int activeItemMaxWidth;
    public final int activeItemMinWidth;
    /**
     * Widths by child index, filled by onMeasure; allocated with five slots.
     */
    public int[] itemWidths;
    public boolean itemHorizontalTranslationEnabled;

    public BottomNavMenuView(@NonNull Context context) {
        super(context);
        // The menu wraps its content and is centered in a FrameLayout parent.
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
        final Resources res = getResources();
        itemMaxWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        itemMinWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        activeItemMaxWidth =
                res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        activeItemMinWidth =
                res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);

        itemWidths = new int[5];
    }

    @Override
    public NavigationBarItemView createNavigationBarItemView(@NonNull Context context) {
        return new BottomNavItemView(context);
    }

    /**
     * Sets whether the selected item gets its own width while the menu is shifting.
     *
     * @param horizontalTranslationEnabled {@code true} to size the selected item separately,
     *     otherwise {@code false}
     */
    public void setItemHorizontalTranslationEnabled(boolean horizontalTranslationEnabled) {
        // Only stored; it takes effect on the next measure, and only when isShifting also holds.
        itemHorizontalTranslationEnabled = horizontalTranslationEnabled;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        final MenuBuilder menu = getMenu();
        final int width = MeasureSpec.getSize(widthSpec);
        final int count = menu.getVisibleItems().size();
        final int childCount = getChildCount();
        final int heightSpecInner =
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightSpec), MeasureSpec.EXACTLY);
        // Example: width 1000, 4 visible items, selected child measuring 150, itemMinWidth 80,
        // activeItemMinWidth 100, activeItemMaxWidth 200, itemMaxWidth 170 gives active width
        // min(760, 150) = 150, inactive min(850/3, 170) = 170, leftover 340, so the four get 151,
        // 171, 171, 171.
        if (isShifting(getLabelVisibilityMode(), count) && itemHorizontalTranslationEnabled) {
            View activeChild = getChildAt(getSelectedItemPosition());
            int activeItemMinWidth = this.activeItemMinWidth;
            if (activeChild.getVisibility() != View.GONE) {
                activeChild.measure(
                        MeasureSpec.makeMeasureSpec(this.activeItemMaxWidth, MeasureSpec.AT_MOST),
                        heightSpecInner);
                activeItemMinWidth = Math.max(activeItemMinWidth, activeChild.getMeasuredWidth());
            }
            // A visible selected child is excluded from the inactive count; count means visible
            // menu items, not children.
            final int inactiveCount =
                    activeChild.getVisibility() != View.GONE ? count - 1 : count;
            final int activeWidth = Math.min(width - itemMinWidth * inactiveCount, Math.min(activeItemMinWidth, this.activeItemMaxWidth));
            int inactiveMaxAvailable = width - activeWidth;
            // Dividing by 1 when no inactive items remain avoids division by zero.
            final int inactiveWidth = Math.min(inactiveMaxAvailable / (inactiveCount == 0 ? 1 : inactiveCount), itemMaxWidth);
            inactiveMaxAvailable -= inactiveWidth * inactiveCount;
            for (int i = 0; i < childCount; i++) {
                if (getChildAt(i).getVisibility() != View.GONE) {
                    itemWidths[i] = i == getSelectedItemPosition() ? activeWidth : inactiveWidth;
                    // Leftover pixels go out one per visible child in child order, the selected
                    // one included, so at most one pixel each and the rest stay unused.
                    if (inactiveMaxAvailable > 0) {
                        itemWidths[i]++;
                        inactiveMaxAvailable--;
                    }
                } else {
                    itemWidths[i] = 0;
                }
            }
        } else {
            // Example: width 1001, 4 items, activeItemMaxWidth 300 gives min(250, 300) = 250 each,
            // and the one leftover pixel widens the first visible child to 251.
            final int maxWidth = Math.min(width / (count == 0 ? 1 : count), activeItemMaxWidth);
            int extra = width - count * maxWidth;
            for (int i = 0; i < childCount; i++) {
                if (getChildAt(i).getVisibility() != View.GONE) {
                    itemWidths[i] = maxWidth;
                    if (extra > 0) {
                        itemWidths[i]++;
                        extra--;
                    }
                } else {
                    itemWidths[i] = 0;
                }
            }
        }

        int totalWidth = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // Each visible child is measured at exactly its computed width and its params width is
            // set to match; GONE children add nothing.
            child.measure(MeasureSpec.makeMeasureSpec(itemWidths[i], MeasureSpec.EXACTLY),
                    heightSpecInner);
            child.getLayoutParams().width = child.getMeasuredWidth();
            totalWidth += child.getMeasuredWidth();
        }
        // The menu's own width is the sum of its children's widths whatever widthSpec asked for,
        // and its height is the size from heightSpec.
        setMeasuredDimension(
                resolveSizeAndState(
                        totalWidth, MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.EXACTLY), 0),
                resolveSizeAndState(MeasureSpec.getSize(heightSpec), heightSpec, 0));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int count = getChildCount();
        final int width = right - left;
        final int height = bottom - top;
        int used = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // In RTL the first child sits at the right edge and later children go to its left.
            if (ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL) {
                final int visibleChildRight = width - used;
                child.layout(
                        visibleChildRight - child.getMeasuredWidth(), 0, visibleChildRight, height);
            } else {
                child.layout(used, 0, child.getMeasuredWidth() + used, height);
            }
            used += child.getMeasuredWidth();
        }
    }
}
