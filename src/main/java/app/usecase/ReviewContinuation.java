/*
 * Checks the response of a review request. An error is forwarded, and a DishReview is delivered
 * with a null error. Any other result, including null, is replaced by an Error with the message
 * "ReviewUseCase.readReview.1".
 */
package app.usecase;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.model.DishReview;

public final class ReviewContinuation extends Lambda implements Function2 {
   public final Function2<DishReview, Error, Unit> callback;

   public ReviewContinuation(Function2<? super DishReview, ? super Error, Unit> callback) {
      super(2);
      this.callback = (Function2<DishReview, Error, Unit>)callback;
   }

   @Override
   public Object invoke(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      if (error != null) {
         this.callback.invoke(null, error);
         return Unit.INSTANCE;
      } else if (result instanceof DishReview) {
         ((Function2)this.callback).invoke(result, null);
         return Unit.INSTANCE;
      } else {
         this.callback.invoke(null, new Error("ReviewUseCase.readReview.1"));
         return Unit.INSTANCE;
      }
   }
}
