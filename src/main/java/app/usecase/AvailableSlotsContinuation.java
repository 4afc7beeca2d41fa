/*
 * Checks the response of an available-slots request and sends it on to a typed callback. An error
 * is passed through, and a RangeAvailability is delivered with a null error. Anything else,
 * including a null result, becomes an Error with the message
 * "AvailableSlotsUseCase.readAvailableSlots.1".
 */
package app.usecase;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.model.RangeAvailability;

public final class AvailableSlotsContinuation extends Lambda implements Function2 {
   public final Function2<RangeAvailability, Error, Unit> callback;

   public AvailableSlotsContinuation(Function2<? super RangeAvailability, ? super Error, Unit> callback) {
      super(2);
      this.callback = (Function2<RangeAvailability, Error, Unit>)callback;
   }

   @Override
   public Object invoke(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      if (error != null) {
         this.callback.invoke(null, error);
         return Unit.INSTANCE;
      } else if (result instanceof RangeAvailability) {
         ((Function2)this.callback).invoke(result, null);
         return Unit.INSTANCE;
      } else {
         this.callback.invoke(null, new Error("AvailableSlotsUseCase.readAvailableSlots.1"));
         return Unit.INSTANCE;
      }
   }
}
