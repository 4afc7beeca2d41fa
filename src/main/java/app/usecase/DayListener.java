/*
 * Wraps a typed callback behind an untyped Function2 and normalises the outcome. The callback
 * always gets exactly one non-null argument: either a stub with no error, or no stub and an error.
 */
package app.usecase;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.model.IdReferenceStub;

/**
 * The day's special offer: an error passes through unchanged; any result that is not an
 * IdReferenceStub, null included, becomes a fixed-message Error.
 */
public final class DayListener extends Lambda implements Function2 {
   public final Function2<IdReferenceStub, Error, Unit> callback;

   public DayListener(Function2<? super IdReferenceStub, ? super Error, Unit> callback) {
      super(2);
      // Unchecked cast that narrows the wildcards, so invoke can pass IdReferenceStub and Error
      // values directly.
      this.callback = (Function2<IdReferenceStub, Error, Unit>)callback;
   }

   @Override
   public Object invoke(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      // An error takes precedence even when a result arrives with it.
      if (error != null) {
         this.callback.invoke(null, error);
      } else if (result instanceof IdReferenceStub) {
         ((Function2)this.callback).invoke(result, null);
      } else {
         this.callback.invoke(null, new Error("SpecialOfferUseCase.readSpecialOffer.1"));
      }
      return Unit.INSTANCE;
   }
}
