package app.usecase;

/**
 * Reports only the error, or null on success; any result object is discarded.
 */
public final class CreateReservationCallback extends l6.k_2 implements k6.p_2 {
   public final k6.l_2<Error, b6.n_2> callback;

   public CreateReservationCallback(k6.l_2<? super Error, b6.n_2> callback) {
      super(2);
      this.callback = (k6.l_2<Error, b6.n_2>)callback;
   }

   @Override
   public Object g(Object result, Object errorObject) {
      Error error = (Error)errorObject;
      this.callback.h(error);
      return b6.n_2.a;
   }
}
