/*
 * Turns a seat map response into the legend view model: a price label for each of five legend seat
 * types, an aircraft label and the legend visibility flag. The public build unpacks the response's
 * price info and aircraft for the private build, which calls getFrom once per LegendPrice type
 * against the same price info and currency.
 */
package com.quanorex.airShuttle.seatMap.viewModels.factories

import com.quanorex.airShuttle.seatMap.viewModels.SeatMapLegendViewModel
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.checkin.models.Aircraft
import com.quanorex.checkin.models.seatMap.LegendPrice
import com.quanorex.checkin.models.seatMap.SeatPriceInfo
import com.quanorex.core.services.cism.responses.GetSeatMapResponse
import com.quanorex.core.utils.CurrencyUtils
import java.math.BigDecimal
import javax.inject.Inject

class SeatMapLegendViewModelBuilder @Inject constructor(private val localizationUtils: LocalizationUtils, private val currencyUtils: CurrencyUtils){

    fun build(seatMapResponse: GetSeatMapResponse, shouldShowLegend: Boolean) =
            build(seatMapResponse.seatPriceInfo, seatMapResponse.aircraft, shouldShowLegend)

    /**
     * A null aircraft yields the plane label followed by a trailing space and nothing else.
     */
    private fun build(seatPriceInfo: SeatPriceInfo, aircraft: Aircraft?, shouldShowLegend: Boolean) =
            SeatMapLegendViewModel(
                    normalSeatPriceText = getFrom(seatPriceInfo, LegendPrice.NORMAL),
                    emergencySeatPriceText = getFrom(seatPriceInfo, LegendPrice.EMERGENCY),
                    comfortSeatPriceText = getFrom(seatPriceInfo, LegendPrice.COMFORT_SEAT),
                    promoSeatPriceText = getFrom(seatPriceInfo, LegendPrice.PROMO),
                    upfrontSeatPriceText = getFrom(seatPriceInfo, LegendPrice.UPFRONT),
                    aircraftModel = localizationUtils.get(R.string.label_plane) + " " + (aircraft?.model ?: ""),
                    shouldShowLegend = shouldShowLegend
            )

    /**
     * Uses the first legend price whose type matches seatType; with no match the label is an empty
     * string.
     */
    private fun getFrom(seatPriceInfo: SeatPriceInfo, seatType: String) =
            seatPriceInfo.legendPrices.find { it.type == seatType }
                    ?.let {
                        // compareTo, unlike equals, treats 0 and 0.00 as equal, so a zero range at
                        // any scale reads as free; a range from 5 to 20 instead reads as the from
                        // label plus 5 formatted in the price info currency, inside parentheses.
                        if (it.from == it.to && it.from!!.compareTo(BigDecimal.ZERO) == 0) {
                            "(${localizationUtils.get(R.string.label_free)})"
                        } else {
                            "(${localizationUtils.get(R.string.label_from)} " +
                                    "${currencyUtils.getAsString(it.from!!, seatPriceInfo.currency)})"
                        }
                    }
                    ?: ""

}
