/*
 * Layout container with no behaviour of its own, built through the constructor used by XML
 * inflation.
 */
package de.beltavan.henkel.gastronomy.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class LatestReservationView(
        context: Context,
        attrs: AttributeSet?
): ConstraintLayout(context, attrs, 0)
