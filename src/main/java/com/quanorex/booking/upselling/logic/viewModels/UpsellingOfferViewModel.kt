/*
 * Display state for one fare-family card, keeping its source fare family and offer beside
 * formatted name, price, condition rows and priority.
 */
package com.quanorex.booking.upselling.logic.viewModels

import com.quanorex.android.domain.entities.common.Price
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition
import com.quanorex.core.services.avm.responses.entities.availability.Offer

/**
 * Only selected is mutable, so selection can change in place.
 */
class UpsellingOfferViewModel(
    val fareFamily: FareFamilyCondition,
    val displayedOffer: Offer,
    val fareName: String,
    val farePrice: String,
    val price: Price,
    var selected: Boolean,
    val id: Int,
    val fareConditions: List<FareConditionViewModel>,
    val priority: Int,
    val seatsLeft: String = ""
)
