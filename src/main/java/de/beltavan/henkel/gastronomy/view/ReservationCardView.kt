/*
 * Renders one reservation as a card showing the time slot, seat count, restaurant name and image,
 * guest name, and delete and share actions. The constructor inflates the card, adds it to this
 * view and builds the binding once. bind can then refill the same views again and again, so it
 * sets every text on each call, even when the text is empty. The restaurant image arrives
 * asynchronously from ContentCache and is set when its callback runs.
 */
package de.beltavan.henkel.gastronomy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.Reservation
import app.usecase.ContentCache
import com.henkel.henkelgastronomy.R
import com.henkel.henkelgastronomy.databinding.CardViewReservationBinding
import java.text.SimpleDateFormat
import java.util.Locale

class ReservationCardView : ConstraintLayout {

    companion object {

        const val VIEW_TYPE: Int = 0
    }

    val binding: CardViewReservationBinding

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0) {
        // The layout is inflated with attachToRoot false and then added by hand; its root must be
        // a ConstraintLayout for the cast below.
        val view: View = LayoutInflater.from(context).inflate(R.layout.card_view_reservation, this, false)
        addView(view)
        binding = CardViewReservationBinding(
            view as ConstraintLayout,
            view.requireView(R.id.cardViewContainer),
            view.requireView(R.id.imageView),
            view.requireView(R.id.textViewDelete),
            view.requireView(R.id.textViewLocation),
            view.requireView(R.id.textViewNameTitle),
            view.requireView(R.id.textViewNameValue),
            view.requireView(R.id.textViewRestaurant),
            view.requireView(R.id.textViewSeatsTitle),
            view.requireView(R.id.textViewSeatsValue),
            view.requireView(R.id.textViewShare),
            view.requireView(R.id.textViewTimeSlotTitle),
            view.requireView(R.id.textViewTimeSlotValue),
            view.requireView(R.id.viewBackgroundLabel)
        )
    }

    fun bind(
        reservation: Reservation,
        isOld: Boolean,
        onDelete: ((Reservation) -> Unit)?,
        onShare: ((Reservation) -> Unit)?
    ) {
        // The text stays empty unless dayDate, timeSlot.startDate and timeSlot.endDate are all
        // present; a missing start or end clears the whole text. Example: 7 June from 18:30 to
        // 20:00 puts "7. June" (month name in the device locale) in place of %day, "18:30" in
        // place of %start and "20:00" in place of %end.
        var timeSlotValue: String = ""
        if (reservation.dayDate != null) {
            val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            timeSlotValue = context.getString(R.string.summary_time_slot_value)
                .replace(
                    "%day", SimpleDateFormat("d. MMMM", Locale.getDefault())
                        .format(reservation.dayDate!!)
                )
            timeSlotValue = if (reservation.timeSlot?.startDate != null) {
                timeSlotValue.replace(
                    "%start",
                    timeFormat.format(reservation.timeSlot?.startDate!!)
                )
            } else {
                ""
            }
            timeSlotValue = if (reservation.timeSlot?.endDate != null) {
                timeSlotValue.replace(
                    "%end",
                    timeFormat.format(reservation.timeSlot?.endDate!!)
                )
            } else {
                ""
            }
        }
        binding.textViewTimeSlotValue.text = timeSlotValue

        var seatsValue: String = ""
        // Only exactly 1 picks the singular resource; 0, 2 and every other count use the plural
        // one, so 4 replaces %i with "4".
        if (reservation.seats != null) {
            seatsValue = context.getString(
                if (reservation.seats == 1) {
                    R.string.summary_seats_value
                } else {
                    R.string.summary_seats_plural_value
                }
            ).replace("%i", reservation.seats.toString())
        }
        binding.textViewSeatsValue.text = seatsValue

        binding.textViewRestaurant.text = reservation.restaurant?.name
        binding.textViewNameValue.text = reservation.name

        // The loader's error is ignored, and a missing image passes a null bitmap to the
        // ImageView; with no restaurant, nothing is loaded and the image view is left as it was.
        reservation.restaurant?.let { restaurant ->
            ContentCache.loadRestaurant(context, restaurant) { image, error ->
                binding.imageView.setImageBitmap(image?.bitmap)
            }
        }

        // Past reservations hide both actions. Others show them and get listeners that pass this
        // reservation, and a tap does nothing when the matching lambda is null.
        if (isOld) {
            binding.textViewDelete.visibility = View.GONE
            binding.textViewShare.visibility = View.GONE
        } else {
            binding.textViewDelete.visibility = View.VISIBLE
            binding.textViewDelete.setOnClickListener { onDelete?.invoke(reservation) }
            binding.textViewShare.visibility = View.VISIBLE
            binding.textViewShare.setOnClickListener { onShare?.invoke(reservation) }
        }
    }

    // Finds a required child view and fails the same way generated view bindings do.
    private fun <T : View> View.requireView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
}
