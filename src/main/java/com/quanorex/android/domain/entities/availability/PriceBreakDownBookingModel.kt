/*
 * Holds the priced details of one booking: segments, cabins, passengers, cash, points and tax
 * totals, detailed taxes keyed by string, per-passenger prices, discounts and fare family
 * conditions. It is Serializable, so Java serialization of an instance succeeds only if every
 * non-null field value is serializable too.
 */
package com.quanorex.android.domain.entities.availability

import com.quanorex.android.domain.entities.common.ContextMetadata
import com.quanorex.android.domain.entities.common.DetailedTaxModel
import com.quanorex.android.domain.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.android.domain.entities.common.Price
import com.quanorex.android.domain.entities.common.PricePrePax
import com.quanorex.android.domain.entities.common.SegmentModel
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.entities.points.PointsEarnedForBooking
import java.io.Serializable

/**
 * Totals, points earned and on-hold price default to null and both flags to false. Callers must
 * supply every list, the map and the metadata. Nothing here ties onHoldPrice to onHold.
 */
data class PriceBreakDownBookingModel(
    val showAviosAndMoneyChangeCard: Boolean = false,
    val segments: List<SegmentModel>,
    val selectedCabinsType : List<String>,
    val passengerList: List<PassengerType>,
    val totalCash: Price? = null,
    val totalPoints: Price? = null,
    val totalTax: Price? = null,
    val taxes: List<Price>,
    val pointsEarnedForBooking: PointsEarnedForBooking? = null,
    val detailedTaxes: Map<String, List<DetailedTaxModel>>,
    val pricePerPax: List<PricePrePax>,
    val discounts: List<FareResponseModel.DiscountModel>,
    val onHold: Boolean = false,
    val onHoldPrice: Price? = null,
    val fareFamilyConditions: List<FareFamilyConditionModel>,
    val contextMetadata: ContextMetadata
) : Serializable
