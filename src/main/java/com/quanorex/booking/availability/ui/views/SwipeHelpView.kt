/*
 * Shows a swipe hint: a shimmering container with an image and a label that fade out once the
 * swipe is complete and come back when a new swipe moves far enough.
 */
package com.quanorex.booking.availability.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewSwipeHelpBinding
import com.quanorex.booking.availability.ui.utils.AvailabilityLayoutHelper
import com.quanorex.core.ui.base.ImpCustomViewGroup

class SwipeHelpView : ImpCustomViewGroup<AvailabilityLayoutHelper.ViewSizes, ViewSwipeHelpBinding> {
    private var model: AvailabilityLayoutHelper.ViewSizes? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun inflateAndBind(): ViewSwipeHelpBinding {
        return ViewSwipeHelpBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: AvailabilityLayoutHelper.ViewSizes) {
        with(binding) {
            this@SwipeHelpView.model = model
            // The container is dimmed to 0.6 opacity and starts shimmering as soon as the sizes
            // are bound.
            shimmerContainer.alpha = 0.6f
            shimmerContainer.startShimmer()
        }
    }

    fun onFullySwiped(){
        with(binding) {
            swipeHelpImage.animate().alpha(0F).start()
            swipeHelpLabel.animate().alpha(0F).start()
        }
    }

    /**
     * Only distances above 10 restore full opacity; 10 or less leaves the current alpha, so a
     * faded hint stays hidden for small moves.
     */
    fun onSwiping(distance: Float){
        with(binding) {
            if (distance > 10f){
                swipeHelpImage.alpha = 1F
                swipeHelpLabel.alpha = 1F
            }

        }
    }

}
