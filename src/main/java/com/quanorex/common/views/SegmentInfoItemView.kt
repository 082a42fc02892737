/*
 * Fills one flight segment row with its date, flight number, both airports, times, and operating
 * company with logo. Callers use bind, which first touches the lazily inflated layout.
 */
package com.quanorex.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.quanorex.android.databinding.ItemViewSegmentInfoBinding
import com.quanorex.common.viewModels.SegmentInfoViewModel

class SegmentInfoItemView : LinearLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inflation happens on first access, so the row's children are added when bind or another
     * caller first reads binding, not in the constructor.
     */
    val binding by lazy {
        ItemViewSegmentInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(viewModel: SegmentInfoViewModel) {
        binding.run {
            flightDate.text = viewModel.flightDate
            flightNumber.text = viewModel.flightNumber
            arrivalAirportCode.text = viewModel.arrivalAirportCode
            arrivalAirportCity.text = viewModel.arrivalAirportCity
            departureAirportCode.text = viewModel.departureAirportCode
            departureAirportCity.text = viewModel.departureAirportCity
            departureTime.text = viewModel.departureTime
            arrivalTime.text = viewModel.arrivalTime
            companyLogo.setImageResource(viewModel.companyLogo)
            company.update(viewModel.company)

            // Times are hidden when null or empty; the other fields are shown as given.
            departureTime.visibility = if (!viewModel.departureTime.isNullOrEmpty()) View.VISIBLE else View.GONE
            arrivalTime.visibility = if (!viewModel.arrivalTime.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }


}
