/*
 * A layout-inflated view that holds a SpecialOffer value assigned by its caller.
 */
package de.beltavan.henkel.gastronomy.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.IdReferenceStub as SpecialOffer

class SpecialOfferView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(
    context,
    attrs,
    0,
) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var offer: SpecialOffer
}
