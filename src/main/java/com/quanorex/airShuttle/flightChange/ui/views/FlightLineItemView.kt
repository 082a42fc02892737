/*
 * Row view for one flight option. It fills the departure time, arrival time and remaining-seats
 * text from FlightLineViewModel, shows the operator logo, and dims rows the model marks as not
 * enabled.
 */
package com.quanorex.airShuttle.flightChange.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.airShuttle.flightChange.logic.viewModels.FlightLineViewModel
import com.quanorex.android.databinding.ItemViewFlightLineBinding
import com.quanorex.core.ui.base.ImpItemView

class FlightLineItemView : ImpItemView<FlightLineViewModel, ItemViewFlightLineBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun inflateAndBindView(): ItemViewFlightLineBinding {
        return ItemViewFlightLineBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: FlightLineViewModel) {
        with(binding) {
            departureTimeView.text = model.departureTime
            arrivalTimeView.text = model.arrivalTime
            remainingSeatsView.text = model.remainingSeatsLabel
            companyLogoView.visibility = View.VISIBLE
            // operatedByLogo is used as a drawable resource id, so it must be a valid resource.
            companyLogoView.setImageResource(model.operatedByLogo)
            // Disabled rows are drawn at half opacity, for example 0.5f when isEnabled is false.
            // This only changes appearance; no click handling is changed here.
            binding.root.alpha = if (model.isEnabled) 1.0f else 0.5f
        }
    }
}
