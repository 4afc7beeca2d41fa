/*
 * Builds the profile list in stages. Each stage sets inputs on the shared view model and then
 * calls its buildItems with that section's item class. onCreate builds the header and the two
 * legal rows. onViewCreated then adds either a login entry or a management entry, depending on
 * whether an authentication is available. onCreate also wires the adapter's click actions to this
 * fragment, subscribes the view model's reservation receiver to local reservation broadcasts, and
 * starts the profile load once per view model. onViewCreated connects the list, the
 * swipe-to-refresh gesture and the view model's state and loading observers to the inflated views.
 */
package de.beltavan.henkel.gastronomy.ui.profile

import com.fasterxml.jackson.databind.ObjectMapper
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.usecase.AuthenticationTypeToken as AuthenticationDataType
import app.usecase.AuthenticationUseCase
import com.henkel.henkelgastronomy.R
import com.henkel.henkelgastronomy.databinding.FragmentProfileBinding as ProfileBinding
import de.beltavan.henkel.gastronomy.view.SettingItemView
import app.model.AuthResponse
import app.profile.HeaderItem
import app.profile.LegalItem
import app.profile.NavigateToLoginAction
import app.profile.OpenRestaurantAction
import app.profile.OpenUrlCallback
import app.profile.LoginItem
import app.profile.LogoutAction
import app.profile.ManagerItem
import app.profile.NavigateToDaySummaryAction
import app.profile.OpenRestaurantManagementLambda
import app.profile.ProfileAdapter
import app.profile.ProfileObserver as ProfileFragmentCallback
import app.profile.ProfileViewModel
import app.profile.NavigateToReservationsAction as ReservationListAction

/**
 * Profile screen: a swipe-to-refresh list whose items are rebuilt per section (header, legal,
 * then login or manager) as its state changes.
 */
class ProfileFragment : Fragment() {

    companion object {
        /**
         * Read by the profile's Java helpers; carries no state.
         */
        @JvmField
        val `$stable` = 0
    }

    /**
     * Scoped to this fragment, so it outlives each view; values such as loadingStarted and
     * settings carry over when the view is recreated.
     */
    val viewModel: ProfileViewModel by viewModels()

    lateinit var binding: ProfileBinding

    /**
     * Created in onCreate and attached to the list in onViewCreated, so a recreated view gets the
     * same adapter and its actions.
     */
    @JvmField var adapter: ProfileAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each action is given this fragment so that it can act on it when the matching list item
        // is clicked.
        adapter = ProfileAdapter().apply {
            reservationListAction = ReservationListAction(this@ProfileFragment)
            restaurantAction = OpenRestaurantAction(this@ProfileFragment)
            urlCallback = OpenUrlCallback(this@ProfileFragment)
            loginAction = NavigateToLoginAction(this@ProfileFragment)
            restaurantManagementAction = OpenRestaurantManagementLambda(this@ProfileFragment)
        }

        val context = requireContext()

        // Set before the first buildItems call, which builds the header section.
        viewModel.showHeader = true
        viewModel.buildItems(HeaderItem::class)

        // Cleared first because the view model outlives the fragment; without the clear, each
        // onCreate would append another privacy and imprint pair. Each pair couples a row's
        // display data with its URL string.
        viewModel.settings.apply {
            clear()
            add(Pair(SettingItemView.SettingData(
                context.getString(R.string.profile_privacy_title),
                false,
                true
            ), "https://www.company.example/privacy"))
            add(Pair(SettingItemView.SettingData(
                context.getString(R.string.profile_imprint_title),
                false,
                false
            ), "https://www.company.example/imprint"))
        }
        // Follows the settings update, so this rebuild runs with both legal entries already in
        // place.
        viewModel.buildItems(LegalItem::class)

        // The receiver is removed first so it is never registered twice
        LocalBroadcastManager.getInstance(context).unregisterReceiver(viewModel.reservationReceiver)
        // The same receiver is registered twice, once per action, so it receives both deleted and
        // created reservation broadcasts.
        LocalBroadcastManager.getInstance(context).registerReceiver(viewModel.reservationReceiver, IntentFilter("ON_RESERVATION_DELETED"))
        LocalBroadcastManager.getInstance(context).registerReceiver(viewModel.reservationReceiver, IntentFilter("ON_RESERVATION_CREATED"))

        // The flag is kept in the view model, so the profile is loaded once per view model rather
        // than on every onCreate.
        if (!viewModel.loadingStarted) {
            viewModel.loadingStarted = true
            viewModel.loadProfile(context)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_profile, container, false)

        // id follows each lookup, so the exception names the first view that is missing. For
        // example, if recyclerView is found but swipeRefreshLayout is not, id already holds
        // swipeRefreshLayout.
        var id = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
        if (recyclerView != null) {
            id = R.id.swipeRefreshLayout
            val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefreshLayout)
            if (swipeRefreshLayout != null) {
                binding = ProfileBinding(view as ConstraintLayout, recyclerView, swipeRefreshLayout)
                return binding.getRoot()
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener(ProfileFragmentCallback(this, 0))

        // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed and are
        // added again with the next view.
        viewModel.profileState.observe(viewLifecycleOwner, ProfileFragmentCallback(this, 1))
        viewModel.loadingEvent.observe(viewLifecycleOwner, ProfileFragmentCallback(this, 2))

        val context = requireContext()

        // Fall back to the stored authentication when nothing is cached yet
        var authentication: AuthResponse? = AuthenticationUseCase.currentAuthentication
        if (authentication == null) {
            val json = context.getSharedPreferences("authentication_use_case", Context.MODE_PRIVATE)
                .getString("authentication_data", null)
            if (json != null) {
                // The parsed value is also written back to the in-memory cache, so later views
                // skip the preferences read.
                authentication = ObjectMapper(null, null, null).readValue(json, AuthenticationDataType())
                AuthenticationUseCase.currentAuthentication = authentication
            }
        }

        // After this block, exactly one of loginTitle and managementSetting is non-null, matching
        // the item class that is built. It runs on every view creation, so the entry follows the
        // current login state whenever the screen is shown again.
        val itemClass = if (authentication == null) {
            viewModel.loginTitle = context.getString(R.string.profile_button_login_manager_title)
            viewModel.managementSetting = null
            LoginItem::class
        } else {
            viewModel.loginTitle = null
            viewModel.managementSetting = SettingItemView.SettingData(
                context.getString(R.string.profile_button_management_title),
                true,
                true
            )
            ManagerItem::class
        }
        viewModel.buildItems(itemClass)
    }
}
