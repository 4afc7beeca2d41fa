package app.news;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;
import android.app.Application;


import java.util.List;

public final class NewsViewModel extends AndroidViewModel {
    /**
     * Holds section items; this class only exposes it, never fills it.
     */
    public final r_2<List<NewsItem>> items = new r_2<>();

    public NewsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
