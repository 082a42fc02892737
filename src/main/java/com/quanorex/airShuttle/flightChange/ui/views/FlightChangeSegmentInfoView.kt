/*
 * Shows a one-line summary of the flight segment being changed. The airport codes are joined as
 * "origin-destination" and the flight view is made visible on every bind.
 */
package com.quanorex.airShuttle.flightChange.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.airShuttle.common.logic.viewModels.SegmentViewModel
import com.quanorex.android.databinding.ViewFlightChangeSegmentInfoBinding
import com.quanorex.core.ui.views.collection.SimpleItemView

class FlightChangeSegmentInfoView : SimpleItemView<SegmentViewModel, ViewFlightChangeSegmentInfoBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun inflateAndBindView(): ViewFlightChangeSegmentInfoBinding {
        return ViewFlightChangeSegmentInfoBinding
            .inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The codes are concatenated with a hyphen and no spacing. For example, departure MAD and
     * arrival BCN give "MAD-BCN".
     */
    override fun bind(model: SegmentViewModel) {
        with(binding) {
            // Forced visible on each bind, whatever visibility the layout or an earlier state set.
            airShuttleFlightView.visibility = View.VISIBLE
            originDestinationView.text =
                model.info.departureAirportCode + "-" + model.info.arrivalAirportCode
        }
    }
}
