package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.henkel.henkelgastronomy.R;

public class ThemeOverlayHelper {

    /**
     * Index 0 is the platform theme attribute, index 1 the app one; wrap uses index 1 only when
     * index 0 is not set.
     */
    public static final int[] THEME_ATTRS = new int[] {android.R.attr.theme, R.attr.theme};

    public static final int[] OVERLAY_ATTRS = new int[] {R.attr.materialThemeOverlay};

    /**
     * Wraps the context in the overlay theme referenced by the materialThemeOverlay attribute,
     * unless the context already is a wrapper for that theme. A theme set through the theme
     * attributes is applied to the wrapper as well. Returns the given context when nothing is wrapped.
     */
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Get theme overlay attribute value.
        TypedArray array = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int themeOverlayResId = array.getResourceId(0, 0);
        // Recycled right after reading, because a TypedArray must not be used after recycle.
        array.recycle();

        // A context already wrapped with this same overlay is not wrapped again, so nested views
        // do not stack wrappers.
        boolean isThemeWrapper = (context instanceof ContextThemeWrapper)
                && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResId;
        boolean shouldWrap = themeOverlayResId != 0 && !isThemeWrapper;

        if (shouldWrap) {
            ContextThemeWrapper wrappedContext = new ContextThemeWrapper(context, themeOverlayResId);
            TypedArray parentThemeAttr = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int parentThemeResId = parentThemeAttr.getResourceId(0, 0);
            int parentThemeResIdAlt = parentThemeAttr.getResourceId(1, 0);
            parentThemeAttr.recycle();
            int resId = parentThemeResId != 0 ? parentThemeResId : parentThemeResIdAlt;
            if (resId != 0) {
                // The view's own theme goes on top of the overlay with force, so its values win
                // wherever both define one.
                wrappedContext.getTheme().applyStyle(resId, /* force= */ true);
            }
            return wrappedContext;
        } else {
            return context;
        }
    }
}
