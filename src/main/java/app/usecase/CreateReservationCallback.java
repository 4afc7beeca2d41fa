/*
 * Reduces a result/error callback to an error-only one. The result is ignored, and the wrapped
 * callback receives the error, or null on success.
 */
package app.usecase;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CreateReservationCallback extends Lambda implements Function2 {
   public final Function1<Error, Unit> callback;

   public CreateReservationCallback(Function1<? super Error, Unit> callback) {
      super(2);
      this.callback = (Function1<Error, Unit>)callback;
   }

   @Override
   public Object invoke(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      this.callback.invoke(error);
      return Unit.INSTANCE;
   }
}
