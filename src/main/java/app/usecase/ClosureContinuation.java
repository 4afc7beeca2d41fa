package app.usecase;

import app.model.IdReference;

/**
 * An error passes through unchanged; any result that is not an IdReference, null included, becomes
 * a fixed-message Error.
 */
public final class ClosureContinuation extends l6.k_2 implements k6.p_2 {
   public final k6.p_2<IdReference, Error, b6.n_2> callback;

   public ClosureContinuation(k6.p_2<? super IdReference, ? super Error, b6.n_2> callback) {
      super(2);
      this.callback = (k6.p_2<IdReference, Error, b6.n_2>)callback;
   }

   @Override
   public Object g(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      if (error != null) {
         this.callback.g(null, error);
         return b6.n_2.a;
      } else if (result instanceof IdReference) {
         ((k6.p_2)this.callback).g(result, null);
         return b6.n_2.a;
      } else {
         this.callback.g(null, new Error("RestaurantUseCase.readClosure.1"));
         return b6.n_2.a;
      }
   }
}
