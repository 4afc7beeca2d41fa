/*
 * Shows a DateRange as a horizontal row of date buttons and reports the date the user taps.
 * setRange needs this view's own layout, with linearLayout and scrollView, to be inflated already,
 * and it rebuilds the row from scratch on each call. dateButtons mirrors the row so that a tap can
 * hide every hairline, show only the tapped button's hairline, scroll that button into view and
 * invoke callback.
 */
package de.beltavan.henkel.gastronomy.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.DateRange
import app.ui.DateButtonClickListener
import app.ui.ScrollToButtonRunnable
import com.henkel.henkelgastronomy.R
import com.henkel.henkelgastronomy.databinding.ButtonDateBinding as DateButtonBinding
import com.henkel.henkelgastronomy.databinding.ViewRangeBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RangeView : ConstraintLayout {

    companion object {

        const val VIEW_TYPE: Int = 0
    }

    /**
     * Replaced on every setRange; the click lambdas read this field at tap time, so they call the
     * most recently given callback.
     */
    var callback: ((Date) -> Unit)? = null

    lateinit var binding: ViewRangeBinding

    val dateButtons: MutableList<DateButton> = mutableListOf()

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0)

    fun setRange(range: DateRange, selected: Date?, callback: ((Date) -> Unit)?) {
        this.callback = callback
        val root = this
        // Both lookups throw NullPointerException if these IDs are absent, so the range layout
        // must already be inside this view.
        val linearLayout: LinearLayout = root.requireView(R.id.linearLayout)
        val scrollView: HorizontalScrollView = root.requireView(R.id.scrollView)
        binding = ViewRangeBinding(root, linearLayout, scrollView)
        // A range bound again (a recycled row) replaces the buttons of the last one.
        dateButtons.clear()
        binding.linearLayout.removeAllViews()
        // A null date list adds nothing. Buttons are appended to dateButtons and the layout.
        range.dates?.forEach { date ->
            val button: DateButton = inflate(context, R.layout.button_date, null) as DateButton
            // A button without a date keeps its default content and stays unbound.
            if (date != null) {
                button.date = date
                val buttonBinding: DateButtonBinding = DateButtonBinding(
                    button,
                    button.requireView(R.id.constraintLayout),
                    button.requireView(R.id.textViewDate),
                    button.requireView(R.id.textViewMonth),
                    button.requireView(R.id.textViewWeekDay),
                    button.requireView(R.id.viewHairline)
                )
                button.binding = buttonBinding
                // All three patterns use the device default locale; "d" gives the day without
                // padding (5, not 05) and "MMM" the abbreviated month.
                buttonBinding.textViewWeekDay.text =
                    SimpleDateFormat("EEEEEE", Locale.getDefault()).format(date)
                buttonBinding.textViewDate.text =
                    SimpleDateFormat("d", Locale.getDefault()).format(date)
                buttonBinding.textViewMonth.text =
                    SimpleDateFormat("MMM", Locale.getDefault()).format(date)
                // The lambda first hides the hairline on every button in dateButtons and then
                // shows it on the DateButton it receives, so only that one stays marked.
                button.setOnClickListener(
                    DateButtonClickListener(
                        { dateButton: DateButton ->
                            dateButtons.forEach { eachButton ->
                                eachButton.binding?.viewHairline?.visibility = View.GONE
                            }
                            dateButton.binding?.viewHairline?.visibility = View.VISIBLE
                            // Posting runs the scroll later on the UI thread, after work already
                            // queued there, such as layout.
                            binding.scrollView.post(
                                ScrollToButtonRunnable(
                                    dateButton,
                                    this@RangeView,
                                    true
                                )
                            )
                            this.callback?.invoke(dateButton.date!!)
                        },
                        button
                    )
                )
            }
            // Date.equals compares to the millisecond, so the initial hairline appears only on a
            // button whose date exactly equals selected; a null selected marks no dated button.
            button.binding?.viewHairline?.visibility = if ((date == selected)) View.VISIBLE else View.GONE
            dateButtons.add(button)
            binding.linearLayout.addView(button)
            // Width comes from the whole display, not from this view: on a 1080-pixel-wide screen
            // 1080 / 6.6 ≈ 163.6, truncated to 163 pixels, so about six and a half buttons fit
            // across.
            val width: Float = Resources.getSystem().displayMetrics.widthPixels / 6.6F
            button.layoutParams = LinearLayout.LayoutParams(width.toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    // Finds a required child view and fails the same way generated view bindings do.
    private fun <T : View> View.requireView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
}
