/*
 * A row layout whose bind puts a title into its child text view and attaches the tap callback
 * through ButtonClickListener.
 */
package de.beltavan.henkel.gastronomy.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.henkel.henkelgastronomy.R
import ui.ButtonClickListener

class ButtonItemView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    /**
     * Looks the label up under this row.
     */
    fun bind(title: String, onTap: (() -> Unit)?) {
        with(this) {
            // Looked up on each bind call; a layout without this child throws a
            // NullPointerException naming the id.
            val textView = ViewBindings.findChildViewById<TextView>(this, R.id.textView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.textView)
                )
            textView.apply {
                text = title
                setOnClickListener(ButtonClickListener(onTap, 0))
            }
        }
    }
}
