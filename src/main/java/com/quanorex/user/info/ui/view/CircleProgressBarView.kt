/*
 * Draws a progress ring in onDraw using two paints: a full background circle and a round-capped
 * arc whose sweep is angleAnimated. bind converts the model's current and max into a target angle.
 * It then animates from the sweep currently on screen to that target over 1.5 seconds with
 * deceleration, so a second bind continues from where the arc already is.
 */
package com.quanorex.user.info.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.user.main.logic.viewmodel.CircularProgressViewModel

/**
 * A full ring with an arc for current out of max, drawn from the top. A negative current sweeps
 * counter-clockwise.
 */
class CircleProgressBarView : View {

    /**
     * The sweep actually drawn. Each animation frame moves it toward angle.
     */
    private var angleAnimated = 0f
    private var angle = 0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun bind(model: CircularProgressViewModel) {
        // Degrees are current times 360 divided by max, so 3 of 4 gives 270. A max of 0 gives 0
        // instead of dividing by zero, and a current above max gives more than 360, which drawArc
        // shows as a full circle.
        angle = if (model.max != 0) model.current * 360f / model.max else 0f
        playInitialAnimation()
        invalidate()
    }

    private val strokeWidth: Float
        get() = minOf(width, height) * 10f / 100f

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.iberia_white_three)
        style = Paint.Style.STROKE
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.iberia_light_red)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = strokeWidth
        bgPaint.strokeWidth = stroke
        progressPaint.strokeWidth = stroke
        // A square centred in the view, inset by the stroke so the ring is not clipped.
        val size = minOf(width, height).toFloat()
        // For 80×120 with stroke 8: size is 80, left is 4 and top is 24, giving a rect from 4,24
        // to 76,96, so the stroke's outer edge touches the centred square.
        val left = (width - size) / 2f + stroke / 2f
        val top = (height - size) / 2f + stroke / 2f
        rect.set(left, top, left + size - stroke, top + size - stroke)
        canvas.drawArc(rect, 0f, 360f, false, bgPaint)
        // drawArc measures 0° at three o'clock, so -90 starts the arc at twelve o'clock, and a
        // positive sweep runs clockwise.
        canvas.drawArc(rect, -90f, angleAnimated, false, progressPaint)
    }

    private fun playInitialAnimation() {
        // Starting from angleAnimated rather than 0 continues the animation from the arc already
        // shown.
        ValueAnimator.ofFloat(angleAnimated, angle).apply {
            interpolator = DecelerateInterpolator()
            duration = 1500
            addUpdateListener {
                // Invalidating on every frame redraws the arc with the interpolated sweep.
                angleAnimated = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }
}
