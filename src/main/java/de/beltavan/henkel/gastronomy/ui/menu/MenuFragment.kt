/*
 * Shows the restaurant menu list and reacts to app-wide events. onCreate builds the adapter and
 * gives each of its callbacks a handler object that receives this fragment. It also initializes
 * the activity-scoped view model and registers three local broadcast receivers, which stay
 * registered until onDestroy. Two receivers parse a restaurant from JSON and post a
 * RestaurantSelectRunnable to the main thread. The third updates the dish view the adapter
 * remembers after a review is written. onViewCreated attaches the adapter and sends six view model
 * streams and the swipe refresh to MenuEventHandler instances, each told apart by an integer.
 */
package de.beltavan.henkel.gastronomy.ui.menu

import com.fasterxml.jackson.databind.ObjectMapper
import androidx.viewbinding.ViewBindings
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.henkel.henkelgastronomy.R
import app.gastronomy.adapter.ClickListener
import app.gastronomy.adapter.DishJsonNavigationHandler
import app.gastronomy.adapter.MenuEventHandler
import app.gastronomy.adapter.MenuViewModel
import app.gastronomy.adapter.RestaurantMenuAdapter
import app.gastronomy.adapter.RestaurantSelectRunnable
import app.gastronomy.adapter.RestaurantSelectedHandler
import app.gastronomy.adapter.DateSelectedHandler
import app.gastronomy.adapter.ReviewNavigationHandler
import app.model.RestaurantList
import com.henkel.henkelgastronomy.databinding.FragmentMenuBinding as MenuBinding

class MenuFragment : Fragment() {

    // -------------------------------
    // Attributes
    // -------------------------------

    lateinit var binding: MenuBinding
    /**
     * Nullable because it is created in onCreate; the receivers reach it only through safe calls.
     */
    @JvmField
    var adapter: RestaurantMenuAdapter? = null

    /**
     * Scoped to the activity, so other fragments of the same activity share this view model
     * instance.
     */
    val viewModel: MenuViewModel by activityViewModels()

    /**
     * The restaurant is read from the app's private shared preferences rather than from the
     * intent. Nothing happens when no value is stored there.
     */
    private val preferredRestaurantReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val restaurantJsonString = requireContext()
                .getSharedPreferences("preferred_restaurant_use_case", Context.MODE_PRIVATE)
                .getString("preferred_restaurant_data", null)

            val restaurant = restaurantJsonString
                ?.let { ObjectMapper(null, null, null).readValue(it, RestaurantList()) }

            if (restaurant == null) {
                return
            }

            // The same runnable type serves both restaurant receivers; its last argument is 0 here
            // and 1 in restaurantSelectedReceiver.
            Handler(Looper.getMainLooper())
                .post(RestaurantSelectRunnable(this@MenuFragment, restaurant, 0))
        }
    }

    private val restaurantSelectedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Returns early when the intent is null or has no "restaurant" extra.
            val restaurantJsonString = intent
                ?.getStringExtra("restaurant")
                ?: return

            val restaurant = ObjectMapper(null, null, null).readValue(restaurantJsonString, RestaurantList())

            Handler(Looper.getMainLooper())
                .post(RestaurantSelectRunnable(this@MenuFragment, restaurant, 1))
        }
    }

    /**
     * After a review is written, the dish view remembered by the adapter shows the selected
     * dislike icon and its like button is dimmed to 30% opacity.
     */
    private val reviewWrittenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            adapter?.dishView
                ?.binding
                ?.let { dishBinding ->
                    dishBinding.dislikeButton.setImageResource(R.drawable.icon_button_dislike_selected)
                    dishBinding.likeButton.alpha = 0.3f
                }
            // Cleared even when no binding was found, so a later broadcast cannot change the same
            // dish view again.
            adapter?.dishView = null
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // -------------------------------
    // Lifecycle
    // -------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built in onCreate rather than with the view, so the same adapter and handlers are
        // reattached each time the view is recreated while the fragment lives.
        adapter = RestaurantMenuAdapter().apply {
            this.onRestaurantClick = RestaurantSelectedHandler(this@MenuFragment)
            this.onRangeChanged = DateSelectedHandler(this@MenuFragment)
            this.onDishClick = DishJsonNavigationHandler(this@MenuFragment)
            this.onDishRated = ReviewNavigationHandler(this@MenuFragment)
        }

        // Runs before the receivers are registered, so the view model is initialized before any
        // broadcast can reach this fragment.
        viewModel.initialize(requireContext())

        // Registered here and unregistered in onDestroy, so the receivers keep working while the
        // view is destroyed but the fragment still exists.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(preferredRestaurantReceiver, IntentFilter("ON_PREFERRED_RESTAURANT_SET"))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(restaurantSelectedReceiver, IntentFilter("ON_RESTAURANT_SELECTED"))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(reviewWrittenReceiver, IntentFilter("ON_REVIEW_WRITTEN"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_menu, container, false)

        // Binds the required views, reporting the first one that is missing
        var missingId = R.id.buttonReservation
        val buttonReservation = ViewBindings.findChildViewById(view, R.id.buttonReservation) as FloatingActionButton?
        if (buttonReservation != null) {
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView?
            if (recyclerView != null) {
                // missingId moves forward before each lookup; if the button and the list are found
                // but the refresh layout is not, the exception names swipeRefreshLayout.
                missingId = R.id.swipeRefreshLayout
                val swipeRefreshLayout = ViewBindings.findChildViewById(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                if (swipeRefreshLayout != null) {
                    // The binding is assigned before the root is returned because onViewCreated
                    // dereferences it immediately.
                    return MenuBinding(view as ConstraintLayout, buttonReservation, recyclerView, swipeRefreshLayout)
                        .also { binding = it }
                        .root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()

        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(preferredRestaurantReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(restaurantSelectedReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(reviewWrittenReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        // Each source gets its own MenuEventHandler, told apart only by its integer: 0 to 5 for
        // the view model streams and 6 for the swipe refresh. The observers end with the view
        // lifecycle, while the adapter and the receivers outlive it.
        viewModel.menuChanges.observe(viewLifecycleOwner, MenuEventHandler(this, 0))
        viewModel.loadResult.observe(viewLifecycleOwner, MenuEventHandler(this, 1))
        viewModel.loading.observe(viewLifecycleOwner, MenuEventHandler(this, 2))
        viewModel.onboardingEvent.observe(viewLifecycleOwner, MenuEventHandler(this, 3))
        viewModel.refreshEvent.observe(viewLifecycleOwner, MenuEventHandler(this, 4))
        viewModel.balance.observe(viewLifecycleOwner, MenuEventHandler(this, 5))
        binding.swipeRefreshLayout.setOnRefreshListener(MenuEventHandler(this, 6))
        binding.buttonReservation.setOnClickListener(ClickListener(this))
    }
}
