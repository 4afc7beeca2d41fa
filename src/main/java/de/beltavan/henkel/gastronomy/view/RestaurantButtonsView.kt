/*
 * Holds a scrollable row of RestaurantButtons and highlights the selected one. Callers must fill
 * buttons and set binding first. selectRestaurant finds the first button whose restaurant id
 * matches, fades every button to 0.6 alpha over 125 ms, fades the match back to full alpha and
 * scrolls it into view.
 */
package de.beltavan.henkel.gastronomy.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ButtonAlphaListener
import com.henkel.henkelgastronomy.databinding.ViewRestaurantButtonsBinding
import app.model.Restaurant
import app.ui.ScrollToButtonRunnable

class RestaurantButtonsView : ConstraintLayout {

    companion object {

        const val VIEW_TYPE: Int = 0
    }

    @JvmField
    var onRestaurantClick: ((Restaurant) -> Unit)? = null

    @JvmField
    val buttons: MutableList<RestaurantButton> = mutableListOf()

    lateinit var binding: ViewRestaurantButtonsBinding

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0)

    fun selectRestaurant(restaurant: Restaurant) {
        // If no button matches, nothing is animated or scrolled.
        val restaurantButton: RestaurantButton? = buttons.firstOrNull { button ->
            button.restaurant?.id == restaurant.id
        }
        restaurantButton?.let { button ->
            buttons.forEach { innerButton ->
                innerButton.animate().setDuration(125)
                    .alpha(0.6F)
                    .setListener(ButtonAlphaListener(innerButton))
            }
            // Calling animate() again on the chosen button replaces the 0.6 target it was just
            // given, so it ends at 1 while the others end at 0.6.
            button.animate().setDuration(125)
                .alpha(1F)
                .setListener(ButtonAlphaListener(button))
            scrollTo(button, true)
        }
    }

    fun scrollTo(restaurantButton: RestaurantButton, animate: Boolean) {
        // Throws if binding was never set; the post defers the scroll until the UI thread has
        // handled its queued work, such as layout.
        binding.scrollView.post(ScrollToButtonRunnable(restaurantButton, this, animate))
    }
}
