/*
 * Models the reply to the shuttle, fly-now and general availability endpoints, which
 * AvailabilityService all map to this one type.
 */
package com.quanorex.core.services.avm.responses

import com.quanorex.core.services.avm.responses.entities.availability.ContextMetadata
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition
import com.quanorex.core.services.avm.responses.entities.availability.Offer
import com.quanorex.core.services.avm.responses.entities.availability.OriginDestination
import com.quanorex.core.services.avm.responses.entities.availability.Passenger

/**
 * Of its lists, only fareFamilyConditions is declared nullable.
 */
class GetAvailabilityResponse(
    val contextMetadata: ContextMetadata,
    val fareFamilyConditions: List<FareFamilyCondition>?,
    val offers: List<Offer>,
    val originDestinations: List<OriginDestination>,
    val passengers: List<Passenger>,
    val responseId: String,
    val flightRatio: String
)
