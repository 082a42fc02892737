/*
 * Models the fare endpoint's reply and adds shortcuts that all read the first offer.
 */
package com.quanorex.core.services.avm.responses

import com.quanorex.core.services.avm.responses.entities.availability.ContextMetadata
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition
import com.quanorex.core.services.avm.responses.entities.availability.Passenger
import com.quanorex.core.services.avm.responses.entities.fares.Advice
import com.quanorex.core.services.orm.responses.entities.DiscountsApplied

class GetFareResponse(
    val responseId: String,
    val offers: List<FareOffer>,
    val contextMetadata: ContextMetadata,
    val passengers: List<Passenger>,
    val fareFamilyConditions: List<FareFamilyCondition>?,
    val advices: List<Advice> = emptyList()
) {
    /**
     * Throws NoSuchElementException when offers is empty, and so do yq and discountsApplied.
     */
    val firstOffer: FareOffer get() = offers.first()
    /**
     * Takes the first YQ tax across the first offer's items rather than a sum, so taxes [YR 5.0]
     * and [YQ 12.0, YQ 3.0] give 12.0, and no YQ gives null.
     */
    val yq: Double? get() = firstOffer.offerItems.flatMap { it.detailedTaxes }.find { it.code == "YQ" }?.amount
    val discountsApplied: DiscountsApplied? get() = firstOffer.discountsApplied
}
