/*
 * Fills a flight summary row with the date and the departure and arrival airport codes and cities.
 * Two bind overloads write the same five views, one from a CheckinSegmentViewModel and one from a
 * TripViewModel.
 */
package com.quanorex.checkin.ui.itemViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.quanorex.android.databinding.ItemViewFlightInfoBinding
import com.quanorex.checkin.common.logic.viewModels.CheckinSegmentViewModel
import com.quanorex.checkin.ui.viewModels.TripViewModel
import com.quanorex.core.ui.base.ImpCustomViewGroup

class FlightInfoItemView : ImpCustomViewGroup<CheckinSegmentViewModel, ItemViewFlightInfoBinding>
{
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context) : super(context)

    override fun inflateAndBind(): ItemViewFlightInfoBinding
    {
        // Attaches the inflated layout to this view group, so the binding's views become its
        // children.
        return ItemViewFlightInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: CheckinSegmentViewModel)
    {
        with(binding)
        {
            flightDate.text = model.flightDate
            fromAirportCode.text = model.departureAirportCode
            fromAirportCity.text = model.departureAirportCity
            toAirportCode.text = model.arrivalAirportCode
            toAirportCity.text = model.arrivalAirportCity
        }
    }

    fun bind(model: TripViewModel)
    {
        binding.apply {
            flightDate.text = model.flightDate
            fromAirportCode.text = model.departureAirportCode
            // For a TripViewModel the city views receive the airport names, whereas the segment
            // model supplies city fields.
            fromAirportCity.text = model.departureAirportName
            toAirportCode.text = model.arrivalAirportCode
            toAirportCity.text = model.arrivalAirportName
        }
    }
}
