/*
 * Lists availability lines as AvailabilityLineView rows and, after the base init, replaces the
 * item animator with a slide-up one.
 */
package com.quanorex.booking.availability.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import com.quanorex.booking.availability.logic.viewModels.AvailabilityLineViewModel
import com.quanorex.core.ui.views.collection.ImpCollectionView
import com.quanorex.core.ui.views.collection.SlideUpItemAnimator

class AvailabilityLinesCollectionView : ImpCollectionView<AvailabilityLineView, AvailabilityLineViewModel> {
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context) : super(context)

    override fun afterInit() {
        super.afterInit()

        // Only the add duration is set here, so newly inserted rows slide up over 500 ms on an
        // accelerate-decelerate curve; other animation timings are left to SlideUpItemAnimator.
        val itemAnimator = SlideUpItemAnimator(AccelerateDecelerateInterpolator())
        itemAnimator.addDuration = 500L
        this.itemAnimator = itemAnimator
    }
}
