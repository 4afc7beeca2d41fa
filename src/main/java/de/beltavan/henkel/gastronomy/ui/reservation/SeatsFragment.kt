/*
 * Lets the user choose a number of seats for a reservation. onCreateView builds the
 * FragmentSeatsBinding by hand, looking up each required child view in turn and failing with the
 * name of the first one that is missing. onViewCreated gives the minus, plus and summary buttons
 * SeatsClickListener instances with indices 0 to 2, and attaches SeatsObserver instances with
 * indices 0 to 4 to five LiveData fields. onCreate runs before both and seeds the seat count and
 * icon in the view model, so the observers receive these values once the view lifecycle has
 * started.
 */
package de.beltavan.henkel.gastronomy.ui.reservation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.henkel.henkelgastronomy.databinding.FragmentSeatsBinding
import com.henkel.henkelgastronomy.R
import app.reservation.SeatsClickListener
import app.reservation.SeatsObserver
import app.reservation.SeatsViewModel

class SeatsFragment : Fragment() {

    lateinit var binding: FragmentSeatsBinding

    val viewModel: SeatsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_seats, container, false)
        // Id of the view looked up last, reported if it is missing
        var id = R.id.buttonMinus
        val buttonMinus = ViewBindings.findChildViewById<ImageButton>(view, R.id.buttonMinus)
        if (buttonMinus != null) {
            // id moves ahead before each lookup, so a null result leaves it naming that view. For
            // example, if buttonPlus exists but buttonSummary does not, id holds
            // R.id.buttonSummary when control falls through to the throw.
            id = R.id.buttonPlus
            val buttonPlus = ViewBindings.findChildViewById<ImageButton>(view, R.id.buttonPlus)
            if (buttonPlus != null) {
                id = R.id.buttonSummary
                val buttonSummary = ViewBindings.findChildViewById<Button>(view, R.id.buttonSummary)
                if (buttonSummary != null) {
                    id = R.id.imageView
                    val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
                    if (imageView != null) {
                        id = R.id.textViewMessage
                        val textViewMessage = ViewBindings.findChildViewById<TextView>(view, R.id.textViewMessage)
                        if (textViewMessage != null) {
                            id = R.id.textViewSeats
                            val textViewSeats = ViewBindings.findChildViewById<TextView>(view, R.id.textViewSeats)
                            if (textViewSeats != null) {
                                id = R.id.textViewTitle
                                val textViewTitle = ViewBindings.findChildViewById<TextView>(view, R.id.textViewTitle)
                                if (textViewTitle != null) {
                                    // The cast assumes the layout root is a ScrollView; any other
                                    // root type throws ClassCastException here.
                                    val root = view as ScrollView
                                    binding = FragmentSeatsBinding(
                                        root, buttonMinus, buttonPlus, buttonSummary,
                                        imageView, textViewMessage, textViewSeats, textViewTitle
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners and observers read binding, which is set only if onCreateView returned
        // normally.
        binding.buttonMinus.setOnClickListener(SeatsClickListener(this, 0))
        binding.buttonPlus.setOnClickListener(SeatsClickListener(this, 1))
        binding.buttonSummary.setOnClickListener(SeatsClickListener(this, 2))
        viewModel.seatCount.observe(viewLifecycleOwner, SeatsObserver(this, INITIAL_INDEX))
        viewModel.seatIcon.observe(viewLifecycleOwner, SeatsObserver(this, 1))
        viewModel.countChanged.observe(viewLifecycleOwner, SeatsObserver(this, 2))
        viewModel.minReached.observe(viewLifecycleOwner, SeatsObserver(this, 3))
        viewModel.maxReached.observe(viewLifecycleOwner, SeatsObserver(this, 4))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel outlives fragment recreation, so only its first creation starts the count
        // at 1; a configuration change keeps the chosen count.
        if (viewModel.seatCount.value == null) viewModel.seatCount.value = 1
        // Set on every creation, after the count, so seatDrawable() is called with a count already
        // in place, whether it was just seeded or kept from before.
        viewModel.seatIcon.value = viewModel.seatDrawable()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
