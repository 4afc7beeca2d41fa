/*
 * Handles an outcome passed as a nullable Error to the summary view model. It always ends the
 * loading state first. It then posts a success event when the error is null, or an alert
 * otherwise, choosing the not-enough-seats message for two known message codes and a generic alert
 * for anything else.
 */
package app.reservation;

import com.henkel.henkelgastronomy.R;

import app.model.GenericAlert;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReservationSummaryErrorHandler extends Lambda<Unit> implements Function1<Error, Unit> {
    public final ReservationSummaryViewModel viewModel;

    public ReservationSummaryErrorHandler(ReservationSummaryViewModel reservationSummaryViewModel) {
        super(1);
        this.viewModel = reservationSummaryViewModel;
    }

    @Override
    public Unit invoke(Error error) {
        this.viewModel.loadingEvent.setValue(Boolean.FALSE);
        if (error == null) {
            this.viewModel.successEvent.setValue(null);
        } else {
            // These server errors mean that not enough seats are left.
            this.viewModel.errorEvent.setValue("networking.5".equals(error.getMessage()) || "networking.3".equals(error.getMessage()) ? new GenericAlert(0, R.string.reservation_not_enough_seats_error_message, 1) : new GenericAlert(0, 0, 3));
        }
        return Unit.INSTANCE;
    }
}
