/*
 * Builds the seat map legend from a GetSeatMapResponse: a bracketed price label for each of five
 * seat types, plus a plane label.
 */
package com.quanorex.checkin.seat.seatmap.logic.viewModels.factories

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.checkin.models.Aircraft
import com.quanorex.checkin.models.seatMap.LegendPrice
import com.quanorex.checkin.models.seatMap.SeatPriceInfo
import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapLegendViewModel
import com.quanorex.core.services.cism.responses.GetSeatMapResponse
import com.quanorex.core.utils.CurrencyUtils

import java.math.BigDecimal

import javax.inject.Inject

class SeatMapLegendViewModelBuilder @Inject constructor(
    private val localizationUtils: LocalizationUtils,
    private val currencyUtils: CurrencyUtils
) {

    fun build(
        seatMapResponse: GetSeatMapResponse,
        shouldShowLegend: Boolean
    ): SeatMapLegendViewModel =
        build(
            seatPriceInfo = seatMapResponse.seatPriceInfo,
            aircraft = seatMapResponse.aircraft,
            shouldShowLegend = shouldShowLegend
        )

    private fun build(
        seatPriceInfo: SeatPriceInfo,
        aircraft: Aircraft?,
        shouldShowLegend: Boolean
    ): SeatMapLegendViewModel {
        val normalPriceRange = seatPriceInfo.getFrom(LegendPrice.NORMAL)
        val emergencyPriceRange = seatPriceInfo.getFrom(LegendPrice.EMERGENCY)
        val comfortPriceRange = seatPriceInfo.getFrom(LegendPrice.COMFORT_SEAT)
        val promoPriceRange = seatPriceInfo.getFrom(LegendPrice.PROMO)
        val upfrontPriceRange = seatPriceInfo.getFrom(LegendPrice.UPFRONT)
        // With no aircraft the model part is empty, which leaves the localized label followed by a
        // trailing space.
        val plane = "${localizationUtils.get(R.string.label_plane)} ${aircraft?.model ?: ""}"
        return SeatMapLegendViewModel(
            normalPriceRange,
            emergencyPriceRange,
            comfortPriceRange,
            promoPriceRange,
            upfrontPriceRange,
            plane,
            shouldShowLegend
        )
    }

    private fun SeatPriceInfo.getFrom(seatType: String): String {
        // Only the first legend price of the given type is used; when there is none, the label is
        // an empty string.
        val legendPrice = legendPrices.firstOrNull { it.type == seatType }
        return if (legendPrice != null) {
            // A range whose from and to are equal and zero, such as 0 to 0, gives the free label.
            // Any other range, such as 5 to 20 or 0 to 10, shows the from label with from
            // formatted in the info's currency, so 0 to 10 reads as "from" a zero amount. from
            // must be non-null for any matching entry, since both branches dereference it with !!.
            if (legendPrice.from == legendPrice.to
                && legendPrice.from!!.compareTo(BigDecimal.ZERO) == 0
            ) {
                "(${localizationUtils.get(R.string.label_free)})"
            } else {
                "(${localizationUtils.get(R.string.label_from)} ${currencyUtils
                    .getAsString(legendPrice.from!!, currency)
                })"
            }
        } else {
            ""
        }
    }
}
