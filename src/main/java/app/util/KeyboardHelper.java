/*
 * Gets the input method manager from the fragment's context and asks it to close the soft keyboard
 * for the window that holds the fragment's view.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.fragment.app.Fragment;

/** Hides the soft keyboard of a fragment's window. */
public final class KeyboardHelper {

    private KeyboardHelper() {
    }

    public static void hideKeyboard(Fragment fragment) {
        View view = fragment.getView();
        Context context = fragment.getContext();
        // A fragment with no view, or with no attached context, has no window to hide the keyboard
        // from, so the call does nothing.
        if (view == null || context == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
