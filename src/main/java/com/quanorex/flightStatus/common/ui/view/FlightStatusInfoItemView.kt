/*
 * Binds one flight row of a flight-status list to its inflated layout. bind copies the codes,
 * times, flight number, status and their colors from the model into the views, and stores the
 * flight id. The container click listener set by setOnItemClick reads that id only at click time,
 * so it can be set before or after bind. The layout's arrival-code colors are cached on the first
 * bind, so a reused row that once showed a diverted flight can go back to them.
 */
package com.quanorex.flightStatus.common.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewFlightStatusInfoBinding
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.flightStatus.common.logic.viewmodel.FlightStatusInfoItemViewModel

class FlightStatusInfoItemView(context: Context) : SimpleItemView<FlightStatusInfoItemViewModel, ItemViewFlightStatusInfoBinding>(context) {
    override fun inflateAndBindView(): ItemViewFlightStatusInfoBinding {
        // Passing attachToParent true adds the inflated layout to this view, so no separate
        // addView is needed.
        return ItemViewFlightStatusInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Null until the first bind, then replaced on every bind, so a click reports whichever flight
     * the row shows now.
     */
    private var flightId: String? = null

    /** Arrival code colors from the layout, taken on the first bind before any status color. */
    private var defaultArrivalCodeColors: ColorStateList? = null

    override fun bind(model: FlightStatusInfoItemViewModel) {
        binding.apply {
            this@FlightStatusInfoItemView.flightId = model.flightId
            // A null dayHeader hides the header, and any other value shows it.
            itemViewFlightStatusInfoDayHeader.visibility = if (model.dayHeader == null) View.GONE else View.VISIBLE
            itemViewFlightStatusInfoContainer.visibility = View.VISIBLE
            itemViewFlightStatusInfoDayHeader.update(model.dayHeader)
            itemViewFlightStatusInfoDepartureCode.update(model.departureCode)
            // The color fields hold color resource ids that ContextCompat resolves, and a null one
            // throws here through !!.
            itemViewFlightStatusInfoDepartureTime.setTextColor(ContextCompat.getColor(context, model.departureTimeColor!!))
            itemViewFlightStatusInfoArrivalCode.update(model.arrivalCode)
            itemViewFlightStatusInfoArrivalTime.setTextColor(ContextCompat.getColor(context, model.arrivalTimeColor!!))
            // A non-empty shared flight number replaces both the logo, with a fixed drawable, and
            // the number. A null or empty one falls back to companyIcon and flightNumber.
            if (!model.sharedFlightNumber.isNullOrEmpty()) {
                itemViewFlightStatusInfoCompanyLogo.setImageResource(R.drawable.ic_company_ib)
                itemViewFlightStatusInfoFlightNumber.update(model.sharedFlightNumber)
            } else {
                itemViewFlightStatusInfoCompanyLogo.setImageResource(model.companyIcon!!)
                itemViewFlightStatusInfoFlightNumber.update(model.flightNumber)
            }

            // Times are hidden while the status is still loading
            if (model.status != context.getString(R.string.label_loading)) {
                itemViewFlightStatusInfoDepartureTime.update(model.departureTime)
                itemViewFlightStatusInfoArrivalTime.update(model.arrivalTime)
            } else {
                itemViewFlightStatusInfoDepartureTime.update("")
                itemViewFlightStatusInfoArrivalTime.update("")
            }
            itemViewFlightStatusInfoFlightStatus.update(model.status)
            itemViewFlightStatusInfoFlightStatus.setTextColor(ContextCompat.getColor(context, model.statusColor!!))

            // Read only once, because later binds may already have painted the arrival code in a
            // status color, and reading textColors then would cache that color instead of the
            // layout's.
            val arrivalCodeColors = defaultArrivalCodeColors ?: itemViewFlightStatusInfoArrivalCode.textColors.also { defaultArrivalCodeColors = it }
            // The status is matched against localized strings, so the check follows the text of
            // the current locale.
            if (model.status == context.getString(R.string.label_diverted)) {
                itemViewFlightStatusInfoArrivalCode.setTextColor(ContextCompat.getColor(context, model.statusColor!!))

            } else {
                itemViewFlightStatusInfoArrivalCode.setTextColor(arrivalCodeColors)
            }

            itemViewFlightStatusInfoFlagMMB.visibility = if (model.showMMBIcon) View.VISIBLE else View.GONE

        }

    }


    fun setOnItemClick(onItemClick: ((id: String?) -> Unit)) {
        binding.itemViewFlightStatusInfoContainer.setOnClickListener {
            onItemClick(flightId)
        }
    }

}
