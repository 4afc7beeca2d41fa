/*
 * Checks the response of a day-summary request. An error is forwarded, and a RangeStatistics is
 * delivered with a null error. Any other result, including null, becomes an Error with the message
 * "DaySummaryUseCase.readDaySummary.1".
 */
package app.usecase;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.model.RangeStatistics;

public final class DaySummaryContinuation extends Lambda implements Function2 {
   public final Function2<RangeStatistics, Error, Unit> callback;

   public DaySummaryContinuation(Function2<? super RangeStatistics, ? super Error, Unit> callback) {
      super(2);
      this.callback = (Function2<RangeStatistics, Error, Unit>)callback;
   }

   @Override
   public Object invoke(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      if (error != null) {
         this.callback.invoke(null, error);
         return Unit.INSTANCE;
      } else if (result instanceof RangeStatistics) {
         ((Function2)this.callback).invoke(result, null);
         return Unit.INSTANCE;
      } else {
         this.callback.invoke(null, new Error("DaySummaryUseCase.readDaySummary.1"));
         return Unit.INSTANCE;
      }
   }
}
