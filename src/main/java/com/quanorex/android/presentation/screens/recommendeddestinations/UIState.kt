/*
 * Holds the recommended-destinations screen state: search limits, cities, discount lists, current
 * and initial parameters, status flags, an alert and up to two cheap flights. Derived members sum
 * both flights into one formatted price and turn discount entities into description/code pairs,
 * picking the selected pair by matching its code to the current parameter.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.domain.common.entities.location.City
import com.quanorex.android.domain.common.entities.market.BookingMarketDiscount
import com.quanorex.android.presentation.screens.member.model.PartnerUiModel
import java.math.BigDecimal

data class UIState(
    var maxSearchTime: Int = 0,
    var destinationCities: List<City> = listOf(),
    var residentDiscounts: List<BookingMarketDiscount> = listOf(),
    var largeFamilyDiscounts: List<BookingMarketDiscount> = listOf(),
    var param: Param = Param(),
    var initialParam: Param = Param(),
    var loading: Boolean = false,
    var cheapFlight1: FlightResult? = null,
    var cheapFlight2: FlightResult? = null,
    var showingResults: Boolean = false,
    var booking: Boolean = false,
    var error: Boolean = false,
    var errorMessage: String? = null,
    var alert: RecommendedDestinationViewModel.Alert = RecommendedDestinationViewModel.Alert.None,
    var partnerList: List<PartnerUiModel> = listOf()
) {
    /**
     * A missing flight or amount counts as 0.0, so with only cheapFlight1 at 120.5 the total is
     * 120.5.
     */
    private val totalAmountCheapFlights: Double
        get() = (cheapFlight1?.amount?.total ?: 0.0) + (cheapFlight2?.amount?.total ?: 0.0)

    val totalPriceCheapFlights: String
        get() = CurrencyUtils.getAsString(
            BigDecimal(totalAmountCheapFlights.toString()),
            cheapFlight1?.currency,
            true
        )

    fun getResidentDiscountOptions(): List<Pair<String, String>> {
        return residentDiscounts.map {
            // First holds the description, second the code that the selection lookup compares.
            Pair(
                it.description,
                it.code
            )
        }
    }

    fun getSelectedResidentDiscountOption(): Pair<String, String>? {
        // Null when no code equals param.residentDiscount; on duplicate codes the first match
        // wins.
        return getResidentDiscountOptions().firstOrNull { it.second == param.residentDiscount }
    }

    fun getLargeFamilyDiscountOptions(): List<Pair<String, String>> {
        return largeFamilyDiscounts.map {
            Pair(
                it.description,
                it.code
            )
        }
    }

    fun getSelectedLargeFamilyDiscountOption(): Pair<String, String>? {
        return getLargeFamilyDiscountOptions().firstOrNull { it.second == param.largeFamilyDiscount }
    }
}
