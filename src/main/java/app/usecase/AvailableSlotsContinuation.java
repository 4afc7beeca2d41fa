package app.usecase;

import app.model.RangeAvailability;

/**
 * An error passes through unchanged; a result of any other type, including null, becomes an Error
 * with a fixed message.
 */
public final class AvailableSlotsContinuation extends l6.k_2 implements k6.p_2 {
   public final k6.p_2<RangeAvailability, Error, b6.n_2> callback;

   public AvailableSlotsContinuation(k6.p_2<? super RangeAvailability, ? super Error, b6.n_2> callback) {
      super(2);
      this.callback = (k6.p_2<RangeAvailability, Error, b6.n_2>)callback;
   }

   @Override
   public Object g(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      if (error != null) {
         this.callback.g(null, error);
         return b6.n_2.a;
      } else if (result instanceof RangeAvailability) {
         ((k6.p_2)this.callback).g(result, null);
         return b6.n_2.a;
      } else {
         this.callback.g(null, new Error("AvailableSlotsUseCase.readAvailableSlots.1"));
         return b6.n_2.a;
      }
   }
}
