package com.quanorex.android.data.datasource.customer.mapper

import com.quanorex.android.data.datasource.customer.model.AirportFlightInfoDataModel
import com.quanorex.android.data.datasource.customer.model.BookingReferenceDataModel
import com.quanorex.android.data.datasource.customer.model.CarrierDataModel
import com.quanorex.android.data.datasource.customer.model.CheckinStatusCodeDataModel
import com.quanorex.android.data.datasource.customer.model.CheckinStatusDataModel
import com.quanorex.android.data.datasource.customer.model.CityDataModel
import com.quanorex.android.data.datasource.customer.model.FlightInfoDataModel
import com.quanorex.android.data.datasource.customer.model.FlightStatusCodeDataModel
import com.quanorex.android.data.datasource.customer.model.FlightTypeDataModel
import com.quanorex.android.data.datasource.customer.model.OrderStatusDataModel
import com.quanorex.android.data.datasource.customer.model.SegmentDataModel
import com.quanorex.android.data.datasource.customer.model.SegmentStatusDataModel
import com.quanorex.android.domain.common.entities.home.AirportFlightInfoDomainModel
import com.quanorex.android.domain.common.entities.home.BookingReferenceDomainModel
import com.quanorex.android.domain.common.entities.home.CarrierDomainModel
import com.quanorex.android.domain.common.entities.home.CheckinStatusCodeDomainModel
import com.quanorex.android.domain.common.entities.home.CheckinStatusDomainModel
import com.quanorex.android.domain.common.entities.home.CityDomainModel
import com.quanorex.android.domain.common.entities.home.FlightInfoDomainModel
import com.quanorex.android.domain.common.entities.home.FlightStatusCodeDomainModel
import com.quanorex.android.domain.common.entities.home.FlightTypeDomainModel
import com.quanorex.android.domain.common.entities.home.OrderStatusDomainModel
import com.quanorex.android.domain.common.entities.home.SegmentDomainModel
import com.quanorex.android.domain.common.entities.home.SegmentStatusDomainModel

/**
 * Lists are converted with map, so order is kept and an empty list gives an empty list.
 * flightDate, hoursUntilNextFlight and timeLimitsOnHold are copied without conversion or checks.
 */
internal fun FlightInfoDataModel.toDomain(): FlightInfoDomainModel = FlightInfoDomainModel(
    bookingReferences = bookingReferences.map { it.toDomain() },
    flightDate = flightDate,
    hoursUntilNextFlight = hoursUntilNextFlight,
    orderStatus = orderStatus.toDomain(),
    type = type.toDomain(),
    segments = segments.map { it.toDomain() },
    timeLimitsOnHold = this.timeLimitsOnHold
)


/**
 * Copies reference and provider exactly as they are, with no trimming or validation.
 */
internal fun BookingReferenceDataModel.toDomain(): BookingReferenceDomainModel =
    BookingReferenceDomainModel(
        reference = this.reference,
        provider = this.provider
    )

/**
 * Each data constant maps to the domain constant of the same name. The when has no else branch, so
 * as an expression it compiles only while every data constant is listed. Adding a constant to
 * OrderStatusDataModel breaks compilation here and in toApi until a branch is added.
 */
internal fun OrderStatusDataModel.toDomain(): OrderStatusDomainModel =
    when (this) {
        OrderStatusDataModel.BEFORE_CREATED -> OrderStatusDomainModel.BEFORE_CREATED
        OrderStatusDataModel.CREATED -> OrderStatusDomainModel.CREATED
        OrderStatusDataModel.CANCELLED -> OrderStatusDomainModel.CANCELLED
        OrderStatusDataModel.ISSUED -> OrderStatusDomainModel.ISSUED
        OrderStatusDataModel.ISSUED_WITH_WARNINGS -> OrderStatusDomainModel.ISSUED_WITH_WARNINGS
        OrderStatusDataModel.ISSUE_FAILED -> OrderStatusDomainModel.ISSUE_FAILED
        OrderStatusDataModel.PAID -> OrderStatusDomainModel.PAID
        OrderStatusDataModel.ON_HOLD -> OrderStatusDomainModel.ON_HOLD
        OrderStatusDataModel.UNPAID -> OrderStatusDomainModel.UNPAID
        OrderStatusDataModel.PNR_NOT_FINISHED -> OrderStatusDomainModel.PNR_NOT_FINISHED
        OrderStatusDataModel.CREATED_ON_HOLD -> OrderStatusDomainModel.CREATED_ON_HOLD
        OrderStatusDataModel.ERROR_CARD_REJECT -> OrderStatusDomainModel.ERROR_CARD_REJECT
        OrderStatusDataModel.ERROR_CARD_DENIED -> OrderStatusDomainModel.ERROR_CARD_DENIED
        OrderStatusDataModel.ERROR_RESIDENCE_ACCREDITATION_INCOMPLETE -> OrderStatusDomainModel.ERROR_RESIDENCE_ACCREDITATION_INCOMPLETE
        OrderStatusDataModel.ERROR_PCC -> OrderStatusDomainModel.ERROR_PCC
        OrderStatusDataModel.ERROR_HBFF_CARD_DENIED -> OrderStatusDomainModel.ERROR_HBFF_CARD_DENIED
        OrderStatusDataModel.ON_HOLD_CONFIRMABLE -> OrderStatusDomainModel.ON_HOLD_CONFIRMABLE
        OrderStatusDataModel.FRAUD_ON_HOLD -> OrderStatusDomainModel.FRAUD_ON_HOLD
        OrderStatusDataModel.ACCEPT_CHANGES_PENDING -> OrderStatusDomainModel.ACCEPT_CHANGES_PENDING
        OrderStatusDataModel.UNCONFIRMED_CHANGES -> OrderStatusDomainModel.UNCONFIRMED_CHANGES
        OrderStatusDataModel.CANCELLATION_CHANGES -> OrderStatusDomainModel.CANCELLATION_CHANGES
        OrderStatusDataModel.WAITLIST_CONFIRMED_CHANGES -> OrderStatusDomainModel.WAITLIST_CONFIRMED_CHANGES
        OrderStatusDataModel.ACCEPT_CHANGES_PENDING_TK -> OrderStatusDomainModel.ACCEPT_CHANGES_PENDING_TK
        OrderStatusDataModel.ACCEPT_CHANGES_PENDING_MIXED -> OrderStatusDomainModel.ACCEPT_CHANGES_PENDING_MIXED
        OrderStatusDataModel.UNCONFIRMED_CHANGES_MIXED -> OrderStatusDomainModel.UNCONFIRMED_CHANGES_MIXED
        OrderStatusDataModel.DISRUPTION_CHANGES_MIXED -> OrderStatusDomainModel.DISRUPTION_CHANGES_MIXED
        OrderStatusDataModel.DELETED -> OrderStatusDomainModel.DELETED
        // UNKNOWN is carried across as its own constant; no default replaces it.
        OrderStatusDataModel.UNKNOWN -> OrderStatusDomainModel.UNKNOWN
    }

/**
 * Uses the same exhaustive name-for-name pattern as the order status converter, over the three
 * constants SHUTTLE, REGULAR and UNKNOWN.
 */
internal fun FlightTypeDataModel.toDomain(): FlightTypeDomainModel =
    when (this) {
        FlightTypeDataModel.SHUTTLE -> FlightTypeDomainModel.SHUTTLE
        FlightTypeDataModel.REGULAR -> FlightTypeDomainModel.REGULAR
        FlightTypeDataModel.UNKNOWN -> FlightTypeDomainModel.UNKNOWN
    }

internal fun SegmentDataModel.toDomain(): SegmentDomainModel =
    SegmentDomainModel(
        id = this.id,
        origin = this.origin.toDomain(),
        destination = this.destination.toDomain(),
        duration = this.duration,
        departureDateTime = this.departureDateTime,
        departureUtcDateTime = this.departureUtcDateTime,
        arrivalDateTime = this.arrivalDateTime,
        arrivalUtcDateTime = this.arrivalUtcDateTime,
        marketingFlightNumber = this.marketingFlightNumber,
        marketingCarrier = this.marketingCarrier.toDomain(),
        operationalFlightNumber = this.operationalFlightNumber,
        operationalCarrier = this.operationalCarrier.toDomain(),
        status = this.status.toDomain(),
        checkinStatus = this.checkinStatus?.toDomain(),
        flown = flown,
        hoursUntilFlight = this.hoursUntilFlight,
        passengers = this.passengers.map { it.toDomain() },
        hasBaggageInfoAvailable = this.baggageTrackingInfoAvailable,
        hasBaggageInfoAvailableTracking = this.baggageTrackingInfoAvailableTracking
    )

/**
 * Plain one-to-one copy of code, description and countryCode.
 */
internal fun CityDataModel.toDomain(): CityDomainModel = CityDomainModel(
    code = this.code,
    description = this.description,
    countryCode = this.countryCode
)

/**
 * Copies code and name with no lookup or normalisation.
 */
internal fun CarrierDataModel.toDomain(): CarrierDomainModel =
    CarrierDomainModel(
        code = this.code,
        name = this.name
    )

/**
 * Terminal, gate and baggage are copied unchanged. The city is converted only when non-null, so a
 * missing city stays null instead of failing.
 */
internal fun AirportFlightInfoDataModel.toDomain(): AirportFlightInfoDomainModel =
    AirportFlightInfoDomainModel(
        code = this.code,
        name = this.name,
        terminal = this.terminal,
        gate = this.gate,
        baggage = this.baggage,
        city = this.city?.toDomain()
    )

/**
 * Keeps the raw segmentStatus value and translates only flightStatusCode, so the domain model
 * carries both.
 */
internal fun SegmentStatusDataModel.toDomain(): SegmentStatusDomainModel =
    SegmentStatusDomainModel(
        segmentStatus = this.segmentStatus,
        flightStatusCode = this.flightStatusCode.toDomain()
    )

/**
 * Exhaustive mapping with nine branches, each to the same-named domain constant. A new data
 * constant will not compile until it gets a branch here.
 */
internal fun FlightStatusCodeDataModel.toDomain(): FlightStatusCodeDomainModel =
    when (this) {
        FlightStatusCodeDataModel.ACTIVE -> FlightStatusCodeDomainModel.ACTIVE
        FlightStatusCodeDataModel.CANCELED -> FlightStatusCodeDomainModel.CANCELED
        FlightStatusCodeDataModel.DIVERTED -> FlightStatusCodeDomainModel.DIVERTED
        FlightStatusCodeDataModel.DATA_SOURCE_NEEDED -> FlightStatusCodeDomainModel.DATA_SOURCE_NEEDED
        FlightStatusCodeDataModel.LANDED -> FlightStatusCodeDomainModel.LANDED
        FlightStatusCodeDataModel.NOT_OPERATIONAL -> FlightStatusCodeDomainModel.NOT_OPERATIONAL
        FlightStatusCodeDataModel.REDIRECTED -> FlightStatusCodeDomainModel.REDIRECTED
        FlightStatusCodeDataModel.SCHEDULED -> FlightStatusCodeDomainModel.SCHEDULED
        FlightStatusCodeDataModel.UNKNOWN -> FlightStatusCodeDomainModel.UNKNOWN
    }

/**
 * Translates the code through the check-in code converter below and keeps message unchanged.
 */
internal fun CheckinStatusDataModel.toDomain(): CheckinStatusDomainModel =
    CheckinStatusDomainModel(
        code = this.code.toDomain(),
        message = this.message
    )

/**
 * Exhaustively maps CHECKED, CHECKABLE, UNCHECKABLE and UNKNOWN to the same-named domain
 * constants.
 */
internal fun CheckinStatusCodeDataModel.toDomain(): CheckinStatusCodeDomainModel =
    when (this) {
        CheckinStatusCodeDataModel.CHECKED -> CheckinStatusCodeDomainModel.CHECKED
        CheckinStatusCodeDataModel.CHECKABLE -> CheckinStatusCodeDomainModel.CHECKABLE
        CheckinStatusCodeDataModel.UNCHECKABLE -> CheckinStatusCodeDomainModel.UNCHECKABLE
        CheckinStatusCodeDataModel.UNKNOWN -> CheckinStatusCodeDomainModel.UNKNOWN
    }

/**
 * This is the only converter here that fills gaps. A null passengerId, name or surname becomes an
 * empty string, while seat is passed through with no default. For example, a passenger with a null
 * name and a given surname keeps the surname and gets an empty name.
 */
internal fun SegmentDataModel.Passenger.toDomain(): SegmentDomainModel.Passenger {
    return SegmentDomainModel.Passenger(
        passengerId = this.passengerId ?: "",
        name = this.name ?: "",
        surname = this.surname ?: "",
        seat = this.seat
    )
}
