package app.usecase;

import app.model.RangeStatistics;

/**
 * Passes an error through; a non-RangeStatistics result, null included, is replaced by a
 * fixed-message Error.
 */
public final class DaySummaryContinuation extends l6.k_2 implements k6.p_2 {
   public final k6.p_2<RangeStatistics, Error, b6.n_2> callback;

   public DaySummaryContinuation(k6.p_2<? super RangeStatistics, ? super Error, b6.n_2> callback) {
      super(2);
      this.callback = (k6.p_2<RangeStatistics, Error, b6.n_2>)callback;
   }

   @Override
   public Object g(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      if (error != null) {
         this.callback.g(null, error);
         return b6.n_2.a;
      } else if (result instanceof RangeStatistics) {
         ((k6.p_2)this.callback).g(result, null);
         return b6.n_2.a;
      } else {
         this.callback.g(null, new Error("DaySummaryUseCase.readDaySummary.1"));
         return b6.n_2.a;
      }
   }
}
