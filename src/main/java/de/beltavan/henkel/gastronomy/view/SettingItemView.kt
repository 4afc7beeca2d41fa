/*
 * A settings row that fills a title text view and shows or hides a top spacer and top hairline
 * from a SettingData value. Binding looks up each required child view in a fixed order and fails
 * with the resource name of the first one it can't find. Clicks on the title go to an optional
 * callback.
 */
package de.beltavan.henkel.gastronomy.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.henkel.henkelgastronomy.R

class SettingItemView : ConstraintLayout {
    /**
     * Only the two-argument constructor is declared, so this view is meant to be inflated from
     * layout XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_STYLE)

    /**
     * Must be called after the child views have been inflated into this layout. Otherwise it
     * throws NullPointerException.
     */
    fun bind(data: SettingData, onClick: (() -> Unit)?) {
        val root = this
        // Looks up the child views of this item; the first one missing is reported
        var missingId = R.id.textView
        val textView = ViewBindings.findChildViewById<TextView>(root, R.id.textView)
        if (textView != null) {
            missingId = R.id.viewHairlineBottom
            if (ViewBindings.findChildViewById<View>(root, R.id.viewHairlineBottom) != null) {
                missingId = R.id.viewHairlineTop
                val viewHairlineTop = ViewBindings.findChildViewById<View>(root, R.id.viewHairlineTop)
                if (viewHairlineTop != null) {
                    missingId = R.id.viewSpacingTop
                    val viewSpacingTop = ViewBindings.findChildViewById<View>(root, R.id.viewSpacingTop)
                    if (viewSpacingTop != null) {
                        // Each flag controls only its own view. Hidden views use isVisible =
                        // false, which means GONE, so they take up no space.
                        viewSpacingTop.isVisible = data.showSpacingTop
                        viewHairlineTop.isVisible = data.showHairlineTop

                        textView.text = data.title
                        // The listener is always set, so a null onClick still makes the title
                        // clickable but does nothing.
                        textView.setOnClickListener { onClick?.invoke() }
                        return
                    }
                }
            }
        }
        // missingId is updated before each lookup, so it names the view whose lookup failed.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    data class SettingData(
        val title: String,
        val showSpacingTop: Boolean,
        val showHairlineTop: Boolean,
    )

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
