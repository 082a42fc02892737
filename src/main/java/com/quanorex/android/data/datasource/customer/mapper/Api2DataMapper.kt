/*
 * Converts customer flight-booking API models into data-layer models through pure toData extension
 * functions, so the calls can run in any order. FlightInfoDTO.toData is the widest entry point: it
 * maps booking references, order status, flight type and every segment, and each segment in turn
 * maps its carriers, status, check-in status and passengers. Absent optional values become fixed
 * defaults, such as empty strings, false, zero, empty lists or an UNKNOWN constant. Fields that
 * the data models keep nullable, such as terminal, gate or a missing check-in status, pass through
 * as null.
 */
package com.quanorex.android.data.datasource.customer.mapper

import com.quanorex.android.data.datasource.customer.model.AirportFlightInfoApiModel
import com.quanorex.android.data.datasource.customer.model.AirportFlightInfoDataModel
import com.quanorex.android.data.datasource.customer.model.BookingReferenceApiModel
import com.quanorex.android.data.datasource.customer.model.BookingReferenceDataModel
import com.quanorex.android.data.datasource.customer.model.CarrierApiModel
import com.quanorex.android.data.datasource.customer.model.CarrierDataModel
import com.quanorex.android.data.datasource.customer.model.CheckinStatusApiModel
import com.quanorex.android.data.datasource.customer.model.CheckinStatusCodeApiModel
import com.quanorex.android.data.datasource.customer.model.CheckinStatusCodeDataModel
import com.quanorex.android.data.datasource.customer.model.CheckinStatusDataModel
import com.quanorex.android.data.datasource.customer.model.CityApiModel
import com.quanorex.android.data.datasource.customer.model.CityDataModel
import com.quanorex.android.data.datasource.customer.model.FlightInfoDTO
import com.quanorex.android.data.datasource.customer.model.FlightInfoDataModel
import com.quanorex.android.data.datasource.customer.model.FlightStatusCodeDataModel
import com.quanorex.android.data.datasource.customer.model.FlightTypeApiModel
import com.quanorex.android.data.datasource.customer.model.FlightTypeDataModel
import com.quanorex.android.data.datasource.customer.model.OrderStatusApiModel
import com.quanorex.android.data.datasource.customer.model.OrderStatusDataModel
import com.quanorex.android.data.datasource.customer.model.SegmentApiModel
import com.quanorex.android.data.datasource.customer.model.SegmentDataModel
import com.quanorex.android.data.datasource.customer.model.SegmentStatusApiModel
import com.quanorex.android.data.datasource.customer.model.SegmentStatusDataModel

/**
 * A segment with null segmentId, flight numbers, flown and hoursUntilFlight maps to id "", flight
 * numbers "", flown false and hoursUntilFlight 0. A null passenger list becomes an empty list, and
 * a null baggageTrackingInfo sets both baggage flags to false. checkinStatus stays null when it is
 * absent, but status is always turned into a status object.
 */
fun SegmentApiModel.toData() = SegmentDataModel(
  id = segmentId ?: "",
  origin = origin.toData(),
  destination = destination.toData(),
  duration = duration,
  departureDateTime = departureDateTime,
  departureUtcDateTime = departureUtcDateTime,
  arrivalDateTime = arrivalDateTime,
  arrivalUtcDateTime = arrivalUtcDateTime,
  marketingFlightNumber = marketingFlightNumber ?: "",
  marketingCarrier = marketingCarrier.toData(),
  operationalFlightNumber = operationalFlightNumber ?: "",
  operationalCarrier = operationalCarrier.toData(),
  status = status.toData(),
  checkinStatus = checkinStatus?.toData(),
  flown = flown ?: false,
  hoursUntilFlight = hoursUntilFlight ?: 0,
  passengers = passengers?.map { it.toData() }.orEmpty(),
  baggageTrackingInfoAvailable = baggageTrackingInfo?.available ?: false,
  baggageTrackingInfoAvailableTracking = baggageTrackingInfo?.trackingAvailable ?: false
)

/**
 * Copies the passenger fields as they are and converts the seat only when it is present, so a
 * passenger without a seat keeps a null seat.
 */
fun SegmentApiModel.Passenger.toData() = SegmentDataModel.Passenger(
  passengerId = passengerId,
  name = name,
  surname = surname,
  seat = seat?.toDomain()
)

/**
 * The receiver is nullable, so a missing city still produces a CityDataModel, with code,
 * description and countryCode all "".
 */
fun CityApiModel?.toData() =
  CityDataModel(
    code = this?.code ?: "",
    description = this?.description ?: "",
    countryCode = this?.countryCode ?: ""
  )

/**
 * On a null receiver, code and name become "" while terminal, gate, baggage and city stay null.
 * Callers must therefore treat only the last four as optional.
 */
fun AirportFlightInfoApiModel?.toData() =
  AirportFlightInfoDataModel(
    code = this?.code ?: "",
    name = this?.name ?: "",
    terminal = this?.terminal,
    gate = this?.gate,
    baggage = this?.baggage,
    city = this?.city?.toData()
  )

/**
 * The code goes through the enum mapper below, and the message is copied unchanged.
 */
fun CheckinStatusApiModel.toData(): CheckinStatusDataModel =
  CheckinStatusDataModel(
    code = code.toData(),
    message = message
  )

/**
 * Because this when is used as an expression over an enum, it must list every constant. Adding an
 * API constant without a branch here stops the build instead of mapping the value silently.
 */
fun CheckinStatusCodeApiModel.toData() =
  when (this) {
    CheckinStatusCodeApiModel.CHECKED -> CheckinStatusCodeDataModel.CHECKED
    CheckinStatusCodeApiModel.CHECKABLE -> CheckinStatusCodeDataModel.CHECKABLE
    CheckinStatusCodeApiModel.UNCHECKABLE -> CheckinStatusCodeDataModel.UNCHECKABLE
    CheckinStatusCodeApiModel.UNKNOWN -> CheckinStatusCodeDataModel.UNKNOWN
  }

/**
 * A null carrier maps to a CarrierDataModel with an empty code and an empty name rather than to
 * null.
 */
fun CarrierApiModel?.toData() =
  CarrierDataModel(
    code = this?.code ?: "",
    name = this?.name ?: ""
  )

/**
 * Always returns a status object. A null receiver gives a null segmentStatus and the UNKNOWN
 * flight status code.
 */
fun SegmentStatusApiModel?.toData(): SegmentStatusDataModel {
  // The match is exact and case-sensitive, so a null code, a lowercase "a" or any unlisted string
  // falls through to UNKNOWN.
  val flightStatusCode = when (this?.flightStatusCode) {
    "A" -> FlightStatusCodeDataModel.ACTIVE
    "DN" -> FlightStatusCodeDataModel.DATA_SOURCE_NEEDED
    "NO" -> FlightStatusCodeDataModel.NOT_OPERATIONAL
    "L" -> FlightStatusCodeDataModel.LANDED
    "C" -> FlightStatusCodeDataModel.CANCELED
    "D" -> FlightStatusCodeDataModel.DIVERTED
    "R" -> FlightStatusCodeDataModel.REDIRECTED
    "S" -> FlightStatusCodeDataModel.SCHEDULED
    else -> FlightStatusCodeDataModel.UNKNOWN
  }

  // segmentStatus is copied raw, and only the flight status code is normalised.
  return SegmentStatusDataModel(
    segmentStatus = this?.segmentStatus,
    flightStatusCode = flightStatusCode
  )
}

/**
 * Both fields are copied without any defaulting.
 */
fun BookingReferenceApiModel.toData() = BookingReferenceDataModel(
  reference = reference,
  provider = provider
)

/**
 * No null-safe calls are used on the booking reference and segment lists, so these lists must be
 * present. An empty list maps to an empty list.
 */
fun FlightInfoDTO.toData(): FlightInfoDataModel =
  FlightInfoDataModel(
    bookingReferences = bookingReferences.map { it.toData() },
    flightDate = flightDate,
    hoursUntilNextFlight = hoursUntilNextFlight,
    orderStatus = orderStatus.toData(),
    type = type.toData(),
    segments = segments.map { it.toData() },
    timeLimitsOnHold = timeLimitsOnHold,
  )

/**
 * The mapping is one-to-one and exhaustive, so a new API constant needs a matching branch here.
 */
fun FlightTypeApiModel.toData() =
  when (this) {
    FlightTypeApiModel.SHUTTLE -> FlightTypeDataModel.SHUTTLE
    FlightTypeApiModel.REGULAR -> FlightTypeDataModel.REGULAR
    FlightTypeApiModel.UNKNOWN -> FlightTypeDataModel.UNKNOWN
  }

/**
 * The mapping is done branch by branch rather than by constant name, because several API names are
 * spelled differently from their data counterparts.
 */
fun OrderStatusApiModel.toData() = when (this) {
  OrderStatusApiModel.BEFORE_CREATED -> OrderStatusDataModel.BEFORE_CREATED
  OrderStatusApiModel.DELETED -> OrderStatusDataModel.DELETED
  OrderStatusApiModel.CREATED -> OrderStatusDataModel.CREATED
  OrderStatusApiModel.CANCELLED -> OrderStatusDataModel.CANCELLED
  OrderStatusApiModel.ISSUED -> OrderStatusDataModel.ISSUED
  OrderStatusApiModel.ISSUED_WITH_WARNINGS -> OrderStatusDataModel.ISSUED_WITH_WARNINGS
  OrderStatusApiModel.ISSUE_FAILED -> OrderStatusDataModel.ISSUE_FAILED
  OrderStatusApiModel.PAID -> OrderStatusDataModel.PAID
  OrderStatusApiModel.ON_HOLD -> OrderStatusDataModel.ON_HOLD
  OrderStatusApiModel.UNPAID -> OrderStatusDataModel.UNPAID
  OrderStatusApiModel.PNR_NOT_FINISHED -> OrderStatusDataModel.PNR_NOT_FINISHED
  // Here CREATED_ONHOLD becomes CREATED_ON_HOLD, so a name-based lookup such as valueOf would
  // throw for this constant.
  OrderStatusApiModel.CREATED_ONHOLD -> OrderStatusDataModel.CREATED_ON_HOLD
  OrderStatusApiModel.ERROR_CARD_REJECT -> OrderStatusDataModel.ERROR_CARD_REJECT
  OrderStatusApiModel.ERROR_CARD_DENIED -> OrderStatusDataModel.ERROR_CARD_DENIED
  // The API spelling ACCREDITACION maps to ACCREDITATION, and CANCELATION_CHANGES further down
  // likewise becomes CANCELLATION_CHANGES.
  OrderStatusApiModel.ERROR_RESIDENCE_ACCREDITACION_INCOMPLETE ->
    OrderStatusDataModel.ERROR_RESIDENCE_ACCREDITATION_INCOMPLETE
  OrderStatusApiModel.ERROR_PCC -> OrderStatusDataModel.ERROR_PCC
  OrderStatusApiModel.ERROR_HBFF_CARD_DENIED -> OrderStatusDataModel.ERROR_HBFF_CARD_DENIED
  OrderStatusApiModel.ON_HOLD_CONFIRMABLE -> OrderStatusDataModel.ON_HOLD_CONFIRMABLE
  OrderStatusApiModel.FRAUD_ONHOLD -> OrderStatusDataModel.FRAUD_ON_HOLD
  OrderStatusApiModel.ACCEPT_CHANGES_PENDING -> OrderStatusDataModel.ACCEPT_CHANGES_PENDING
  OrderStatusApiModel.UNCONFIRMED_CHANGES -> OrderStatusDataModel.UNCONFIRMED_CHANGES
  OrderStatusApiModel.CANCELATION_CHANGES -> OrderStatusDataModel.CANCELLATION_CHANGES
  OrderStatusApiModel.WAITLIST_CONFIRMED_CHANGES ->
    OrderStatusDataModel.WAITLIST_CONFIRMED_CHANGES
  OrderStatusApiModel.ACCEPT_CHANGES_PENDING_TK ->
    OrderStatusDataModel.ACCEPT_CHANGES_PENDING_TK
  OrderStatusApiModel.ACCEPT_CHANGES_PENDING_MIXED ->
    OrderStatusDataModel.ACCEPT_CHANGES_PENDING_MIXED
  OrderStatusApiModel.UNCONFIRMED_CHANGES_MIXED ->
    OrderStatusDataModel.UNCONFIRMED_CHANGES_MIXED
  OrderStatusApiModel.DISRUPTION_CHANGES_MIXED ->
    OrderStatusDataModel.DISRUPTION_CHANGES_MIXED
  OrderStatusApiModel.UNKNOWN -> OrderStatusDataModel.UNKNOWN
}
