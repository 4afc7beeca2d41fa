/*
 * Layout container that only carries an optional IdReference, exposed as a public Java field and
 * null until assigned.
 */
package de.beltavan.henkel.gastronomy.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.IdReference

class ClosureView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {

    @JvmField
    var closure: IdReference? = null
}
