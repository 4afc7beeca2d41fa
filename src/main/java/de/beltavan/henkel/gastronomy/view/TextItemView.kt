/*
 * A single-text row that writes a string into its child text view and fails with the view's
 * resource name if that child is missing.
 */
package de.beltavan.henkel.gastronomy.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.henkel.henkelgastronomy.R

class TextItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    fun bindText(text: String?) {
        val root = this
        val textView = ViewBindings.findChildViewById<TextView>(root, R.id.textView)
        if (textView == null) {
            val resourceName = root.resources.getResourceName(R.id.textView)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // A null text clears the view.
        textView.text = text
    }
}
