/*
 * Shows one flight slice as a row of departure and arrival times and airport codes around a center
 * area that holds the duration text, an info text and a SliceLineView, and shrinks that center as
 * the row's width changes. bind fills the texts and sets the starting width from the model's view
 * sizes. setWidth resizes the center pieces and shows them again once there is room, while
 * setFinalWidth hides them when space runs short and calls the stored swipe listener at the
 * minimum width. bind must run before either width method, since both read viewSizes with !! and
 * setWidth uses dimensionUtils.
 */
package com.quanorex.booking.availability.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewSliceInfoV2Binding
import com.quanorex.booking.availability.logic.viewModels.SliceInfoViewModel
import com.quanorex.booking.availability.ui.utils.AvailabilityLayoutHelper
import com.quanorex.core.ui.base.ImpCustomViewGroup
import com.quanorex.core.utils.DimensionUtils
import rx.functions.Action0
import kotlin.math.roundToInt

class SliceInfoViewV2 : ImpCustomViewGroup<SliceInfoViewModel, ViewSliceInfoV2Binding> {
    private var model: SliceInfoViewModel? = null
    /**
     * Width taken by the fixed side columns; subtracting it from the view width gives the width
     * left for the center.
     */
    private var sidesWidthInPixels: Float = 0F
    /**
     * Threshold for the center: setWidth shows the texts only when the center is wider than this,
     * and setFinalWidth hides them only when it is narrower, so a center exactly this wide leaves
     * visibility as it was.
     */
    private var minCenterWidthInPixels: Float = 0F
    private var viewSizes: AvailabilityLayoutHelper.ViewSizes? = null
    private lateinit var dimensionUtils: DimensionUtils
    private var onFullySwipedListener: Action0? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun inflateAndBind(): ViewSliceInfoV2Binding {
        return ViewSliceInfoV2Binding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: SliceInfoViewModel) {
        with(binding) {
            this@SliceInfoViewV2.model = model
            bottomInfoText.setText(model.bottomInfoText)
            viewSizes = model.viewSizes
            // Created before setWidth is called below, because setWidth reads this lateinit field
            // to size the line view.
            dimensionUtils = DimensionUtils(context)

            sidesWidthInPixels = dimensionUtils.dpToPx(86F)
            minCenterWidthInPixels = dimensionUtils.dpToPx(70F)

            setWidth(viewSizes!!.defaultSliceSummaryWidth)

            departureTimeView.setText(model.departureTime)
            departureAirportCodeView.setText(model.departureAirportCode)
            arrivalAirportCodeView.setText(model.arrivalAirportCode)
            arrivalTimeView.setText(model.arrivalTime)

            centerTopTextView.setText(model.duration)
            centerBottomTextView.setText(model.topInfoText)

            sliceLineView.bind(model)

            // INVISIBLE rather than GONE keeps the date's space in the layout whether or not a
            // date is shown.
            if (model.extraArrivalDateInfo != null) {
                arrivalDateView.visibility = VISIBLE
                arrivalDateView.setText(model.extraArrivalDateInfo)
            } else {
                arrivalDateView.visibility = INVISIBLE
            }
        }
    }

    override fun afterInit() {
        super.afterInit()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    /**
     * Example with sides at 86 px and a minimum center of 70 px: newWidth 150 leaves a center of
     * 64, so the dots and center texts are hidden. The listener is called only when newWidth
     * equals minSliceSummaryWidth exactly.
     */
    fun setFinalWidth(newWidth: Int) {
        with(binding) {

            // Center area too narrow: hide the stop-over dots and the center texts
            if ((newWidth - sidesWidthInPixels).toInt() < minCenterWidthInPixels) {
                sliceLineView.fullSlide()
                centerTopTextView.visibility = INVISIBLE
                centerBottomTextView.visibility = INVISIBLE
            }
            if (newWidth == viewSizes!!.minSliceSummaryWidth) {
                onFullySwiped()
            }
        }
    }

    /**
     * Stores the callback and replaces any earlier one; passing null stops the calls.
     */
    fun onFullySwiped(onFullySwipedListener: Action0?) {
        this.onFullySwipedListener = onFullySwipedListener
    }

    private fun onFullySwiped() {
        onFullySwipedListener?.call()
    }

    override fun setWidth(width: Int) {
        with(binding) {
            // Skips all work when the width is unchanged, so repeated calls with the same value do
            // not show the dots again.
            if (getWidth() == width) {
                return
            }
            (width - sidesWidthInPixels).toInt().also {
                centerTopTextView.setWidth(it)
                centerBottomTextView.setWidth(it)
                // The line gets the center width minus the dpToPx(15F) value, so it is narrower
                // than the center texts.
                sliceLineView.setWidth((it - dimensionUtils.dpToPx(15F)).toInt())

                if (it.toFloat() > minCenterWidthInPixels){
                    centerTopTextView.visibility = VISIBLE
                    centerBottomTextView.visibility = VISIBLE
                    sliceLineView.onSlide()
                }

            }

            super.setWidth(width)

        }
    }


}
