/*
 * Collapsible flight header showing the airport codes, a plane icon chosen by slice type, and an
 * arrow for toggling a summary panel. Taps on the main layout go to the Action0 given through
 * setMainViewClickListener. A fast downward fling recognised by detector fires the same listener
 * through performClick.
 */
package com.quanorex.booking.availability.ui.views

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
     * Only onFling is overridden, and it returns the SimpleOnGestureListener default, so
     * recognising a fling does not mark the event as consumed.
     */
    var detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // A fast downward fling acts as a click on the main layout
            if (velocityY >= 1500.0f) {
                // velocityY is in pixels per second and positive when moving down, so upward or
                // slower flings do nothing here.
                binding.mainLayout?.performClick()
            }
            return super.onFling(e1, e2, velocityX, velocityY)
        }

    })

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateAndBind(): ViewFlightInfoBinding = ViewFlightInfoBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: BookingTripInfoViewModel) {
        val binding = binding

        binding.departureAirportCodeView?.text = model.departureAirportCode
        binding.arrivalAirportCodeView?.text = model.arrivalAirportCode

        if (model.type == SliceType.OUTBOUND) {
            binding.planeImageView?.setImageResource(R.drawable.ic_one_way_plane)
        } else {
            binding.planeImageView?.setImageResource(R.drawable.ic_round_trip_plane)
        }

        // The arrow is hidden unless the model asks for a summary. arrowUp keeps the drawable's
        // own orientation; otherwise the drawable is flipped 180 degrees.
        binding.displaySummaryViewIcon?.visibility = if (model.shouldShowSummary) View.VISIBLE else View.GONE
        binding.displaySummaryViewIcon?.rotation = if (model.arrowUp) 0f else 180f
    }


    fun setMainViewClickListener(clickListener: Action0) {
        val binding = binding
        binding.mainLayout?.setOnClickListener { clickListener.call() }
    }

}
