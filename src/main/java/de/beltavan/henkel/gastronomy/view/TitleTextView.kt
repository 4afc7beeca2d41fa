/*
 * A text block with an optional title. Binding looks up the body and title views in order and
 * fails with the resource name of the first one missing. The title is hidden when it has no
 * visible content.
 */
package de.beltavan.henkel.gastronomy.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.henkel.henkelgastronomy.R

class TitleTextView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * Must be called after the children are inflated, or it throws NullPointerException.
     */
    fun bind(data: TitleTextData) {
        val root = this
        // Looks up the child views of this item; the first one missing is reported
        var missingId = R.id.textViewText
        val textViewText = ViewBindings.findChildViewById<TextView>(root, R.id.textViewText)
        if (textViewText != null) {
            missingId = R.id.textViewTitle
            val textViewTitle = ViewBindings.findChildViewById<TextView>(root, R.id.textViewTitle)
            if (textViewTitle != null) {
                textViewTitle.text = data.title
                // A null, empty or whitespace-only title is hidden (GONE), so the body moves up.
                // For example, "  " hides it and "Menu" shows it.
                textViewTitle.isVisible = !data.title.isNullOrBlank()

                // The body stays visible even when text is null, in which case it shows empty.
                textViewText.text = data.text
                return
            }
        }
        // missingId names the lookup that failed: the body first, then the title.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    data class TitleTextData(
        val title: String?,
        val text: String?,
    )
}
