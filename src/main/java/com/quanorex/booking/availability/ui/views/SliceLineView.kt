/*
 * Draws the line between departure and arrival with up to three stop-over dots, chosen from the
 * model's stopsNumber. bind keeps the model, hides all the dots and then shows the ones that match
 * the stop count. fullSlide hides them all when the parent's center gets too narrow, and onSlide
 * shows the matching ones again from the stored model.
 */
package com.quanorex.booking.availability.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewSliceLineBinding
import com.quanorex.booking.availability.logic.viewModels.SliceInfoViewModel
import com.quanorex.core.ui.base.ImpCustomViewGroup
import com.quanorex.core.utils.DimensionUtils

class SliceLineView : ImpCustomViewGroup<SliceInfoViewModel, ViewSliceLineBinding> {
    private var model: SliceInfoViewModel? = null
    private lateinit var dimensionUtils: DimensionUtils

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun inflateAndBind(): ViewSliceLineBinding {
        return ViewSliceLineBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: SliceInfoViewModel) {
        this.model = model

        dimensionUtils = DimensionUtils(context)

        // Hiding first matters because showRequiredStopOverDots only turns dots on, so a rebind
        // with fewer stops would otherwise keep the old dots.
        fullSlide()

        showRequiredStopOverDots(model)

    }

    fun fullSlide(){
        with(binding) {
            firstStopOverView.visibility = INVISIBLE
            secondStopOverView.visibility = INVISIBLE
            thirdStopOverView.visibility = INVISIBLE

        }
    }

    fun onSlide(){
        // Does nothing before bind, since the model is still null then.
        showRequiredStopOverDots(model)
    }

    private  fun showRequiredStopOverDots(model: SliceInfoViewModel?) {
        with(binding) {
            if (model == null){
                return
            }
            // One stop shows the middle dot, two show the outer pair and three show all of them;
            // zero or any other count leaves every dot as it is.
            when (model.stopsNumber) {
                0 -> {

                }
                1 -> {
                    secondStopOverView.visibility = VISIBLE
                }
                2 -> {
                    firstStopOverView.visibility = VISIBLE
                    thirdStopOverView.visibility = VISIBLE
                }
                3 -> {
                    firstStopOverView.visibility = VISIBLE
                    secondStopOverView.visibility = VISIBLE
                    thirdStopOverView.visibility = VISIBLE
                }
            }
        }
    }




}
