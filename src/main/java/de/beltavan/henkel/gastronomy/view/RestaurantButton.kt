/*
 * Carries the Restaurant it stands for; RestaurantButtonsView picks a button by comparing this
 * restaurant's id with the selected one's.
 */
package de.beltavan.henkel.gastronomy.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.Restaurant

class RestaurantButton : ConstraintLayout {

    companion object {

        const val VIEW_TYPE: Int = 0
    }

    @JvmField
    var restaurant: Restaurant? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0)
}
