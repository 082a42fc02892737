/*
 * Shows a labelled circular progress item whose number counts up with a decelerating animation
 * when it is bound to a higher value. bind stores the target in current, passes the model to the
 * background view, and then starts or skips the animation. currentAnimated keeps the last number
 * shown between binds.
 */
package com.quanorex.user.main.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import com.quanorex.android.databinding.ViewCircularProgressBinding
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.user.main.logic.viewmodel.CircularProgressViewModel
import java.text.NumberFormat

class CircularProgressView : SimpleItemView<CircularProgressViewModel, ViewCircularProgressBinding> {

    /**
     * Target value, which bind overwrites before every animation.
     */
    var current = 25
    /**
     * Last value written to the label. It also changes on every animation frame, so a bind during
     * a running animation compares against the frame value.
     */
    var currentAnimated = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun inflateAndBindView(): ViewCircularProgressBinding {
        return ViewCircularProgressBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: CircularProgressViewModel) = with(binding) {
        current = model.current
        circleProgressLabel.update(model.label)
        circleProgressLabelCurrent.update(getFormattedAmount(currentAnimated))
        circleProgressViewBackground.bind(model)
        playInitialAnimation()
    }

    // Counts the label up from 0 to the current value
    private fun playInitialAnimation() = with(binding) {
        // Animates only when the new current is above what was last shown. An equal or lower
        // current is shown directly, without animation.
        if (currentAnimated < current) {
            // Counts from 0, not from the previous value: a view showing 40 that is bound to 60
            // runs from 0 to 60.
            val animator = ValueAnimator.ofInt(0, current)
            animator.interpolator = DecelerateInterpolator()
            animator.duration = 1500
            animator.addUpdateListener {
                currentAnimated = it.animatedValue as Int
                circleProgressLabelCurrent.update(getFormattedAmount(currentAnimated))
            }
            animator.start()
        } else {
            currentAnimated = current
            circleProgressLabelCurrent.update(getFormattedAmount(currentAnimated))
        }
    }

    private fun getFormattedAmount(amount: Int): String {
        // Uses the default locale's grouping, so 12345 becomes 12,345 under an English locale.
        return NumberFormat.getNumberInstance().format(amount)
    }

}
