/*
 * Builds the name screen. Edits go through ReservationNameTextWatcher, the keyboard action through
 * EditorActionHandler and the next button through ClickListener, each given this fragment. Three
 * ReservationNameObserver instances report the view model's validity, errors and navigation back
 * by index. The next button is disabled on every view creation and stays so until nameValid
 * reports.
 */
package de.beltavan.henkel.gastronomy.ui.reservation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.gastronomy.adapter.ClickListener
import app.profile.EditorActionHandler
import app.reservation.ReservationNameObserver
import app.reservation.ReservationNameTextWatcher
import app.reservation.ReservationNameViewModel
import com.henkel.henkelgastronomy.R
import com.henkel.henkelgastronomy.databinding.FragmentReservationNameBinding

/**
 * Asks for the name the table is reserved under. The observer indices are 0 name valid, 1 error
 * alert, 2 navigation to the summary.
 */
class ReservationNameFragment : Fragment() {

    lateinit var binding: FragmentReservationNameBinding

    val viewModel: ReservationNameViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReservationNameBinding.bind(
            inflater.inflate(R.layout.fragment_reservation_name, container, false)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // nameValid has no value until the first edit, so the button starts disabled.
        disableNext()
        binding.editTextName.addTextChangedListener(ReservationNameTextWatcher(this))
        binding.editTextName.setOnEditorActionListener(EditorActionHandler(this))
        binding.buttonNext.setOnClickListener(ClickListener(this))
        // INITIAL_INDEX is 0, so this is the name-valid observer; the literal indices after it
        // must keep the order given in the class comment.
        viewModel.nameValid.observe(viewLifecycleOwner, ReservationNameObserver(this, INITIAL_INDEX))
        viewModel.errorEvent.observe(viewLifecycleOwner, ReservationNameObserver(this, 1))
        viewModel.navigationEvent.observe(viewLifecycleOwner, ReservationNameObserver(this, 2))
    }

    /** The counterpart of ReservationNameObserver 0: a disabled, dimmed next button. */
    fun disableNext() {
        binding.buttonNext.isEnabled = false
        // Setting isEnabled alone would leave the button looking the same, so an alpha of 0.3 dims
        // it to 30 percent opacity to show that it is off.
        binding.buttonNext.alpha = 0.3F
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
