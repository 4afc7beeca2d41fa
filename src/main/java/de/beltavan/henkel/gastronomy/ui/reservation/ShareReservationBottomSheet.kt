/*
 * Shows a bottom sheet for sharing a reservation. onCreateView inflates and binds the layout.
 * onViewCreated wires the share text and finish button to ShareClickListener instances and
 * observes the image and share message with ShareObserver instances. It then sets imageResource
 * from the reservation's seat count.
 */
package de.beltavan.henkel.gastronomy.ui.reservation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.reservation.ShareClickListener
import app.reservation.ShareObserver
import app.reservation.ShareViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.henkel.henkelgastronomy.R
import com.henkel.henkelgastronomy.databinding.BottomSheetShareReservationBinding

class ShareReservationBottomSheet : BottomSheetDialogFragment() {
    companion object { const val DEFAULT_INDEX = 0 }

    //region Binding
    lateinit var binding: BottomSheetShareReservationBinding
    //endregion

    val viewModel: ShareViewModel by viewModels()

    //region Fragment Lifecycle Callbacks
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_share_reservation, container, false).apply {
            // The binding is bound to the freshly inflated view inside apply, so the returned view
            // is binding.root; binding is lateinit and must not be read before this runs.
            binding = BottomSheetShareReservationBinding.bind(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.textViewShare.setOnClickListener(ShareClickListener(this, 0))
        binding.buttonFinish.setOnClickListener(ShareClickListener(this, 1))

        viewModel.imageResource.observe(viewLifecycleOwner, ShareObserver(this, 0))
        viewModel.shareMessage.observe(viewLifecycleOwner, ShareObserver(this, 1))

        // Seat counts 1 to 4 each map to their own drawable; any other count, such as 0 or 6, sets
        // null.
        viewModel.imageResource.value = when (viewModel.reservation.seats) {
            1 -> R.drawable.drawable_seats_1
            2 -> R.drawable.drawable_seats_2
            3 -> R.drawable.drawable_seats_3
            4 -> R.drawable.drawable_seats_4
            else -> null
        }
    }
    //endregion
}
