/*
 * One flexibility option with its total, optional percentage and per-passenger prices.
 */
package com.quanorex.core.services.ass.responses.ancillaries

data class FlexibilityAncillaryItem(
    val subtype: String,
    val description: String,
    val status: AncillaryStatus,
    val total: Double,
    val percentage: Double?,
    val passengerPrices: List<PassengerPrice>
) {
    /**
     * subtype stays a String, unchecked against these names.
     */
    enum class FlexibilitySubtype {
        FLIGHT_CHANGE,
        VOUCHER_REFUND,
        FLEXIBILITY_PACK
    }
}
