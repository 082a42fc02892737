/*
 * Holds the data that the passengers step of booking works from: the fare and flight context,
 * pricing, passenger types, order items, on-hold choices, redemption selection and discounts.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import com.quanorex.android.domain.entities.availability.PriceBreakDownModel
import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.domain.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel
import com.quanorex.android.domain.common.entities.order.OrderRequest
import com.quanorex.android.domain.entities.user.DiscountsDataModel
import kotlin.Pair

/**
 * Every property has a default, so an instance can be built with no arguments. The other lists
 * default to empty, but onHoldOptions defaults to null, which keeps "not provided" distinct from
 * "no options". Being a data class, its equality and copy cover all twelve properties.
 */
data class PassengersScreenModel(
    val isRedemption: Boolean = false,
    val airportsCodes: Pair<String, String>? = null,
    val isRoundTrip: Boolean = false,
    val fareRequest: FareRequest? = null,
    val flightInfo: List<FlightInfo> = emptyList(),
    val priceBreakDownModel: PriceBreakDownModel? = null,
    val passengers: List<PassengerType> = emptyList(),
    val orderOfferItemRequests: List<OrderRequest.OrderOfferItemRequest> = emptyList(),
    val onHoldOptions: List<OnHoldOptionModel>? = null,
    val redemptionSelectedOffer: RedemptionFareResponseModel.RedemptionOptionModel? = null,
    val discountsDataModel: DiscountsDataModel? = null,
    val discountsApplied: List<FareResponseModel.DiscountModel> = emptyList()
)
