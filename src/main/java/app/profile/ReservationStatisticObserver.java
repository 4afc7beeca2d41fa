/*
 * One Observer serves two LiveData streams of ReservationStatisticFragment, chosen by kind. Kind 0
 * takes a reservation list, puts it in the fragment's adapter and redraws it. Any other kind takes
 * a String and shows it in the binding's text view.
 */
package app.profile;


import androidx.lifecycle.Observer;

import com.henkel.henkelgastronomy.databinding.FragmentReservationStatisticBinding;

import de.beltavan.henkel.gastronomy.ui.profile.ReservationStatisticFragment;

import java.util.List;

public final class ReservationStatisticObserver implements Observer {
    public final int kind;
    public final ReservationStatisticFragment fragment;

    public ReservationStatisticObserver(ReservationStatisticFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // kind must match the element type of the LiveData being observed. A mismatch fails the
        // cast with ClassCastException.
        switch (this.kind) {
            case 0:
                ReservationStatisticFragment reservationStatisticFragment = this.fragment;
                List reservations = (List) obj;

                int defaultState = ReservationStatisticFragment.defaultState;
                ReservationAdapter adapter = reservationStatisticFragment.adapter;
                adapter.reservations = reservations;
                // Redraws every row, since the whole list was swapped without a diff.
                adapter.notifyDataSetChanged();
                return;
            default:
                ReservationStatisticFragment statisticFragment = this.fragment;
                String text = (String) obj;

                int defaultState2 = ReservationStatisticFragment.defaultState;
                FragmentReservationStatisticBinding binding = statisticFragment.binding;
                binding.textViewText.setText(text);
                return;
        }
    }

}
