/*
 * Holds one flight search result, with its fare turned into display text on demand through
 * CurrencyUtils.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.RoundingPolicy

data class FlightResult(
    var date: String,
    var passengerCount: String,
    var departureTime: String,
    var departureCityCode: String,
    var arrivalTime: String,
    var arrivalCityCode: String,
    var duration: Int,
    var stopovers: Int,
    var amount: Price,
    var classType: String,
    var carriers: List<Carrier>,
    private var roundingPolicy: RoundingPolicy?
) {
    /**
     * Recomputed on each read from amount.total, amount.currency and the private roundingPolicy,
     * so a later change to amount shows at once; a null currency throws here.
     */
    val price: String
        get() = CurrencyUtils.getRoundedAsString(
            amount.total,
            amount.currency!!,
            roundingPolicy
        )
    /**
     * Also throws when amount has no currency.
     */
    val currency: Currency
        get() = amount.currency!!
}
