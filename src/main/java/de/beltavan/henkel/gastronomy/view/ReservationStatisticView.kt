/*
 * Turns reservation statistics into display text: reservation and seat counts with singular or
 * plural wording, and a start–end time range. leftStatistic and rightStatistic hold two periods
 * for callers; no method here reads them.
 */
package de.beltavan.henkel.gastronomy.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.ReservationPeriod
import com.henkel.henkelgastronomy.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReservationStatisticView : ConstraintLayout {

    companion object {

        const val VIEW_TYPE: Int = 0
    }

    @JvmField var leftStatistic: ReservationPeriod? = null

    @JvmField var rightStatistic: ReservationPeriod? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * Null gives an empty string; 1 picks the singular resource, and any other value, including 0,
     * the plural, with %i replaced, so 12 becomes "12".
     */
    fun formatReservationCount(count: Int?): String {
        if (count == null) {
            return ""
        }
        return context.getString(
            if (count == 1) {
                R.string.reservation_statistic_count_label
            } else {
                R.string.reservation_statistic_count_plural_label
            }
        ).replace("%i", count.toString())
    }

    /**
     * Follows the same null, singular and plural rules as formatReservationCount, using the seat
     * label resources.
     */
    fun formatSeatCount(count: Int?): String {
        if (count == null) {
            return ""
        }
        return context.getString(
            if (count == 1) {
                R.string.reservation_statistic_seats_label
            } else {
                R.string.reservation_statistic_seats_plural_label
            }
        ).replace("%i", count.toString())
    }

    /**
     * Both ends are needed, so a null on either side gives an empty string. Times use 24-hour
     * HH:mm, so 9:05 PM becomes "21:05".
     */
    fun formatTimeRange(start: Date?, end: Date?): String {
        if (start == null) {
            return ""
        }
        if (end == null) {
            return ""
        }
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        return context.getString(R.string.time_slot_time_label)
            .replace("%start", timeFormat.format(start))
            .replace("%end", timeFormat.format(end))
    }
}
