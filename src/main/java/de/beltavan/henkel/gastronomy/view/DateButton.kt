/*
 * Layout container holding an optional date and an optional button binding; both start null, and
 * nothing in this class sets them.
 */
package de.beltavan.henkel.gastronomy.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.henkel.henkelgastronomy.databinding.ButtonDateBinding as DateButtonBinding
import java.util.Date

class DateButton(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {

    var date: Date? = null

    var binding: DateButtonBinding? = null
}
