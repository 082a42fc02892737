/*
 * Describes one priced offer from the fare endpoint, with its slices, its offer items per
 * passenger, and any discounts or on-hold options.
 */
package com.quanorex.core.services.avm.responses

import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.core.services.avm.responses.entities.fares.FareSlice
import com.quanorex.core.services.orm.responses.entities.DiscountsApplied

/**
 * GetFareResponse reads the first of these for its YQ tax and applied discounts.
 */
class FareOffer(
    val offerId: String,
    val timeLimits: String,
    val price: PriceDTO,
    val priceSpecialDiscount: PriceSpecialDiscountDTO?,
    val slices: List<FareSlice>,
    val offerItems: List<OfferItem>,
    val specialDiscountsApplied: List<SpecialDiscount>?,
    val discountsApplied: DiscountsApplied?,
    val onHoldOptions: List<OnHoldOption>?,
    val flightRatio: String?
)
