package app.usecase;

import app.model.RangeMenus;

/**
 * An error passes through unchanged; any result that is not RangeMenus, null included, becomes a
 * fixed-message Error.
 */
public final class MenuContinuation extends l6.k_2 implements k6.p_2 {
   public final k6.p_2<RangeMenus, Error, b6.n_2> callback;

   public MenuContinuation(k6.p_2<? super RangeMenus, ? super Error, b6.n_2> callback) {
      super(2);
      this.callback = (k6.p_2<RangeMenus, Error, b6.n_2>)callback;
   }

   @Override
   public Object g(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      if (error != null) {
         this.callback.g(null, error);
         return b6.n_2.a;
      } else if (result instanceof RangeMenus) {
         ((k6.p_2)this.callback).g(result, null);
         return b6.n_2.a;
      } else {
         this.callback.g(null, new Error("MenuUseCase.readMenuForRestaurant.1"));
         return b6.n_2.a;
      }
   }
}
