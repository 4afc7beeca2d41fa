/*
 * Layout container that carries a News item and its post binding, both public Java fields that
 * stay null until assigned.
 */
package de.beltavan.henkel.gastronomy.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.henkel.henkelgastronomy.databinding.ViewPostBinding
import app.model.News

class PostView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    @JvmField
    var postModel: News? = null
    @JvmField
    var postBinding: ViewPostBinding? = null
}
