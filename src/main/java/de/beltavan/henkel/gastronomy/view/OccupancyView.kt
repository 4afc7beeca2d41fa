/*
 * Shows an occupancy share as a percentage text and an ArcProgressView gauge. bind looks up the
 * three child views, rebuilds the binding, and then either jumps to the new value or animates to
 * it. Both paths go through setProgress, which writes the text and the gauge. bind has to run
 * first, since setProgress needs the lateinit binding.
 */
package de.beltavan.henkel.gastronomy.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.henkel.henkelgastronomy.databinding.ViewOccupancyBinding
import com.henkel.henkelgastronomy.R
import app.model.Occupancy
import kotlin.math.roundToInt

class OccupancyView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {

    /**
     * The last value shown, used as the start point of the next animation.
     */
    private var progress = 0f
    private lateinit var binding: ViewOccupancyBinding

    private fun setProgress(progress: Float) {
        this.progress = progress
        // The string's %@ placeholder gets the rounded percentage: 0.456 becomes 45.6, which
        // rounds to 46.
        binding.textViewValue.text = context.getString(R.string.occupancy_view_value)
            .replace("%@", (progress * 100).roundToInt().toString())
        binding.arcProgressView.set(progress)
    }

    fun bind(occupancy: Occupancy, animate: Boolean) {
        // Searches under this view; the binding is rebuilt on every call.
        with(this) {
            // id of the first required view that could not be found
            var missingId = R.id.arcProgressView
            val arcProgressView = ViewBindings.findChildViewById<ArcProgressView>(this, R.id.arcProgressView)
            if (arcProgressView != null) {
                missingId = R.id.textViewTitle
                val textViewTitle = ViewBindings.findChildViewById<TextView>(this, R.id.textViewTitle)
                if (textViewTitle != null) {
                    missingId = R.id.textViewValue
                    val textViewValue = ViewBindings.findChildViewById<TextView>(this, R.id.textViewValue)
                    if (textViewValue != null) {
                        binding = ViewOccupancyBinding(
                                this,
                                arcProgressView,
                                textViewTitle,
                                textViewValue
                        )

                        // A null value leaves the text and gauge as they were.
                        occupancy.value?.let { occupancyValue ->
                            if (animate) {
                                animateTo(occupancyValue)
                            } else {
                                setProgress(occupancyValue)
                            }
                        }
                        return
                    }
                }
            }
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    fun animateTo(targetProgress: Float) {
        // Starts from the progress currently shown, and each frame passes through setProgress.
        ValueAnimator.ofFloat(progress, targetProgress).apply {
            duration = 500
            addUpdateListener { updateProgressFromAnimator(this@OccupancyView, it) }
            start()
        }
    }

    companion object {
        private fun updateProgressFromAnimator(
                occupancyView: OccupancyView,
                animator: ValueAnimator
        ) {
            // ofFloat animators yield Float values, so this cast holds.
            val animationValue = animator.animatedValue as Float
            occupancyView.setProgress(animationValue)
        }
    }
}
