/*
 * Window-insets listener for a bottom navigation view. It adds the system window insets to the
 * initial padding and applies the sum as relative padding, leaving the top unchanged.
 */
package app.ui.nav;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.internal.ViewUtils;

public class BottomNavInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {

    public BottomNavInsetsListener(BottomNavigationView view) {

    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, @NonNull ViewUtils.RelativePadding initialPadding) {
        // The bottom inset grows the bottom padding, and left and right insets map to start and
        // end by layout direction; e.g. a right inset of 48 adds 48 to end in LTR and to start in
        // RTL.
        initialPadding.bottom += insets.getSystemWindowInsetBottom();
        final boolean isRtl = ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
        final int systemInsetLeft = insets.getSystemWindowInsetLeft();
        final int systemInsetRight = insets.getSystemWindowInsetRight();
        initialPadding.start += isRtl ? systemInsetRight : systemInsetLeft;
        initialPadding.end += isRtl ? systemInsetLeft : systemInsetRight;
        ViewCompat.setPaddingRelative(
                view,
                initialPadding.start,
                initialPadding.top,
                initialPadding.end,
                initialPadding.bottom);
        // The insets are returned as received, not consumed.
        return insets;
    }
}
