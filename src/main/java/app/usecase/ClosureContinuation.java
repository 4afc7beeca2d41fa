/*
 * Checks the response of a closure request. An error is forwarded unchanged, and an IdReference is
 * delivered to the callback with a null error. Any other result, null included, is replaced by an
 * Error with the message "RestaurantUseCase.readClosure.1".
 */
package app.usecase;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.model.IdReference;

public final class ClosureContinuation extends Lambda implements Function2 {
   public final Function2<IdReference, Error, Unit> callback;

   public ClosureContinuation(Function2<? super IdReference, ? super Error, Unit> callback) {
      super(2);
      this.callback = (Function2<IdReference, Error, Unit>)callback;
   }

   @Override
   public Object invoke(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      if (error != null) {
         this.callback.invoke(null, error);
         return Unit.INSTANCE;
      } else if (result instanceof IdReference) {
         ((Function2)this.callback).invoke(result, null);
         return Unit.INSTANCE;
      } else {
         this.callback.invoke(null, new Error("RestaurantUseCase.readClosure.1"));
         return Unit.INSTANCE;
      }
   }
}
