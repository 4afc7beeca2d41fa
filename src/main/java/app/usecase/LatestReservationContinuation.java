package app.usecase;

import app.model.Reservation;

/**
 * An error passes through unchanged; any result that is not a Reservation, null included, becomes
 * a fixed-message Error.
 */
public final class LatestReservationContinuation extends l6.k_2 implements k6.p_2 {
   public final k6.p_2<Reservation, Error, b6.n_2> callback;

   public LatestReservationContinuation(k6.p_2<? super Reservation, ? super Error, b6.n_2> callback) {
      super(2);
      this.callback = (k6.p_2<Reservation, Error, b6.n_2>)callback;
   }

   @Override
   public Object g(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      if (error != null) {
         this.callback.g(null, error);
         return b6.n_2.a;
      } else if (result instanceof Reservation) {
         ((k6.p_2)this.callback).g(result, null);
         return b6.n_2.a;
      } else {
         this.callback.g(null, new Error("ReservationUseCase.readLatestReservation.1"));
         return b6.n_2.a;
      }
   }
}
