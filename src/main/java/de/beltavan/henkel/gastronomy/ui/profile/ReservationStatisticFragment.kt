/*
 * Turns a reservation statistic, passed as a JSON navigation argument, into a summary line and a
 * reservation list held in the view model, then shows both. onCreate parses the argument and fills
 * the view model's statisticText and reservations. onCreateView binds the layout by hand.
 * onViewCreated attaches the adapter and observes both values, so the view shows what onCreate
 * stored.
 */
package de.beltavan.henkel.gastronomy.ui.profile

import com.fasterxml.jackson.databind.ObjectMapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.henkel.henkelgastronomy.databinding.FragmentReservationStatisticBinding as ReservationStatisticBinding
import com.henkel.henkelgastronomy.R
import app.model.ReservationPeriodList as ReservationPeriodListType
import app.profile.ReservationAdapter
import app.profile.ReservationListViewModel
import app.profile.ReservationStatisticFragmentArgs as ReservationStatisticArgs
import app.profile.ReservationStatisticObserver

class ReservationStatisticFragment : Fragment() {

    companion object {
        /**
         * Read by the screen's Java helpers; carries no state.
         */
        const val defaultState = 0
    }

    lateinit var binding: ReservationStatisticBinding
    private val args: ReservationStatisticArgs by navArgs()
    private val viewModel: ReservationListViewModel by viewModels()
    /**
     * Created together with the fragment and attached to the list in onViewCreated.
     */
    @JvmField val adapter = ReservationAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.run {
            val context = requireContext()
            val reservationStatisticJson = args.reservationStatisticJson
            // The argument is parsed on every onCreate, including after recreation, and its values
            // replace what the view model held.
            val statistic = ObjectMapper(null, null, null).readValue(reservationStatisticJson, ReservationPeriodListType())

            // The singular label is chosen only for a count of exactly 1, and its "%i" placeholder
            // is replaced by the number. For example, a count of 3 uses the plural label with "%i"
            // turned into "3".
            val countText = statistic.reservationCount?.let { count ->
                context.getString(if (count == 1) R.string.reservation_statistic_count_label else R.string.reservation_statistic_count_plural_label)
                    .replace("%i", count.toString())
            }
            // The summary is non-empty only when both count and seats are present. A count of 2
            // with 8 seats gives the count text, a comma, then the seats text; a missing count or
            // missing seats yields "".
            val text = if (countText != null) {
                val seatsText = statistic.occupiedSeats?.let { seats ->
                    context.getString(if (seats == 1) R.string.reservation_statistic_seats_label else R.string.reservation_statistic_seats_plural_label)
                        .replace("%i", seats.toString())
                }
                if (seatsText != null) "$countText, $seatsText" else ""
            } else {
                ""
            }
            statisticText.setValue(text)
            // A null list leaves reservations as it was rather than clearing it.
            statistic.reservations?.let {
                reservations.setValue(it)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_reservation_statistic, container, false)

        // id follows each lookup, so the exception names the first missing view among
        // recyclerView, textViewHeadline and textViewText.
        var id = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
        if (recyclerView != null) {
            id = R.id.textViewHeadline
            val headline = ViewBindings.findChildViewById<TextView>(view, R.id.textViewHeadline)
            if (headline != null) {
                id = R.id.textViewText
                val text = ViewBindings.findChildViewById<TextView>(view, R.id.textViewText)
                if (text != null) {
                    binding = ReservationStatisticBinding(view as ConstraintLayout, recyclerView, headline, text)
                    return binding.getRoot()
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter

        // Both observers are tied to viewLifecycleOwner, so they are removed with the view and
        // bound again on the next onViewCreated.
        viewModel.run {
            reservations.observe(viewLifecycleOwner, ReservationStatisticObserver(this@ReservationStatisticFragment, 0))
            statisticText.observe(viewLifecycleOwner, ReservationStatisticObserver(this@ReservationStatisticFragment, 1))
        }
    }

}
