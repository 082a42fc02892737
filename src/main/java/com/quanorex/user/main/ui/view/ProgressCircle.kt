/*
 * Draws a progress gauge: a fixed 270-degree background track, with a second arc over it whose
 * sweep is current's share of max, plus a "0" label at the lower left and the formatted max at the
 * lower right. bind copies the values from the view model, computes the target sweep and starts an
 * animation, and onDraw paints the animated sweep rather than the target. Paints and positions are
 * lazy values scaled from the view width against a 315-unit design, so they are fixed by the width
 * at first access.
 */
package com.quanorex.user.main.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.user.main.logic.viewmodel.CircularProgressViewModel
import java.text.NumberFormat

class ProgressCircle : View {

    /**
     * angleAnimated is the sweep onDraw paints and the animator moves it; angle is the target
     * sweep that bind sets.
     */
    private var angleAnimated = 0f
    private var angle = 0f
    private var current = 25
    private var max = 100

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context) : super(context)

    fun bind(model: CircularProgressViewModel) {
        current = model.current
        max = model.max
        // Maps current onto the 270-degree track, so current 25 with max 100 gives 25 * 270 / 100
        // = 67.5 degrees.
        angle = current * 270f / max
        playInitialAnimation()
        invalidate()
    }

    /**
     * Width of the formatted max label, which onDraw subtracts from textMaxPosX so the label ends
     * at that point.
     */
    private val textMaxWidth by lazy {
        val bounds = Rect()
        labelMeasurePaint.getTextBounds(getFormattedAmount(max), 0, getFormattedAmount(max).length, bounds)
        bounds.width().toFloat()
    }

    /**
     * Places the labels 75/315 of the width either side of the centre, so a 630-pixel view puts
     * them 150 pixels from the middle.
     */
    private val textMinPosX by lazy {
        width / 2f - width * 75f / 315f
    }

    private val textMaxPosX by lazy {
        width / 2f + width * 75f / 315f
    }

    private val bgPaint by lazy {
        val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bgPaint.color = ContextCompat.getColor(context, R.color.iberia_white_three)
        bgPaint.style = Paint.Style.STROKE
        bgPaint.strokeCap = Paint.Cap.ROUND
        // Both arcs use a stroke 25/315 of the width, so a 630-pixel view gets a 50-pixel stroke.
        bgPaint.strokeWidth = width * 25f / 315f
        bgPaint
    }

    private val progressPaint by lazy {
        val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint.color = ContextCompat.getColor(context, R.color.iberia_light_red)
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.strokeWidth = width * 25f / 315f
        progressPaint
    }

    private val labelPaint by lazy {
        val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        labelPaint.color = ContextCompat.getColor(context, R.color.iberia_medium_gray)
        labelPaint.textSize = width * 32f / 315f
        labelPaint
    }

    private val labelMeasurePaint by lazy {
        val labelMeasurePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        labelMeasurePaint.textSize = width * 32f / 315f
        labelMeasurePaint
    }

    /**
     * Insets the arc bounds by one stroke width on each side so the thick rounded stroke is not
     * clipped at the view edges.
     */
    private val canvasRect by lazy {
        RectF(
            progressPaint.strokeWidth,
            progressPaint.strokeWidth,
            width - progressPaint.strokeWidth,
            height - progressPaint.strokeWidth
        )
    }


    override fun onDraw(canvas: Canvas) {
        // Canvas angles run clockwise from three o'clock, so starting at -225 and sweeping 270
        // goes from lower left over the top to lower right, leaving the gap at the bottom where
        // the labels sit.
        canvas.drawArc(canvasRect, -225f, 270f, false, bgPaint)
        canvas.drawArc(canvasRect, -225f, angleAnimated, false, progressPaint)
        canvas.drawText("0", textMinPosX, canvasRect.bottom - 10, labelPaint)
        canvas.drawText(getFormattedAmount(max), textMaxPosX - textMaxWidth, canvasRect.bottom - 10, labelPaint)
    }

    private fun playInitialAnimation() {
        // The animation runs only while the painted sweep is below the target, and it always
        // starts again from 0 rather than from the current painted value.
        if (angleAnimated < angle) {
            ValueAnimator.ofFloat(0f, angle).apply {
                interpolator = DecelerateInterpolator()
                duration = 1500
                addUpdateListener {
                    angleAnimated = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        }
    }

    /**
     * Formats with the default locale's grouping, so 10000 may appear as "10,000".
     */
    private fun getFormattedAmount(amount: Int): String {
        return NumberFormat.getNumberInstance().format(amount)
    }
}
