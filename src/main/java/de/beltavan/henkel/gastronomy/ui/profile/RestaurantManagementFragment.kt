/*
 * Shows a two-row management menu: a reservations entry followed by a logout entry. The rows are
 * put into the view model's items list when the view is created and rendered by a settings
 * adapter. onCreate creates the adapter and gives it both click actions. onCreateView fills the
 * view model. onViewCreated attaches the adapter, observes items and the logout event, and routes
 * the back button through a callback that receives this fragment.
 */
package de.beltavan.henkel.gastronomy.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.henkel.henkelgastronomy.R
import com.henkel.henkelgastronomy.databinding.FragmentRestaurantManagementBinding as RestaurantManagementBinding
import de.beltavan.henkel.gastronomy.view.SettingItemView
import app.profile.BackToProfileCallback
import app.profile.LogoutAction as LogoutClickAction
import app.profile.LogoutItem
import app.profile.NavigateToDaySummaryAction as ReservationsClickAction
import app.profile.ReservationsItem
import app.profile.RestaurantManagementViewModel
import app.profile.RestaurantObserver
import app.profile.AdapterItem
import app.profile.SettingsAdapter
import java.util.ArrayList

class RestaurantManagementFragment : Fragment() {

    companion object {
        /**
         * Read by the menu's Java helpers; carries no state.
         */
        const val defaultState = 0
    }

    val viewModel: RestaurantManagementViewModel by viewModels()

    private lateinit var binding: RestaurantManagementBinding

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        // Both actions receive this fragment and are cast to () -> Unit to match the adapter's
        // action properties.
        adapter = SettingsAdapter().apply {
            settingAction = ReservationsClickAction(this@RestaurantManagementFragment) as () -> Unit
            logoutAction = LogoutClickAction(this@RestaurantManagementFragment) as () -> Unit
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_restaurant_management, container, false)

        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.recyclerView)}"
            )
        binding = RestaurantManagementBinding(view as ConstraintLayout, recyclerView)

        val context = requireContext()

        // Runs on every onCreateView, so items is replaced rather than appended each time the view
        // is recreated. The reservations row comes first and logout second; a null setting or
        // title would simply leave out its row.
        viewModel.run {
            reservationsSetting = SettingItemView.SettingData(
                context.getString(R.string.restaurant_management_reservations_title),
                true,
                true
            )
            logoutTitle = context.getString(R.string.restaurant_management_logout_title)
            items.setValue(ArrayList<AdapterItem>().apply {
                reservationsSetting?.let { add(ReservationsItem(it)) }
                logoutTitle?.let { add(LogoutItem(it)) }
            })
        }

        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        // Registered with viewLifecycleOwner, so the callback is dropped with the view and not
        // stacked on recreation. If there is no activity, nothing is registered.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            BackToProfileCallback(this)
        )

        binding.recyclerView.adapter = adapter

        viewModel.run {
            items.observe(viewLifecycleOwner, RestaurantObserver(this@RestaurantManagementFragment, 0))
            logoutEvent.observe(viewLifecycleOwner, RestaurantObserver(this@RestaurantManagementFragment, 1))
        }
    }

    /**
     * Set in onCreate and attached in onViewCreated; it is null only before onCreate runs.
     */
    @JvmField var adapter: SettingsAdapter? = null

}
