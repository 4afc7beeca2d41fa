/*
 * Shows a bottom sheet with restaurant contact details. onViewCreated gives the telephone title,
 * the mail title and the close button each a RestaurantManagerClickListener with index 0, 1 or 2.
 * It attaches RestaurantManagerObserver instances with indices 0 to 4 to five LiveData fields.
 * Last, it writes the manager data of the shared default reservation into the view model. Because
 * the observers attach first, those final values are delivered to them once the view lifecycle is
 * started.
 */
package de.beltavan.henkel.gastronomy.ui.reservation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.henkel.henkelgastronomy.R
import com.henkel.henkelgastronomy.databinding.BottomSheetRestaurantManagerBinding
import app.reservation.RestaurantManagerClickListener
import app.reservation.RestaurantManagerObserver
import app.reservation.RestaurantManagerViewModel
import app.usecase.DefaultStateHolder

class RestaurantManagerBottomSheet : BottomSheetDialogFragment() {

    lateinit var binding: BottomSheetRestaurantManagerBinding

    val viewModel: RestaurantManagerViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root itself.
        binding = BottomSheetRestaurantManagerBinding.bind(
            inflater.inflate(R.layout.bottom_sheet_restaurant_manager, container, false)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.textViewTelephoneTitle.setOnClickListener(
            RestaurantManagerClickListener(
                this,
                0
            )
        )
        binding.textViewMailTitle.setOnClickListener(RestaurantManagerClickListener(this, 1))
        binding.buttonClose.setOnClickListener(RestaurantManagerClickListener(this, 2))
        viewModel.title.observe(viewLifecycleOwner, RestaurantManagerObserver(this, INITIAL_INDEX))
        viewModel.address.observe(viewLifecycleOwner, RestaurantManagerObserver(this, 1))
        viewModel.openingHours.observe(viewLifecycleOwner, RestaurantManagerObserver(this, 2))
        viewModel.phoneNumber.observe(viewLifecycleOwner, RestaurantManagerObserver(this, 3))
        viewModel.emailAddress.observe(viewLifecycleOwner, RestaurantManagerObserver(this, 4))
        // Fill the contact fields from the manager of the current reservation, if there is one.
        viewModel.managerContact = DefaultStateHolder.defaultReservation?.restaurant?.manager?.also {
            // A null field leaves its LiveData unchanged rather than clearing it. managerContact
            // becomes null when there is no default reservation or it has no manager.
            it.name?.let { name -> viewModel.title.value = name }
            // The manager's name, telephone and mail go into title, address and openingHours in
            // that order. phoneNumber and emailAddress are not written here, so they keep whatever
            // the view model already holds.
            it.telephone?.let { telephone -> viewModel.address.value = telephone }
            it.mail?.let { mail -> viewModel.openingHours.value = mail }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
