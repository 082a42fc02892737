/*
 * Turns a possibly partial flight payload into a FlightModel with no null fields. Absent carriers
 * and aircraft become blank placeholder objects, and absent flight numbers or disclosure text
 * become empty strings.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.Aircraft
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.core.DomainMappeable

data class FlightDTO(
    val marketingCarrier: CarrierDTO? = null,
    val operationalCarrier: CarrierDTO? = null,
    val marketingFlightNumber: String? = null,
    val operationalDisclosure: String? = null,
    val aircraft: AircraftDTO? = null,
    val operationalFlightNumber: String? = null,
) : DomainMappeable<FlightModel> {

    /**
     * The aircraft is mapped with the operating carrier's code, not the marketing carrier's code,
     * and receives null when no operating carrier was sent.
     */
    override fun toDomain() = FlightModel(
        marketingCarrier = marketingCarrier?.toDomain() ?: Carrier("", ""),
        operationalCarrier = operationalCarrier?.toDomain() ?: Carrier("", ""),
        marketingFlightNumber = marketingFlightNumber.orEmpty(),
        operationalDisclosure = operationalDisclosure.orEmpty(),
        aircraft = aircraft?.toDomain(operationalCarrier?.code) ?: Aircraft("", ""),
        operationalFlightNumber = operationalFlightNumber.orEmpty(),
    )
}
