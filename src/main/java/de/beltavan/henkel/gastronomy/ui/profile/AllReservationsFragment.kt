/*
 * Shows the user's reservations in a swipe-to-refresh list whose data lives in a fragment-scoped
 * view model, so it outlasts view recreation. onCreate builds the adapter with its click and share
 * callbacks, sets the title header, publishes the title row, registers a local broadcast receiver
 * and starts the first load at most once per view model. onViewCreated attaches the kept adapter
 * and subscribes to the view model's LiveData for the view's lifetime; several streams go to
 * AllReservationsObserver with a selector number. The cancel, update and remove confirmations each
 * reload the list once OK is pressed.
 */
package de.beltavan.henkel.gastronomy.ui.profile

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.henkel.henkelgastronomy.R
import com.henkel.henkelgastronomy.databinding.FragmentAllReservationsBinding as AllReservationsBinding
import de.beltavan.henkel.gastronomy.view.TitleTextView
import app.profile.ReservationsViewModel as AllReservationsViewModel
import app.profile.ShareReservationCallback as ReservationActionListener
import app.profile.ReservationSelectedCallback as ReservationClickListener
import app.profile.TitleListItem
import app.profile.AllReservationsAdapter as ReservationsAdapter
import app.profile.AllReservationsObserver

class AllReservationsFragment : Fragment() {

    companion object {
        /**
         * Read by the list's Java helpers; carries no state.
         */
        @JvmField
        val `$stable` = 0
    }

    /**
     * Scoped to this fragment, so hasData, header and the LiveData values survive a rotation that
     * recreates only the view.
     */
    val viewModel: AllReservationsViewModel by viewModels()

    /**
     * Created in onCreate and reattached to every new RecyclerView; nullable, so the observers
     * reach it through adapter?.
     */
    @JvmField var adapter: ReservationsAdapter? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AllReservationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built here rather than in onCreateView so the same adapter and its listeners are kept
        // while only the view is replaced.
        val adapter = ReservationsAdapter()
        adapter.clickListener = ReservationClickListener(this)
        adapter.actionListener = ReservationActionListener(this)

        this.adapter = adapter

        // The fragment is attached during onCreate, so requireContext does not throw here.
        val context = requireContext()
        viewModel.header = TitleTextView.TitleTextData(
            context.getString(R.string.all_reservations_title),
            context.getString(R.string.all_reservations_message)
        )

        // The title row is published before the first load below.
        viewModel.publishItems(TitleListItem::class)

        // Unregister first so the receiver is never registered twice
        LocalBroadcastManager.getInstance(context)
            .unregisterReceiver(viewModel.receiver)

        // Only broadcasts sent through LocalBroadcastManager with exactly this action string reach
        // the receiver.
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(viewModel.receiver, IntentFilter("ON_RESERVATION_CREATED"))


        // The flag is set before loading so a later onCreate on the same view model skips the
        // load; for example, after a rotation hasData is already true and the new observers get
        // the stored LiveData values instead.
        if (!viewModel.hasData) {
            viewModel.hasData = true
            viewModel.loadReservations(context)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = AllReservationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter

        // A pull-to-refresh reloads everything; the spinner is turned off by the changes, errors
        // or refreshing observers.
        binding.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            val context = requireContext()
            viewModel.loadReservations(context)
        })

        with(viewModel) {
            // Each emission goes to selector 0, then the whole list is redrawn and the spinner is
            // stopped; nothing happens while adapter is null.
            changes.observe(viewLifecycleOwner, Observer { items ->
                adapter?.apply {
                    AllReservationsObserver(this@AllReservationsFragment, 0).onChanged(items)
                    notifyDataSetChanged()
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            })
            // Null errors are skipped; for the rest the spinner is stopped before selector 1
            // handles the error.
            errors.observe(viewLifecycleOwner, Observer { error ->
                error?.let {
                    binding.swipeRefreshLayout.isRefreshing = false
                    AllReservationsObserver(this@AllReservationsFragment, 1).onChanged(error)
                }
            })
            // Selectors 3, 4 and 5 are registered directly as observers, with no null filtering
            // here.
            shareMessages.observe(viewLifecycleOwner, AllReservationsObserver(this@AllReservationsFragment, 3))
            selectionEvents.observe(viewLifecycleOwner, AllReservationsObserver(this@AllReservationsFragment, 4))
            reservationEvents.observe(viewLifecycleOwner, AllReservationsObserver(this@AllReservationsFragment, 5))
            // A null value counts as not loading.
            refreshing.observe(viewLifecycleOwner, Observer { loading ->
                binding.swipeRefreshLayout.isRefreshing = loading ?: false
            })
            // Any non-null id opens the success dialog, and OK starts a fresh load.
            cancelledEvent.observe(viewLifecycleOwner, Observer { reservationId ->
                reservationId?.let { id ->
                    AlertDialog.Builder(requireContext())
                        .setMessage(R.string.dialog_cancel_reservation_success)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            viewModel.loadReservations(requireContext())
                        }
                        .show()
                }
            })
            updatedEvent.observe(viewLifecycleOwner, Observer { reservationId ->
                reservationId?.let { id ->
                    AlertDialog.Builder(requireContext())
                        .setMessage(R.string.dialog_reservation_update_success)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            viewModel.loadReservations(requireContext())
                        }
                        .show()
                }
            })
            // Only true opens the dialog; false and null are ignored.
            removedEvent.observe(viewLifecycleOwner, Observer { removed ->
                if (removed == true) {
                    AlertDialog.Builder(requireContext())
                        .setMessage(R.string.dialog_reservation_remove_success)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            viewModel.loadReservations(requireContext())
                        }
                        .show()
                }
            })

        }
    }
}
