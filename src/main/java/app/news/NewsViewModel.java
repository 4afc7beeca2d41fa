package app.news;

import android.app.Application;

import androidx.lifecycle.r_2;

import java.util.List;

public final class NewsViewModel extends androidx.lifecycle.b_2 {
    /**
     * Holds section items; this class only exposes it, never fills it.
     */
    public final r_2<List<NewsItem>> items = new r_2<>();

    public NewsViewModel(Application application) {
        super(application);
        l6.j_2.d(application, "application");
    }
}
