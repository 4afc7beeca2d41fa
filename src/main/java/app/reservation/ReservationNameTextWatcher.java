/*
 * Keeps ReservationNameViewModel in step with the name field. After every edit it stores the raw
 * text in nameText and recomputes nameValid from it; the before-change and on-change callbacks do
 * nothing.
 */
package app.reservation;

import android.text.Editable;
import android.text.TextWatcher;

import de.beltavan.henkel.gastronomy.ui.reservation.ReservationNameFragment;
import kotlin.text.StringsKt;

public final class ReservationNameTextWatcher implements TextWatcher {
    public final ReservationNameFragment fragment;

    public ReservationNameTextWatcher(ReservationNameFragment reservationNameFragment) {
        this.fragment = reservationNameFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ReservationNameFragment reservationNameFragment = this.fragment;
        int initialIndex = ReservationNameFragment.INITIAL_INDEX;
        ReservationNameViewModel viewModel = reservationNameFragment.getViewModel();
        String name = String.valueOf(editable);
        viewModel.nameText.setValue(name);
        // A name consisting only of spaces and line breaks does not count.
        viewModel.nameValid.setValue(Boolean.valueOf(!"".equals(StringsKt.replace(StringsKt.replace(name, " ", "", false), "\n", "", false))));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
