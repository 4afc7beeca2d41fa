/*
 * Holds a left and a right restaurant and maps an occupancy fraction to a progress-bar color.
 */
package de.beltavan.henkel.gastronomy.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.Restaurant
import androidx.core.content.ContextCompat
import com.henkel.henkelgastronomy.R

class RestaurantView : ConstraintLayout {

    companion object {

        const val VIEW_TYPE: Int = 0
    }

    @JvmField
    var leftRestaurant: Restaurant? = null
    @JvmField
    var rightRestaurant: Restaurant? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0)

    /**
     * The ranges share their ends and are tested in order, so the first match wins: 0.25 is green,
     * 0.5 and 0.75 are yellow, 1.0 is red. Null, negative values, values above 1 and NaN stay
     * gray.
     */
    fun colorFor(occupancy: Float?): Int {
        var color: Int = Color.GRAY
        if (occupancy == null) {
            return color
        }
        color = when {
            occupancy in 0.0F..0.25F -> {
                ContextCompat.getColor(context, R.color.progress_bar_green)
            }
            occupancy in 0.25F..0.75F -> {
                ContextCompat.getColor(context, R.color.progress_bar_yellow)
            }
            occupancy in 0.75F..1.0F -> {
                ContextCompat.getColor(context, R.color.progress_bar_red)
            }
            else -> {
                color
            }
        }
        return color
    }
}
