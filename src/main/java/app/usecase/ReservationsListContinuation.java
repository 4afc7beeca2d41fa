package app.usecase;

import java.util.ArrayList;
import java.util.List;

import app.model.Reservation;

/**
 * Iterates any non-null result and keeps only Reservation items, silently dropping the rest, so
 * the list may be empty.
 */
public final class ReservationsListContinuation extends l6.k_2 implements k6.p_2 {
   public final k6.p_2<List<Reservation>, Error, b6.n_2> callback;

   public ReservationsListContinuation(k6.p_2<? super List<Reservation>, ? super Error, b6.n_2> callback) {
      super(2);
      this.callback = (k6.p_2<List<Reservation>, Error, b6.n_2>)(k6.p_2)callback;
   }

   @Override
   public Object g(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      if (error != null) {
         this.callback.g(null, error);
         return b6.n_2.a;
      } else if (result != null) {
         Iterable items = l6.w_2.b(result);
         ArrayList filtered = new ArrayList<>();
         for (Object item : items) {
            if (item instanceof Reservation) {
               filtered.add(item);
            }
         }

         List reservations = c6.n_2.i0(filtered);
         this.callback.g(reservations, null);
         return b6.n_2.a;
      } else {
         // Only a null result reaches here; an empty collection still succeeds with an empty list.
         this.callback.g(null, new Error("ReservationUseCase.readReservations.1"));
         return b6.n_2.a;
      }
   }
}
