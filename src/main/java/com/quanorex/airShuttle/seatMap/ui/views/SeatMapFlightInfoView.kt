/*
 * Displays the seat map's flight header: the date, the departure and arrival airport codes, and
 * the two times, all copied as text from a FlightInfoViewModel. inflateAndBindView supplies the
 * binding that setInfo later reads through binding. Each setInfo call overwrites all five text
 * views, and the view keeps no copy of the model.
 */
package com.quanorex.airShuttle.seatMap.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.quanorex.android.databinding.ViewSeatMapFlightInfoBinding
import com.quanorex.checkin.ui.viewModels.FlightInfoViewModel
import com.quanorex.core.ui.views.CustomViewGroup

class SeatMapFlightInfoView : CustomViewGroup<ViewSeatMapFlightInfoBinding> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inflates with attachToParent set to true, so the layout becomes this view's child and the
     * returned binding refers to it.
     */
    override fun inflateAndBindView(): ViewSeatMapFlightInfoBinding {
        return ViewSeatMapFlightInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setInfo(flightInfoViewModel: FlightInfoViewModel) {
        binding.apply {
            flightDate.text = flightInfoViewModel.flightDate
            fromAirportCode.text = flightInfoViewModel.departureAirportCode
            toAirportCode.text = flightInfoViewModel.arrivalAirportCode
            departureTime.text = flightInfoViewModel.departureTime
            arrivalTime.text = flightInfoViewModel.arrivalTime
        }
    }
}
