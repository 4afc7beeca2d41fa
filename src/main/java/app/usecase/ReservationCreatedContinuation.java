/*
 * Passes the outcome of creating a reservation to an error-only callback. Only when there was no
 * error does it then broadcast the local intent "ON_RESERVATION_CREATED", so receivers in the same
 * process can react. The callback always runs before the broadcast.
 */
package app.usecase;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Context;
import android.content.Intent;

public final class ReservationCreatedContinuation extends Lambda implements Function2 {
   public final Function1<Error, Unit> callback;
   public final Context context;

   public ReservationCreatedContinuation(Function1<? super Error, Unit> callback, Context context) {
      super(2);
      this.callback = (Function1<Error, Unit>)callback;
      this.context = context;
   }

   @Override
   public Object invoke(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      this.callback.invoke(error);
      // Nothing is broadcast on error, and the result value is not used on either path.
      if (error == null) {
         Context context = this.context;
         Intrinsics.checkNotNullParameter(context, "context");
         LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("ON_RESERVATION_CREATED"));
      }

      return Unit.INSTANCE;
   }
}
