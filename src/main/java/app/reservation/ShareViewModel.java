/*
 * View model for the share sheet: it exposes an image resource and a share-message event, and
 * keeps the default reservation that the share text is built from.
 */
package app.reservation;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.util.EventLiveData;
import app.model.Reservation;
import app.usecase.DefaultStateHolder;

public final class ShareViewModel extends AndroidViewModel {
   public final MutableLiveData<Integer> imageResource;
   public final EventLiveData<String> shareMessage;
   public final Reservation reservation;

   public ShareViewModel(Application application) {
      super(application);
      this.imageResource = new MutableLiveData();
      this.shareMessage = new EventLiveData();
      // Captures the object held in DefaultStateHolder.defaultReservation at construction, the
      // same reservation the seats screen writes its count into; a later reassignment of that
      // field is not seen here.
      this.reservation = DefaultStateHolder.defaultReservation;
      Intrinsics.checkNotNullParameter(application, "application");
   }


}
