/*
 * Carries everything a booking price breakdown shows in one immutable value: flight segments,
 * cabins and passengers, cash, points and tax totals, per-passenger prices, discounts, on-hold and
 * converted-currency prices, fare conditions and context metadata. It holds no logic, and its
 * equality, hashing and copy come from the constructor properties.
 */
package com.quanorex.android.domain.common.entities.pricebreakdown

import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.DetailedTaxModel
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.PricePrePax
import com.quanorex.android.domain.common.entities.common.SegmentModel
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.payment.PaymentPrice
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import java.io.Serializable

/**
 * The nullable totals and prices default to null and the two flags to false, so callers may leave
 * them out. Entries in pricePerPax and fareFamilyConditions, and values in detailedTaxes, may be
 * null. Java serialization works only if every type it references is serializable as well.
 */
@Deprecated("Use PriceBreakDownUiModel -> PriceBreakdownContent on core_ui.components.pricebreakdown")
data class PriceBreakDownBookingModel(
    val showAviosAndMoneyChangeCard: Boolean = false,
    val segments: List<SegmentModel>,
    val selectedCabinsType: List<String>,
    val passengerList: List<PassengerType>,
    val totalCash: Price? = null,
    val totalPoints: Price? = null,
    val totalTax: Price? = null,
    val taxes: List<Price>,
    val pointsEarnedForBooking: PointsEarnedForBooking? = null,
    val detailedTaxes: Map<String, List<DetailedTaxModel>?>,
    val pricePerPax: List<PricePrePax?>,
    val discounts: List<FareResponseModel.DiscountModel>,
    val onHold: Boolean = false,
    val onHoldPrice: Price? = null,
    val dccMyCurrencyPrice: PaymentPrice? = null,
    val fareFamilyConditions: List<FareFamilyConditionModel?>,
    val contextMetadata: ContextMetadata
) : Serializable
