/*
 * Both the add and remove animations run through the item view's property animator on scaleY
 * alone. They use the base animator's durations and per-holder start delays and the interpolator
 * passed to the constructor.
 */
package com.quanorex.core.ui.views.collection

import android.view.animation.Interpolator
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.recyclerview.animators.BaseItemAnimator

/**
 * Items grow in from zero height and shrink back to it on removal; only the vertical scale is
 * animated.
 */
class ScaleYAnimator(interpolator: Interpolator) : BaseItemAnimator() {

    init {
        // Stored on the base animator, so both animate methods read it back from there.
        this.interpolator = interpolator
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate()
            .scaleY(0f)
            .setDuration(removeDuration)
            .setInterpolator(interpolator)
            .setListener(DefaultRemoveAnimatorListener(holder))
            .setStartDelay(getRemoveDelay(holder))
            .start()
    }

    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        // Without this zero start the add animation toward 1f would have nothing to grow from, and
        // the item would show at full size at once.
        holder.itemView.scaleY = 0f
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate()
            .scaleY(1f)
            .setDuration(addDuration)
            .setInterpolator(interpolator)
            .setListener(DefaultAddAnimatorListener(holder))
            .setStartDelay(getAddDelay(holder))
            .start()
    }
}
