/*
 * Displays a flight's date, its departure and arrival airport codes, and its times. The view
 * overrides inflateAndBindView to inflate its layout into itself, and setInfo copies five strings
 * from FlightInfoViewModel into the bound text views.
 */
package com.quanorex.checkin.seat.seatmap.ui.views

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

   override fun inflateAndBindView(): ViewSeatMapFlightInfoBinding {
      // attachToParent is true, so the inflated layout becomes a child of this view.
      val binding = ViewSeatMapFlightInfoBinding.inflate(LayoutInflater.from(context), this, true)
      return binding
   }

   fun setInfo(flightInfoViewModel: FlightInfoViewModel) {
      binding.flightDate.text = flightInfoViewModel.flightDate
      binding.fromAirportCode.text = flightInfoViewModel.departureAirportCode
      binding.toAirportCode.text = flightInfoViewModel.arrivalAirportCode
      binding.departureTime.text = flightInfoViewModel.departureTime
      binding.arrivalTime.text = flightInfoViewModel.arrivalTime
   }
}
