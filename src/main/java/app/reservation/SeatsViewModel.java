/*
 * View model for the seats screen. seatCount holds the chosen number, seatIcon holds the drawable
 * shown for it, and three events mark a count change and the lower and upper limits. seatDrawable
 * derives the icon from the current count, so it must be called after seatCount is updated.
 */
package app.reservation;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.henkel.henkelgastronomy.R;

import app.util.EventLiveData;
import kotlin.Unit;

public final class SeatsViewModel extends AndroidViewModel {
    /**
     * Starts with no value, so getValue returns null until a click handler or other code sets it.
     */
    public final MutableLiveData<Integer> seatCount = new MutableLiveData<>();
    public final MutableLiveData<Integer> seatIcon = new MutableLiveData<>();
    public final EventLiveData<Unit> countChanged = new EventLiveData<>();
    public final EventLiveData<Unit> minReached = new EventLiveData<>();
    public final EventLiveData<Unit> maxReached = new EventLiveData<>();

    public SeatsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final Integer seatDrawable() {
        Integer count = this.seatCount.getValue();
        // Counts 1, 2 and 3 pick their own drawable; any other value, including null, 0 or 12,
        // falls to drawable_seats_4. For example, 7 gives drawable_seats_4.
        int drawable = count != null && count == 1 ? R.drawable.drawable_seats_1 :
                count != null && count == 2 ? R.drawable.drawable_seats_2 :
                        count != null && count == 3 ? R.drawable.drawable_seats_3 :
                                count != null ? R.drawable.drawable_seats_4 :
                                        R.drawable.drawable_seats_4;
        return drawable;
    }
}
