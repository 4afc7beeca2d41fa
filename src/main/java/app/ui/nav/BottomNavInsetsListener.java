package app.ui.nav;

import android.view.View;

import androidx.annotation.NonNull;

import app.compat.SystemInsets;
import app.compat.ViewSupport;
import app.util.InsetsUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavInsetsListener implements InsetsUtils.InsetsListener {

    public BottomNavInsetsListener(BottomNavigationView view) {

    }

    @NonNull
    @Override
    public SystemInsets onApplyInsets(View view, SystemInsets insets, @NonNull InsetsUtils.InitialPadding initialPadding) {
        // initialPadding is changed in place: the insets are added to the values it already holds.
        initialPadding.bottom += insets.getBottom();
        final boolean isRtl = ViewSupport.RtlSupport.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
        final int systemInsetLeft = insets.getLeft();
        final int systemInsetRight = insets.getRight();
        // Start and end follow layout direction, so in RTL the right inset becomes start padding.
        initialPadding.start += isRtl ? systemInsetRight : systemInsetLeft;
        initialPadding.end += isRtl ? systemInsetLeft : systemInsetRight;
        ViewSupport.RtlSupport.setPaddingRelative(
                view,
                initialPadding.start,
                initialPadding.top,
                initialPadding.end,
                initialPadding.bottom);
        // Insets are returned unchanged, so they are not consumed here.
        return insets;
    }
}
