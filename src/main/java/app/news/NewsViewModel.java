/*
 * Holds only a LiveData list of NewsItem sections. Nothing in this class fills it, so its value
 * stays null until other code sets it.
 */
package app.news;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;
import android.app.Application;


import java.util.List;

public final class NewsViewModel extends AndroidViewModel {
    public final MutableLiveData<List<NewsItem>> items = new MutableLiveData<>();

    public NewsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
