/*
 * Acts exactly as a ConstraintLayout, with a context-and-attributes constructor that passes a
 * default style of 0.
 */
package de.beltavan.henkel.gastronomy.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ReservationView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0)
}
