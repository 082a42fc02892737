/*
 * Header row that shows the departure and arrival codes, a plane icon for the trip type and an
 * optional arrow, all bound from a trip info model. Clicks on the main layout go to the listener
 * set through setMainViewClickListener. A fast fling seen by the gesture detector reaches that
 * same listener through performClick.
 */
package com.quanorex.booking.summary.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ViewFlightInfoBinding
import com.quanorex.booking.common.logic.BookingTripInfoViewModel
import com.quanorex.booking.summary.logic.models.SliceType
import com.quanorex.core.ui.base.ImpCustomViewGroup
import rx.functions.Action0

class FlightInfoHeaderView : ImpCustomViewGroup<BookingTripInfoViewModel, ViewFlightInfoBinding> {

    /**
     * The fling threshold is in pixels per second, and a positive Y velocity means the finger
     * moved down the screen.
     */
    var detector: GestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // A fast downward fling acts as a click on the main layout
            if (velocityY >= 1500F) {
                binding.mainLayout.performClick()
            }
            // SimpleOnGestureListener returns false from onFling, so the fling is reported as not
            // consumed.
            return super.onFling(e1, e2, velocityX, velocityY)
        }
    })

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateAndBind(): ViewFlightInfoBinding {
        return ViewFlightInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: BookingTripInfoViewModel) {

        binding.run {

            departureAirportCodeView.text = model.departureAirportCode
            arrivalAirportCodeView.text = model.arrivalAirportCode
            // Only OUTBOUND gets the one-way icon; every other slice type shows the round-trip
            // icon.
            if (model.type == SliceType.OUTBOUND) {
                planeImageView.setImageResource(R.drawable.ic_one_way_plane)
            } else {
                planeImageView.setImageResource(R.drawable.ic_round_trip_plane)
            }
            displaySummaryViewIcon.visibility = if (model.shouldShowSummary) View.VISIBLE else View.GONE

            displaySummaryViewIcon.rotation = if (model.arrowUp) 0f else 180f
        }
    }

    /**
     * Setting a listener replaces any earlier one on the main layout, and the fling handler
     * reaches this same callback through performClick.
     */
    fun setMainViewClickListener(clickListener: Action0) {
        binding.mainLayout.setOnClickListener { clickListener.call() }
    }
}
