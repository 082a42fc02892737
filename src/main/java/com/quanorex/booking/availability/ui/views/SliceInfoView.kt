/*
 * Lays out one flight slice summary: departure, duration and arrival texts on top, two info texts
 * below, and an optional arrival-date note. Container widths are computed in code from two fixed
 * dp constants. bind stores the model's view sizes, creates DimensionUtils and then sizes the view
 * through setWidth, which takes 10dp off the width and splits the rest across the top and bottom
 * containers. setFinalWidth does the same split without the 10dp reduction.
 */
package com.quanorex.booking.availability.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.quanorex.android.databinding.ViewSliceInfoBinding
import com.quanorex.booking.availability.logic.viewModels.SliceInfoViewModel
import com.quanorex.booking.availability.ui.utils.AvailabilityLayoutHelper
import com.quanorex.core.ui.base.ImpCustomViewGroup
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.core.utils.DimensionUtils

@Deprecated("")
class SliceInfoView : ImpCustomViewGroup<SliceInfoViewModel, ViewSliceInfoBinding> {

    private var adjusted = false

    /**
     * Created in bind. setWidth and both adjust methods dereference it with !!, so bind must run
     * before any width is set.
     */
    private var dimensionUtils: DimensionUtils? = null

    private var viewSizes: AvailabilityLayoutHelper.ViewSizes? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateAndBind(): ViewSliceInfoBinding = ViewSliceInfoBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: SliceInfoViewModel) {
        val binding = binding

        binding.departureTimeView?.text = model.departureTime
        binding.flightDurationView?.text = model.duration
        binding.arrivalTimeView?.text = model.arrivalTime
        binding.bottomInfoText?.text = model.bottomInfoText
        binding.topInfoText?.text = model.topInfoText

        viewSizes = model.viewSizes
        dimensionUtils = DimensionUtils(context)
        setWidth(viewSizes!!.defaultSliceSummaryWidth)


        // A null extraArrivalDateInfo leaves the date view untouched.
        if (model.extraArrivalDateInfo != null) {
            binding.arrivalDateView?.visibility = View.VISIBLE
            binding.arrivalDateView?.text = model.extraArrivalDateInfo
        }


    }

    override fun afterInit() {
        super.afterInit()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    /**
     * Unlike setWidth, this passes the full newWidth to the containers, and calling super.setWidth
     * skips this class's override.
     */
    fun setFinalWidth(newWidth: Int) {
        adjustTopContainers(newWidth)
        adjustBottomContainers(newWidth)
        super.setWidth(newWidth)
    }

    private fun adjustLayout() {

        if (viewSizes == null) {
            return
        }

        val newWidth = width - AndroidUtils.dpToPx(5, context)

        adjustTopContainers(newWidth)
        adjustBottomContainers(newWidth)

    }

    private fun adjustTopContainers(newWidth: Int) {
        val binding = binding
        val sideWidth = dimensionUtils!!.dpToPx(SIDE_WIDTH.toFloat())
        val centerMinWidth = dimensionUtils!!.dpToPx(MIN_CENTER_WIDTH.toFloat())

        AndroidUtils.setWidth(binding.leftContainer, sideWidth.toInt())

        // Worked example, if dpToPx scales by density 2, which makes the side 106px and the center
        // minimum 88px. A newWidth of 400 keeps the right side and gives the center 400 - 212 =
        // 188px. A newWidth of 300 leaves exactly 88px, which is not above the minimum, so the
        // center turns INVISIBLE but keeps its 88px slot.
        if (newWidth > sideWidth * 2) {
            binding.rightContainer?.visibility = View.VISIBLE
            AndroidUtils.setWidth(binding.rightContainer, sideWidth.toInt())
        } else {
            binding.rightContainer?.visibility = View.GONE
        }

        // Both sides are subtracted even when the right container was hidden above.
        val total = newWidth.toFloat() - sideWidth * 2
        if (total > centerMinWidth) {
            binding.centerContainer?.visibility = View.VISIBLE
            AndroidUtils.setWidth(binding.centerContainer, total.toInt())
        } else {
            binding.centerContainer?.visibility = View.INVISIBLE
            AndroidUtils.setWidth(binding.centerContainer, total.toInt())
        }
    }

    override fun setWidth(width: Int) {
        // 10dp is held back from the containers. For example, at density 2 a width of 320 splits
        // 300px among the containers while the view itself stays 320px wide.
        val newWidth = (width - dimensionUtils!!.dpToPx(10f)).toInt()
        adjustTopContainers(newWidth)
        adjustBottomContainers(newWidth)
        super.setWidth(width)
    }

    private fun adjustBottomContainers(newWidth: Int) {
        val binding = binding
        val bottomLeftSize = dimensionUtils!!.dpToPx(SIDE_WIDTH.toFloat())

        // When there is room for two sides, the left container gets one side width and the right
        // gets the rest (for example 300 - 106 = 194px). Otherwise the right container is hidden
        // and the left takes the whole width.
        if (newWidth > bottomLeftSize * 2) {
            binding.bottomRightContainer?.visibility = View.VISIBLE
            binding.bottomLeftContainer?.visibility = View.VISIBLE
            AndroidUtils.setWidth(binding.bottomLeftContainer, bottomLeftSize.toInt())
            AndroidUtils.setWidth(binding.bottomRightContainer, (newWidth - bottomLeftSize.toInt()))
        } else {
            binding.bottomRightContainer?.visibility = View.GONE
            binding.bottomLeftContainer?.visibility = View.VISIBLE
            AndroidUtils.setWidth(binding.bottomLeftContainer, newWidth)
        }
    }

    companion object {
        const val MIN_CENTER_WIDTH = 44
        const val SIDE_WIDTH = 53
    }
}
