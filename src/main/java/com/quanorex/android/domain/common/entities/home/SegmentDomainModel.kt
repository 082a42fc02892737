/*
 * Holds one flight segment's route, times, carriers, statuses and passengers as an immutable value
 * that both kotlinx serialization and Java serialization can carry.
 */
package com.quanorex.android.domain.common.entities.home

import com.quanorex.android.domain.common.entities.common.Seat
import java.time.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The four LocalDateTime fields are marked Contextual, so kotlinx serialization needs a
 * LocalDateTime serializer registered in the serializers module, or encoding this class fails.
 */
@Serializable
data class SegmentDomainModel(
    val id: String,
    val origin: AirportFlightInfoDomainModel,
    val destination: AirportFlightInfoDomainModel,
    val duration: Long?,
    @Contextual val departureDateTime: LocalDateTime?,
    @Contextual val departureUtcDateTime: LocalDateTime?,
    @Contextual val arrivalDateTime: LocalDateTime?,
    @Contextual val arrivalUtcDateTime: LocalDateTime?,
    val marketingFlightNumber: String,
    val marketingCarrier: CarrierDomainModel,
    val operationalFlightNumber: String,
    val operationalCarrier: CarrierDomainModel,
    val status: SegmentStatusDomainModel,
    val checkinStatus: CheckinStatusDomainModel?,
    val flown: Boolean,
    val hoursUntilFlight: Long,
    val passengers: List<Passenger>,
    val hasBaggageInfoAvailable: Boolean,
    val hasBaggageInfoAvailableTracking: Boolean
) : java.io.Serializable {
    /**
     * Only the operational carrier is checked, not the marketing carrier; lowercasing makes "IB"
     * and "Ib" match "ib".
     */
    fun isOperatedByIberia(): Boolean =
        operationalCarrier.code.lowercase() == "ib"

    /**
     * Also implements java.io.Serializable so the passenger list can be Java-serialized with its
     * segment.
     */
    @Serializable
    data class Passenger(
        val passengerId: String,
        val name: String,
        val surname: String,
        val seat: Seat?
    ) : java.io.Serializable
}
