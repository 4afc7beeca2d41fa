/*
 * Holds a list screen's state: a LiveData of ListItem rows, the title, subtitle and footer data
 * and the current dish. It also offers a text helper that puts comma-separated parts on separate
 * lines.
 */
package app.gastronomy.adapter;

import kotlin.text.StringsKt;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model.Dish;
import de.beltavan.henkel.gastronomy.view.TitleTextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemsViewModel extends AndroidViewModel {

    /**
     * Holds no value until something sets it, so observers receive nothing before then.
     */
    public final MutableLiveData<List<ListItem>> items = new MutableLiveData<>();
    public TitleTextView.TitleTextData titleItem;
    public TitleTextView.TitleTextData footerItem;
    public TitleTextView.TitleTextData subtitleItem;
    public Dish dish;

    public ItemsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    // Puts every comma-separated part on its own line.
    public final String formatMultiline(final String text) {
        if (Intrinsics.areEqual(text, "")) {
            return "";
        }
        // Only ", " with a space is replaced, and the comma stays: "salt, pepper" becomes
        // "salt,\npepper", while "a,b" is unchanged. The false argument means case is not ignored.
        return StringsKt.replace(text, ", ", ",\n", false);
    }
}
