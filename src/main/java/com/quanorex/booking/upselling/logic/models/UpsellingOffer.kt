package com.quanorex.booking.upselling.logic.models

import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition
import com.quanorex.core.services.avm.responses.entities.availability.Offer

/**
 * Is basically a wrapper for both [FareFamilyCondition] and [Offer] providing a priority field.
 */
class UpsellingOffer(val fareFamilyCondition: FareFamilyCondition,
                     val offer: Offer) {
    /**
     * Computed from fareFamilyCondition on every access and never stored separately.
     */
    val priority get() = fareFamilyCondition.priority
}
