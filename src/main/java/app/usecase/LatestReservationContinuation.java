/*
 * Checks the response of a latest-reservation request. An error is passed through, and a
 * Reservation is delivered with a null error. Any other result, including null, becomes an Error
 * with the message "ReservationUseCase.readLatestReservation.1".
 */
package app.usecase;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.model.Reservation;

public final class LatestReservationContinuation extends Lambda implements Function2 {
   public final Function2<Reservation, Error, Unit> callback;

   public LatestReservationContinuation(Function2<? super Reservation, ? super Error, Unit> callback) {
      super(2);
      this.callback = (Function2<Reservation, Error, Unit>)callback;
   }

   @Override
   public Object invoke(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      if (error != null) {
         this.callback.invoke(null, error);
         return Unit.INSTANCE;
      } else if (result instanceof Reservation) {
         ((Function2)this.callback).invoke(result, null);
         return Unit.INSTANCE;
      } else {
         this.callback.invoke(null, new Error("ReservationUseCase.readLatestReservation.1"));
         return Unit.INSTANCE;
      }
   }
}
