/*
 * Lists restaurants in a RecyclerView whose setup depends on a Context value read from navigation
 * arguments. onCreate stores that value and builds the adapter with a RestaurantSelectionHandler.
 * It sets title data for the reservation and profile cases and hands the context to the view
 * model. onViewCreated attaches the adapter and routes eight view model streams plus
 * swipe-to-refresh through RestaurantUiCallback, each with its own integer.
 */
package de.beltavan.henkel.gastronomy.ui.restaurant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ui.restaurant.RestaurantFragmentArgs
import ui.restaurant.RestaurantListAdapter
import ui.restaurant.RestaurantSelectionHandler
import ui.restaurant.RestaurantUiCallback
import ui.restaurant.RestaurantViewModel
import com.henkel.henkelgastronomy.R
import com.henkel.henkelgastronomy.databinding.FragmentRestaurantBinding
import de.beltavan.henkel.gastronomy.view.TitleTextView

/**
 * Shows a list of Restaurants
 */
class RestaurantFragment : Fragment() {
    companion object { const val DEFAULT_INDEX = 0 }

    //region Properties
    lateinit var binding: FragmentRestaurantBinding

    // Arguments
    private val navArgs: RestaurantFragmentArgs by navArgs()

    // Adapter
    @JvmField
    var adapter: RestaurantListAdapter? = null
    //endregion

    val viewModel: RestaurantViewModel by viewModels()

    //region Fragment Lifecycle Callbacks
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the when and initialize below, since both branch on
        // restaurantContext; until then the field holds its LOCATIONS default.
        restaurantContext = navArgs.context
        // The adapter is created once per fragment instance, not per view, so it survives a view
        // teardown and is reattached in onViewCreated.
        adapter = RestaurantListAdapter().apply { clickListener = RestaurantSelectionHandler(this@RestaurantFragment) }

        with(viewModel) {
            val context = requireContext()
            // Only RESERVATION and PROFILE set title data; ONBOARDING and LOCATIONS take the empty
            // branch and leave titleData unchanged.
            when (restaurantContext) {
                Context.RESERVATION -> {
                    val title = context.getString(R.string.reservation_location_title)
                    val text = context.getString(R.string.reservation_location_message)
                    viewModel.titleData = TitleTextView.TitleTextData(title, text)
                }
                Context.PROFILE -> {
                    val title = context.getString(R.string.profile_restaurant_title)
                    val text = context.getString(R.string.profile_restaurant_message)
                    viewModel.titleData = TitleTextView.TitleTextData(title, text)
                }
                else -> {}
            }
            setRestaurantContext(restaurantContext)

            // viewModels() keeps the view model across configuration changes, so a recreated
            // fragment repeats setRestaurantContext and initialize on the same instance.
            initialize(requireContext(), restaurantContext)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRestaurantBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter

        viewModel.apply {
            // Observers are tied to viewLifecycleOwner, so they are removed when the view is
            // destroyed and are not duplicated on the next onViewCreated.
            items.observe(viewLifecycleOwner, RestaurantUiCallback(this@RestaurantFragment, 1))
            error.observe(viewLifecycleOwner, RestaurantUiCallback(this@RestaurantFragment, 2))
            indicateRefresh.observe(viewLifecycleOwner, RestaurantUiCallback(this@RestaurantFragment, 3))
            restaurantToSelect.observe(viewLifecycleOwner, RestaurantUiCallback(this@RestaurantFragment, 4))
            restaurantToMakeReservation.observe(viewLifecycleOwner, RestaurantUiCallback(this@RestaurantFragment, 5))
            selectionDone.observe(viewLifecycleOwner, RestaurantUiCallback(this@RestaurantFragment, 6))
            onboardingEvents.observe(viewLifecycleOwner, RestaurantUiCallback(this@RestaurantFragment, 7))
            profileEvents.observe(viewLifecycleOwner, RestaurantUiCallback(this@RestaurantFragment, 8))
        }

        binding.swipeRefreshLayout.setOnRefreshListener(RestaurantUiCallback(this, 0))
    }
    //endregion

    //region Context Enum
    enum class Context { ONBOARDING, LOCATIONS, PROFILE, RESERVATION }
    @JvmField
    var restaurantContext: Context = Context.LOCATIONS
    //endregion
}
