/*
 * Layout container carrying the state for one dish row: the dish, its review and its binding, all
 * null until assigned. It also holds a ReservationService created fresh for each view instance.
 */
package de.beltavan.henkel.gastronomy.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.henkel.henkelgastronomy.databinding.ViewDishBinding
import app.model.Dish
import app.model.DishReview
import app.usecase.ReservationService

class DishView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {

    @JvmField
    var dish: Dish? = null
    @JvmField
    var reviewUseCase: ReservationService = ReservationService()
    @JvmField
    var review: DishReview? = null
    @JvmField
    var binding: ViewDishBinding? = null
}
