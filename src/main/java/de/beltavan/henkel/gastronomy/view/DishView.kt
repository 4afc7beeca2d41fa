package de.beltavan.henkel.gastronomy.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.DishBinding
import app.model.Dish
import app.model.DishReview
import app.usecase.ReservationService

/**
 * Holds dish data; each view gets its own ReservationService, while the other fields start null.
 */
class DishView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {

    var dish: Dish? = null
    var dishState: ReservationService = ReservationService()
    var dishDetails: DishReview? = null
    var dishStatus: DishBinding? = null
}
