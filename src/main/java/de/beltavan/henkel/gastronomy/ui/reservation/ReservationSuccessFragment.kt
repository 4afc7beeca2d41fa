/*
 * Shows a reservation's confirmation screen by binding a summary view model's LiveData to the
 * layout. onCreate asks the view model to load the summary. onViewCreated then attaches one
 * ReservationSuccessObserver to each of seven LiveData fields, each given this fragment and a
 * distinct index from 0 to 6, and wires up the finish button and the back key. All observers and
 * the back callback are tied to the view lifecycle, so they are removed when the view is
 * destroyed.
 */
package de.beltavan.henkel.gastronomy.ui.reservation

import app.gastronomy.adapter.ClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.henkel.henkelgastronomy.R
import com.henkel.henkelgastronomy.databinding.FragmentReservationSuccessBinding
import app.reservation.ReservationSuccessObserver
import app.reservation.ReservationSummaryViewModel

class ReservationSuccessFragment : Fragment() {

    lateinit var binding: FragmentReservationSuccessBinding

    val viewModel: ReservationSummaryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReservationSuccessBinding.bind(
            inflater.inflate(
                R.layout.fragment_reservation_success,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.dateText.observe(viewLifecycleOwner, ReservationSuccessObserver(this, INITIAL_INDEX))
        viewModel.seatsText.observe(viewLifecycleOwner, ReservationSuccessObserver(this, 1))
        viewModel.restaurantName.observe(viewLifecycleOwner, ReservationSuccessObserver(this, 2))
        viewModel.reservationName.observe(viewLifecycleOwner, ReservationSuccessObserver(this, 3))
        viewModel.restaurantImage.observe(viewLifecycleOwner, ReservationSuccessObserver(this, 4))
        viewModel.singleSeatEvent.observe(viewLifecycleOwner, ReservationSuccessObserver(this, 5))
        viewModel.multiSeatEvent.observe(viewLifecycleOwner, ReservationSuccessObserver(this, 6))
        binding.buttonFinish.setOnClickListener(ClickListener(this))

        // While the view exists, this enabled callback takes the back press, so default back
        // navigation does not run and emitSeatChoice is called instead. If the fragment has no
        // activity, no callback is added.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.emitSeatChoice()
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so values loaded here are already held by the LiveData and
        // reach the observers once they attach and the view lifecycle starts.
        viewModel.loadSummary(requireContext())
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
