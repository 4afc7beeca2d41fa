/*
 * Draws a gauge as a circular arc whose ends sit at the bottom corners of the clip area. A
 * fixed-colour track covers the whole arc, and a coloured arc on top covers the share given by
 * progress. set stores the value and invalidates, so onDraw recomputes the geometry on each draw.
 */
package de.beltavan.henkel.gastronomy.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.henkel.henkelgastronomy.R
import kotlin.math.acos

class ArcProgressView(
        context: Context,
        attrs: AttributeSet?
): View(context, attrs, 0) {

    private var progress = 0f

    /**
     * Eight density-independent pixels converted to pixels.
     */
    private val strokeWidth = 8 * context.resources.displayMetrics.density
    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = this@ArcProgressView.strokeWidth
        isDither = true
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
    }
    private var arcBounds = RectF()
    private var sweepBounds = RectF()
    private var clipRect = Rect()

    fun set(progress: Float) {
        this.progress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (canvas == null) return

        canvas.getClipBounds(clipRect)

        // Inset by half the stroke so the round-capped stroke stays inside the clip area.
        arcBounds.set(
            clipRect.left.toFloat() + strokeWidth / 2,
            clipRect.top.toFloat() + strokeWidth / 2,
            clipRect.right.toFloat() - strokeWidth / 2,
            clipRect.bottom.toFloat() - strokeWidth / 2
        )

        // This is the radius of the circle through both bottom corners and the top middle, from
        // chord width w and height h: r = w²/(8h) + h/2. For w 200 and h 50, r = 40000/400 + 25 =
        // 125.
        val arcRadius = Math.pow((arcBounds.width()).toDouble(), 2.0).toFloat() / (8 * arcBounds.height()) +
                arcBounds.height() / 2
        sweepBounds.set(
            arcBounds.centerX() - arcRadius,
            arcBounds.top,
            arcBounds.centerX() + arcRadius,
            arcBounds.top + arcRadius * 2
        )

        // Angles run clockwise from three o'clock. With w 200 and r 125, acos(0.8) is about
        // 36.87°, which gives a start of 216.87° and a sweep of 106.26°, from the bottom left over
        // the top to the bottom right.
        val startAngle = 180f + Math.toDegrees(acos(arcBounds.width() / (arcRadius * 2)).toDouble()).toFloat()
        val sweepAngle = 180f - 2 * Math.toDegrees(acos(arcBounds.width() / (arcRadius * 2)).toDouble()).toFloat()
        val progressSweepAngle = progress * sweepAngle

        paint.color = Color.parseColor("#E4E4E6")
        canvas.drawArc(sweepBounds, startAngle, sweepAngle, false, paint)

        // The ranges overlap, so the first matching branch wins: 0.25 is green and 0.75 is yellow.
        // Values outside 0 to 1 are grey.
        val progressColor = when (progress) {
            in 0f..0.25f -> ContextCompat.getColor(context, R.color.progress_bar_green)
            in 0.25f..0.75f -> ContextCompat.getColor(context, R.color.progress_bar_yellow)
            in 0.75f..1f -> ContextCompat.getColor(context, R.color.progress_bar_red)
            else -> Color.GRAY
        }
        paint.color = progressColor

        canvas.drawArc(sweepBounds, startAngle, progressSweepAngle, false, paint)
    }
}
