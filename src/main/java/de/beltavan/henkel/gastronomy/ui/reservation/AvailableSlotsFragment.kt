/*
 * Reads the restaurant from the arguments, fills the view model with a title row and a progress
 * row, and asks the backend for the restaurant's slots. The reply goes through
 * AvailableSlotsContinuation to SlotsResponseHandler, which writes into the view model. Once the
 * view exists, a SlotsAdapter with date and slot handlers backs the list, and three
 * AvailableSlotsObserver instances, told apart by index, carry the view model's list, error and
 * selection events back to the fragment. The request is sent in onCreate, so recreating only the
 * view does not repeat it.
 */
package de.beltavan.henkel.gastronomy.ui.reservation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.RestaurantRequest
import app.model.TimeSlot
import app.model.RangeAvailability
import app.model.RestaurantList
import app.reservation.AvailableSlotsFragmentArgs
import app.reservation.AvailableSlotsObserver
import app.reservation.AvailableSlotsViewModel
import app.reservation.DateSelectionHandler
import app.reservation.ProgressItem
import app.reservation.SlotSelectionHandler
import app.reservation.SlotsAdapter
import app.reservation.SlotsResponseHandler
import app.reservation.TitleTextItem
import app.usecase.AvailableSlotsContinuation
import com.fasterxml.jackson.databind.ObjectMapper
import com.henkel.henkelgastronomy.R
import com.henkel.henkelgastronomy.databinding.FragmentAvailableSlotsBinding
import de.beltavan.henkel.gastronomy.view.TitleTextView
import java.util.Date

/**
 * Day strip and time slots of the restaurant passed as "restaurantJson". The observer indices are
 * 0 list change, 1 error alert, 2 slot chosen.
 */
class AvailableSlotsFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then makes lateinit throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAvailableSlotsBinding

    /**
     * Scoped to this fragment, so the rows built in onCreate outlive a recreated view.
     */
    val viewModel: AvailableSlotsViewModel by viewModels()

    /**
     * A plain field that every onViewCreated replaces with a new adapter.
     */
    @JvmField
    var slotsAdapter: SlotsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Like the other screens, the content is loaded once per fragment creation.
        val args = AvailableSlotsFragmentArgs.fromBundle(requireArguments())
        val restaurant = ObjectMapper(null, null, null).readValue(args.restaurantJson, RestaurantList())
        viewModel.restaurant = restaurant
        viewModel.titleData = TitleTextView.TitleTextData(
            getString(R.string.available_slots_title),
            getString(R.string.available_slots_message)
        )
        // The rows are rebuilt in two steps: first for the title, then, with isLoading set, for
        // the progress row shown while the request runs.
        viewModel.rebuildItems(TitleTextItem::class)
        viewModel.isLoading = true
        viewModel.rebuildItems(ProgressItem::class)
        // The continuation and the handler are raw Function2 classes, cast to the parameter types.
        @Suppress("UNCHECKED_CAST")
        val handler = SlotsResponseHandler(viewModel) as (RangeAvailability?, Error?) -> Unit
        @Suppress("UNCHECKED_CAST")
        val continuation = AvailableSlotsContinuation(handler) as (Any?, Error?) -> Unit
        // This is the same RestaurantRequest with 0 and AvailableSlotsContinuation that
        // ReadRequestsTest uses to fetch a week of slots.
        RestaurantRequest(requireContext(), restaurant, 0).execute(requireContext(), continuation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAvailableSlotsBinding.bind(
            inflater.inflate(R.layout.fragment_available_slots, container, false)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter starts empty: the list change LiveData hands it the whole current list.
        // The handlers are raw Function1 classes, so they are cast to the listener types.
        @Suppress("UNCHECKED_CAST")
        slotsAdapter = SlotsAdapter().also {
            it.dateClickListener = DateSelectionHandler(this) as (Date?) -> Unit
            it.slotClickListener = SlotSelectionHandler(this) as (TimeSlot?) -> Unit
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = slotsAdapter
        // Because these observe with viewLifecycleOwner, they are dropped when the view is
        // destroyed, so a recreated view does not get each event twice.
        viewModel.availableSlotsChange.observe(viewLifecycleOwner, AvailableSlotsObserver(this, 0))
        viewModel.errorEvent.observe(viewLifecycleOwner, AvailableSlotsObserver(this, 1))
        viewModel.slotSelectEvent.observe(viewLifecycleOwner, AvailableSlotsObserver(this, 2))
    }

    companion object {
        const val clinitTrigger = 0
    }
}
