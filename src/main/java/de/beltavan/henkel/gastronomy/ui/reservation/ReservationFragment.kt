/*
 * Loads the summary once in onCreate. Once the view exists, it binds eight LiveData of
 * ReservationSummaryViewModel to ReservationFragmentObserver instances, which share one class and
 * are told apart by index, and wires the reserve button to a ClickListener on this fragment. The
 * observers use viewLifecycleOwner, so they are removed with the view and added again when it is
 * recreated, while the loaded summary stays in the fragment-scoped view model.
 */
package de.beltavan.henkel.gastronomy.ui.reservation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.gastronomy.adapter.ClickListener
import app.reservation.ReservationFragmentObserver
import app.reservation.ReservationSummaryViewModel
import com.henkel.henkelgastronomy.R
import com.henkel.henkelgastronomy.databinding.FragmentReservationBinding

/**
 * Summary of the reservation being built, with the button that sends it. The observer indices are
 * 0 date, 1 seats, 2 restaurant, 3 name, 4 image, 5 error alert, 6 success, 7 loading.
 */
class ReservationFragment : Fragment() {

    lateinit var binding: FragmentReservationBinding

    val viewModel: ReservationSummaryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext is valid here because onCreate runs only while the fragment is attached.
        viewModel.loadSummary(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReservationBinding.bind(
            inflater.inflate(R.layout.fragment_reservation, container, false)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // INITIAL_INDEX equals 0, the date index; the other indices are literals and must keep the
        // order listed in the class comment.
        viewModel.dateText.observe(viewLifecycleOwner, ReservationFragmentObserver(this, INITIAL_INDEX))
        viewModel.seatsText.observe(viewLifecycleOwner, ReservationFragmentObserver(this, 1))
        viewModel.restaurantName.observe(viewLifecycleOwner, ReservationFragmentObserver(this, 2))
        viewModel.reservationName.observe(viewLifecycleOwner, ReservationFragmentObserver(this, 3))
        viewModel.restaurantImage.observe(viewLifecycleOwner, ReservationFragmentObserver(this, 4))
        viewModel.errorEvent.observe(viewLifecycleOwner, ReservationFragmentObserver(this, 5))
        viewModel.successEvent.observe(viewLifecycleOwner, ReservationFragmentObserver(this, 6))
        viewModel.loadingEvent.observe(viewLifecycleOwner, ReservationFragmentObserver(this, 7))
        // The reserve button is wired last, after the observers that report its loading, success
        // and error.
        binding.reserveButton.setOnClickListener(ClickListener(this))
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
