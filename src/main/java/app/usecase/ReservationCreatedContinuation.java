package app.usecase;

import android.content.Context;
import android.content.Intent;

/**
 * The callback always runs first; the ON_RESERVATION_CREATED intent is issued only when the error
 * is null.
 */
public final class ReservationCreatedContinuation extends l6.k_2 implements k6.p_2 {
   public final k6.l_2<Error, b6.n_2> callback;
   public final Context context;

   public ReservationCreatedContinuation(k6.l_2<? super Error, b6.n_2> callback, Context context) {
      super(2);
      this.callback = (k6.l_2<Error, b6.n_2>)callback;
      this.context = context;
   }

   @Override
   public Object g(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      this.callback.h(error);
      if (error == null) {
         Context context = this.context;
         l6.j_2.d(context, "context");
         v0.a_2.a(context).c(new Intent("ON_RESERVATION_CREATED"));
      }

      return b6.n_2.a;
   }
}
