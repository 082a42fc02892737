/*
 * Turns a map item's price for one passenger into display text or a Double. The passenger's price
 * code comes from MapItem and is looked up by code in the SeatPriceInfo price list. A missing
 * item, no matching price or a zero amount gives the localized free label or 0.0. Otherwise the
 * amount is formatted with the info's currency, or converted to a Double.
 */
package com.quanorex.checkin.models.seatMap

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.utils.CurrencyUtils
import java.math.BigDecimal
import javax.inject.Inject

class SeatMapPricer @Inject constructor(
    private val localizationUtils: LocalizationUtils,
    private val currencyUtils: CurrencyUtils
) {
    fun getPriceForSeat(mapItem: MapItem?, passengerId: String?, seatMapPriceInfo: SeatPriceInfo): String {
        if (mapItem == null) {
            return localizationUtils.get(R.string.label_free)
        }

        // The !! throws on a null passengerId, whereas the Double form returns 0.0.
        val seatPriceCode = mapItem.getSeatPriceCodeForPassengerWithId(passengerId!!)
        val seatPriceOptional = seatMapPriceInfo.seatPrices.firstOrNull { it.seatPriceCode == seatPriceCode }
        if (seatPriceOptional == null) {
            return localizationUtils.get(R.string.label_free)
        }
        // Uses compareTo rather than equals, so 0 and 0.00 both count as zero.
        if (seatPriceOptional.amount.compareTo(BigDecimal.ZERO) == 0) {
            return localizationUtils.get(R.string.label_free)
        }
        return currencyUtils.getAsString(
            seatPriceOptional.amount,
            seatMapPriceInfo.currency
        )
    }

    public fun getPriceForSeatDouble(mapItem: MapItem?, passengerId: String?, seatMapPriceInfo: SeatPriceInfo?): Double {
        if (mapItem == null || passengerId == null || seatMapPriceInfo == null) {
            return 0.0
        }

        val seatPriceCode = mapItem.getSeatPriceCodeForPassengerWithId(passengerId)
        val seatPriceOptional = seatMapPriceInfo.seatPrices.firstOrNull { it.seatPriceCode == seatPriceCode }
        if (seatPriceOptional == null) {
            return 0.0
        }
        if (seatPriceOptional.amount.compareTo(BigDecimal.ZERO) == 0) {
            return 0.0
        }
        return seatPriceOptional.amount.toDouble()
    }
}
