/*
 * Models one flight segment of a retrieved booking and converts it into the air-shuttle and
 * fare-extended domain models. The check-in predicates delegate to the SegmentStatus in ckiStatus.
 * The permission helpers and the air-shuttle mapping are built on those predicates. The Flight
 * extensions take a nullable receiver, so a missing flight maps to null instead of failing.
 */
package com.quanorex.core.services.orm.responses.entities.retrieve

import com.quanorex.android.domain.common.entities.availability.AirShuttleModel
import com.quanorex.android.domain.common.entities.availability.FareExtendedDirectModel
import com.quanorex.android.domain.common.entities.common.Aircraft
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.common.net.entities.Status
import com.quanorex.core.services.avm.responses.entities.availability.Airport
import com.quanorex.core.services.avm.responses.entities.availability.Flight
import com.quanorex.core.utils.toLocalDateTimeJava
import org.joda.time.DateTime

class RetrieveSegment(
    val type: String? = null,
    val mmbAllowed: Boolean = false,
    val noShow: Boolean = false,
    val flyNow: Boolean = false,
    val flown: Boolean = false,
    val ckiStatus: SegmentStatus,
    val departure: Airport,
    val arrival: Airport,
    val flight: Flight?,
    val cabin: RetrieveCabin,
    val overnight: Boolean,
    val id: String,
    val duration: Int = 0,
    val waitingTime: Int = 0,
    val departureDateTime: DateTime,
    val arrivalDateTime: DateTime,
    val status: Status?
) {
    /**
     * True when the status code is either of the two listed values; a null status gives false.
     */
    fun hasFlightChange() = status?.code == "TK" || status?.code == "TL"

    fun hasFlightCancellation() = status?.code == "UN"

    fun isUncheckable() = ckiStatus.isUncheckable()

    fun isChecked() = ckiStatus.isChecked()

    fun isCheckable() = ckiStatus.isCheckable()

    /**
     * Exact, case-sensitive comparison, so a null or differently cased type is neither open nor
     * confirmed.
     */
    fun isOpen() = this.type == "OPEN"

    fun isConfirmed() = this.type == "CONFIRMED"

    fun fareCommercialCode() : String? = cabin.fareFamily

    /**
     * Blocked only when isUncheckable is true, whatever isCheckable or isChecked report.
     */
    fun canCheckin(): Boolean = !isUncheckable()

    /**
     * True only when the status is neither uncheckable nor checkable, the same case
     * toAirShuttleSegment maps to CHECKED. canReissueBoardingPasses uses the identical rule.
     */
    fun canChangeSeats(): Boolean = !isUncheckable() && !isCheckable()

    fun canReissueBoardingPasses(): Boolean = !isUncheckable() && !isCheckable()

    /**
     * Any type other than exactly OPEN, including null, becomes CONFIRMED. Missing airport names,
     * country codes and arrival city fields become empty strings, while terminal passes through
     * unchanged.
     */
    fun toAirShuttleSegment(sliceId: String, fare: String) =
        AirShuttleModel.Segment(
            sliceId = sliceId,
            id = id,
            type = if (type == "OPEN") AirShuttleModel.SegmentType.OPEN else AirShuttleModel.SegmentType.CONFIRMED,
            departure = AirShuttleModel.Airport(
                code = departure.code,
                description = departure.name ?: "",
                country = departure.city?.countryCode ?: "",
                terminal = departure.terminal
            ),
            departureDateTime = departureDateTime?.toLocalDateTime()?.toLocalDateTimeJava(),
            arrival = AirShuttleModel.Airport(
                code = arrival.code,
                description = arrival.name ?: "",
                country = arrival.city?.countryCode ?: "",
                terminal = arrival.terminal
            ),
            arrivalCityName = arrival.city?.description ?: "",
            arrivalCityCode = arrival.city?.code ?: "",
            arrivalDateTime = arrivalDateTime?.toLocalDateTime()?.toLocalDateTimeJava(),
            cabin = cabin.bookingClass,
            flyNow = flyNow,
            ckiStatus = when {
                // Uncheckable is tested first, so a status reporting both flags maps to
                // UNCHECKABLE, and one reporting neither maps to CHECKED.
                isUncheckable() -> AirShuttleModel.SegmentStatus.UNCHECKABLE
                isCheckable() -> AirShuttleModel.SegmentStatus.CHECKABLE
                else -> AirShuttleModel.SegmentStatus.CHECKED
            },
            flight = flight.toFlightAirShuttle(),
            fare = fare,
            duration = duration,
            mmbAllowed = mmbAllowed
        )
}

/**
 * The flight number joins operationalDisclosure and marketingFlightNumber, treating nulls as
 * empty. For example, X and 123 give X123, and a missing disclosure gives 123.
 */
fun Flight?.toFlightAirShuttle(): AirShuttleModel.Flight? =
    this?.let {
        AirShuttleModel.Flight(
            flightNumber = (it.operationalDisclosure ?: "") + (it.marketingFlightNumber ?: ""),
            marketingCarrier = Carrier(
                code = it.marketingCarrier?.code ?: "",
                name = it.marketingCarrier?.name ?: ""
            ),
            aircraft = it.aircraft?.description
        )
    }

/**
 * Keeps every carrier and flight-number field separately and turns each missing value into an
 * empty string, so only a null receiver yields null.
 */
fun Flight?.toFlightFareExtended(): FareExtendedDirectModel.Flight? {
    return this?.let {
        FareExtendedDirectModel.Flight(
            aircraft = Aircraft(code = it.aircraft?.code ?: "", description = it.aircraft?.description ?: ""),
            marketingCarrier = Carrier(code = it.marketingCarrier?.code ?: "", name = it.marketingCarrier?.name ?: ""),
            marketingFlightNumber = it.marketingFlightNumber ?: "",
            operationalCarrier = Carrier(code = it.operationalCarrier?.code ?: "", name = it.operationalCarrier?.name ?: ""),
            operationalDisclosure = it.operationalDisclosure ?: "",
            operationalFlightNumber = it.operationalFlightNumber ?: ""
        )
    }

}
