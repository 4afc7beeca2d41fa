/*
 * Checks the response of a menu request. An error is forwarded unchanged, and a RangeMenus is
 * delivered with a null error. Any other result, null included, becomes an Error with the message
 * "MenuUseCase.readMenuForRestaurant.1".
 */
package app.usecase;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.model.RangeMenus;

public final class MenuContinuation extends Lambda implements Function2 {
   public final Function2<RangeMenus, Error, Unit> callback;

   public MenuContinuation(Function2<? super RangeMenus, ? super Error, Unit> callback) {
      super(2);
      this.callback = (Function2<RangeMenus, Error, Unit>)callback;
   }

   @Override
   public Object invoke(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      if (error != null) {
         this.callback.invoke(null, error);
         return Unit.INSTANCE;
      } else if (result instanceof RangeMenus) {
         ((Function2)this.callback).invoke(result, null);
         return Unit.INSTANCE;
      } else {
         this.callback.invoke(null, new Error("MenuUseCase.readMenuForRestaurant.1"));
         return Unit.INSTANCE;
      }
   }
}
