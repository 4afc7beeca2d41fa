/*
 * Filters the list response of a reservations request. An error is passed through. A non-null
 * iterable is reduced to its Reservation elements and delivered as a new list. A null result
 * becomes an Error with the message "ReservationUseCase.readReservations.1".
 */
package app.usecase;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;

import app.model.Reservation;

public final class ReservationsListContinuation extends Lambda implements Function2 {
   public final Function2<List<Reservation>, Error, Unit> callback;

   public ReservationsListContinuation(Function2<? super List<Reservation>, ? super Error, Unit> callback) {
      super(2);
      this.callback = (Function2<List<Reservation>, Error, Unit>)callback;
   }

   @Override
   public Object invoke(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      if (error != null) {
         this.callback.invoke(null, error);
         return Unit.INSTANCE;
      } else if (result != null) {
         // A non-null result that is not Iterable fails the cast. Elements of other types are
         // skipped without notice, so [r1, null, r2] is delivered as [r1, r2].
         Iterable items = TypeIntrinsics.asMutableIterable(result);
         ArrayList filtered = new ArrayList<>();
         for (Object item : items) {
            if (item instanceof Reservation) {
               filtered.add(item);
            }
         }

         List reservations = CollectionsKt.toList(filtered);
         this.callback.invoke(reservations, null);
         return Unit.INSTANCE;
      } else {
         this.callback.invoke(null, new Error("ReservationUseCase.readReservations.1"));
         return Unit.INSTANCE;
      }
   }
}
