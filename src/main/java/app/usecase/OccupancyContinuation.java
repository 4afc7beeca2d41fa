/*
 * Checks the response of an occupancy request. An error is forwarded, and an Occupancy is
 * delivered with a null error. Any other result, including null, is replaced by an Error with the
 * message "RestaurantUseCase.readOccupancy.1".
 */
package app.usecase;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.model.Occupancy;

public final class OccupancyContinuation extends Lambda implements Function2 {
   public final Function2<Occupancy, Error, Unit> callback;

   public OccupancyContinuation(Function2<? super Occupancy, ? super Error, Unit> callback) {
      super(2);
      this.callback = (Function2<Occupancy, Error, Unit>)callback;
   }

   @Override
   public Object invoke(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      if (error != null) {
         this.callback.invoke(null, error);
         return Unit.INSTANCE;
      } else if (result instanceof Occupancy) {
         ((Function2)this.callback).invoke(result, null);
         return Unit.INSTANCE;
      } else {
         this.callback.invoke(null, new Error("RestaurantUseCase.readOccupancy.1"));
         return Unit.INSTANCE;
      }
   }
}
