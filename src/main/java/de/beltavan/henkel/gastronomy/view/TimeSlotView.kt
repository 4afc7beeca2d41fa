/*
 * A time slot row that holds two optional slots and builds localized labels for a seat count and a
 * start-to-end time range. Both formatters fill placeholders in string resources and return an
 * empty string when their input is missing or can't be used.
 */
package de.beltavan.henkel.gastronomy.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.henkel.henkelgastronomy.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.model.TimeSlot

class TimeSlotView : ConstraintLayout {
    @JvmField var leftSlot: TimeSlot? = null
    @JvmField var rightSlot: TimeSlot? = null
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_STYLE)

    /**
     * Example: "1" uses the singular label and "4" the plural one, with %i replaced by the
     * original string. A null or non-numeric value gives "".
     */
    fun formatSeats(seats: String?): String {
        if (seats != null) {
            val count = seats.toIntOrNull()
            if (count != null) {
                return (
                    if (count == 1) {
                        context.getString(R.string.time_slot_seats_label)
                    } else {
                        context.getString(R.string.time_slot_seats_plural_label)
                    }
                    ).replace("%i", seats)
            }
        }
        return ""
    }

    /**
     * Both ends are required. Times use 24-hour HH:mm in the default locale, replacing %start and
     * %end, and a new formatter is made on each call.
     */
    fun formatTimeRange(from: Date?, to: Date?): String {
        if (from == null) return ""
        if (to == null) return ""

        val format = SimpleDateFormat("HH:mm", Locale.getDefault())

        return context.getString(R.string.time_slot_time_label)
            .replace("%start", format.format(from))
            .replace("%end", format.format(to))
    }
    companion object {
        const val DEFAULT_STYLE = 0
    }
}
