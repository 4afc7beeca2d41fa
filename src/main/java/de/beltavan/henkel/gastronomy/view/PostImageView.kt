/*
 * Layout container with no added fields or methods, usable from layout XML.
 */
package de.beltavan.henkel.gastronomy.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class PostImageView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs)
