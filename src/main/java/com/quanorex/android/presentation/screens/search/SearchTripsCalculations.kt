/*
 * Turns imported order and check-in data into the models and strings that the search-trips screen
 * passes on: an air-shuttle check-in model, an air-shuttle review model, a payment bridge that
 * confirms an on-hold booking, a booking text to share and a share link. Each public method is a
 * mapping that reads only its arguments, so the methods can be called in any order.
 * buildAirShuttleModel sends each order segment through toAirShuttleSegment, which uses
 * toFlightAirShuttle for the flight part. Text templates come from LocalizationUtils, and their
 * double-brace placeholders are filled by plain string replacement.
 */
package com.quanorex.android.presentation.screens.search

import com.quanorex.android.common.utils.DateExtension
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.utils.toSelectedFormat
import com.quanorex.android.common.common.navigation.model.SearchTripsFlow
import com.quanorex.android.domain.entities.availability.AirShuttleCKIModel
import com.quanorex.android.domain.common.entities.availability.AirShuttleModel
import com.quanorex.android.domain.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.entities.order.ImportOrderModel
import com.quanorex.android.domain.entities.order.Order
import com.quanorex.android.domain.entities.payment.PaymentFlow
import com.quanorex.android.domain.entities.user.User
import com.quanorex.android.presentation.R
import android.net.Uri

import javax.inject.Singleton

/**
 * The class has no fields, so one instance can serve every caller without shared state.
 */
@Singleton
class SearchTripsCalculations {

    /**
     * Method used to build a AirShuttleCKIModel to go to AirShuttle review.
     */
    fun buildAirShuttleCKIModel(checkInInfoModel: CheckInInfoModel): AirShuttleCKIModel {
        // first throws NoSuchElementException when no segment is both open and fly-now available,
        // and only the first match in list order is used.
        return checkInInfoModel.airShuttleSegments.first {
            it.isOpen() && it.isFlyNowAvailable()
        }.let {
            // The check-in id fills the first two arguments and the chosen segment id fills the
            // last two.
            AirShuttleCKIModel(
                checkInInfoModel.checkinId,
                checkInInfoModel.checkinId,
                it.departure.airport.code,
                it.arrival.airport.code,
                it.cabinClass.type,
                it.id,
                it.id
            )
        }
    }

    /**
     * Method used to build a PaymentDataBridge to confirm an on-hold booking.
     */
    fun buildPaymentDataBridge(
        importOrder: ImportOrderModel,
        userInfo: User?
    ): PaymentDataBridge {
        // The user counts as a passenger when any passenger's name and surname match the user's
        // name and firstSurname, ignoring case; a null user matches only a passenger whose name
        // and surname are null too.
        val isUserPassenger = importOrder.passengers.any {
            it.personalInfoModel.name.equals(
                userInfo?.name,
                ignoreCase = true
            )
                    && it.personalInfoModel.surname.equals(
                userInfo?.firstSurname,
                ignoreCase = true
            )
        }
        // A missing primary contact gives an empty email. Departure comes from the first segment
        // of the first slice and arrival from that slice's last segment, so first() throws if
        // there are no slices or no segments. isRoundTrip is true for two or more slices. In the
        // passengers map, a duplicate id keeps the last passenger.
        return PaymentDataBridge(
            importOrder.flowId,
            importOrder.order.orderItems.map { it.orderItemId },
            PaymentDataBridge.ContactInfo(
                importOrder.order.primaryContactInfo?.email ?: "",
                name = null,
                surname = null,
                phonePrefix = when {
                    // The prefix comes from the user only when the user is a passenger; otherwise,
                    // or when it is null, it becomes an empty string.
                    isUserPassenger -> userInfo?.phonePrefix
                    else -> null
                }.orEmpty(),
                phoneNum = when {
                    // When the user is not a passenger, the number falls back to the order's
                    // primary contact phone; a null in either branch becomes an empty string.
                    isUserPassenger -> userInfo?.phoneNum
                    else -> importOrder.order.primaryContactInfo?.phone
                }.orEmpty(),
                secondSurname = null
            ),
            country = importOrder.contextMetadata.country,
            departure = importOrder.order.slices.first().segments.first().departure.code.orEmpty(),
            arrival = importOrder.order.slices.first().segments.last().arrival.code.orEmpty(),
            isRoundTrip = importOrder.order.slices.size > 1,
            flowType = "MMB",
            paymentFlow = PaymentFlow.ConfirmOnHold(importOrder.flowId),
            onHoldOption = null,
            partnerDiscount = null,
            isLargeFamilyDiscountSelected = false,
            avios = userInfo?.avios,
            passengers = importOrder.passengers.associate { it.id to it.completeName },
            isFreeOnHold = false
        )
    }

    /**
     * Method used to share booking.
     */
    fun createTextToShare(
        importOrder: ImportOrderModel,
        localizationUtils: LocalizationUtils
    ): String {

        // replace substitutes every occurrence of each placeholder, so a template may use the same
        // placeholder more than once.
        return localizationUtils.get(
            R.string.label_share_template_booking
        )
            .replace("{{locator}}", importOrder.locator)
            .replace("{{departureCode}}", importOrder.departureCode)
            .replace("{{departureCity}}", importOrder.departureCity)
            .replace("{{arrivalCity}}", importOrder.arrivalCity)
            .replace("{{arrivalCode}}", importOrder.arrivalCode)
            .run {
                // A null arrival date removes the placeholder instead of leaving the raw braces in
                // the shared text; the departure date below works the same way.
                importOrder.arrivalDate?.let {
                    replace(
                        "{{arrivalDate}}",
                        it.toSelectedFormat(DateExtension.DateTimeFormat.DAY_MONTH_HOUR_MINUTE)
                    )
                } ?: replace("{{arrivalDate}}", "")
            }
            .run {
                importOrder.departureDate?.let {
                    replace(
                        "{{departureDate}}",
                        it.toSelectedFormat(DateExtension.DateTimeFormat.DAY_MONTH_HOUR_MINUTE)
                    )
                } ?: replace("{{departureDate}}", "")
            }
    }

    /**
     * Method used to build a AirShuttleModel to go to AirShuttle review.
     */
    fun buildAirShuttleModel(
        importOrderModel: ImportOrderModel,
        locator: String,
        surname: String
    ): AirShuttleModel {
        // Segments from all air-shuttle slices are flattened in slice order, and each keeps its
        // slice id. The fare name comes from the condition whose commercialCode equals the
        // segment's fare family, or else from the first condition. For example, with conditions A
        // and B, family B gives B's name and an unknown family C gives A's name. first() throws
        // when a segment exists but the condition list is empty.
        val segments: MutableList<AirShuttleModel.Segment> = importOrderModel.airShuttleSlices
            .map { slice ->
                slice.segments.map { segment ->
                    importOrderModel.fareFamilyConditions.firstOrNull {
                        it.commercialCode == segment.cabinModel.fareFamily
                    }.let { fareCodeCondition ->
                        toAirShuttleSegment(
                            sliceId = slice.id,
                            fare = (fareCodeCondition
                                ?: importOrderModel.fareFamilyConditions.first()).commercialName,
                            segment = segment
                        )
                    }
                }
            }.flatten().toMutableList()
        return AirShuttleModel(
            flowId = importOrderModel.flowId,
            orderId = importOrderModel.orderId,
            locator = locator,
            surname = surname,
            segments = segments,
            passenger = importOrderModel.passengers.map {
                // valueOf maps the passenger type by enum name and throws IllegalArgumentException
                // if PassengerType has no constant with that name.
                AirShuttleModel.Passenger(
                    id = it.id,
                    fullName = it.completeName,
                    type = com.quanorex.android.domain.common.entities.common.PassengerType.valueOf(it.passengerType.name),
                    ckiStatus = it.ckiStatus
                )
            }
        )
    }

    /**
     * Each airport's description repeats its terminal value, and missing codes, terminals and city
     * texts become empty strings.
     */
    private fun toAirShuttleSegment(
        sliceId: String,
        fare: String,
        segment: Order.Segment
    ): AirShuttleModel.Segment =
        AirShuttleModel.Segment(
            sliceId = sliceId,
            id = segment.id,
            type = if (segment.type.name == "OPEN") {
                // Only a type whose name is exactly "OPEN" becomes OPEN; every other type becomes
                // CONFIRMED.
                AirShuttleModel.SegmentType.OPEN
            } else {
                AirShuttleModel.SegmentType.CONFIRMED
            },
            departure = AirShuttleModel.Airport(
                code = segment.departure.code.orEmpty(),
                terminal = segment.departure.terminal.orEmpty(),
                country = segment.departure.city.countryCode,
                description = segment.departure.terminal.orEmpty()
            ),
            departureDateTime = segment.departureTime,
            arrival = AirShuttleModel.Airport(
                code = segment.arrival.code.orEmpty(),
                terminal = segment.arrival.terminal.orEmpty(),
                country = segment.arrival.city.countryCode,
                description = segment.arrival.terminal.orEmpty()
            ),
            arrivalCityName = segment.arrival.city.description.orEmpty(),
            arrivalCityCode = segment.arrival.city.code.orEmpty(),
            arrivalDateTime = segment.arrivalTime,
            cabin = segment.cabinModel.bookingClass,
            flyNow = segment.flyNow,
            ckiStatus = when {
                // Uncheckable takes priority when both flags are set, and a null status or a
                // status with neither flag set becomes CHECKED.
                segment.ckiStatus?.isUncheckable == true ->
                    AirShuttleModel.SegmentStatus.UNCHECKABLE
                segment.ckiStatus?.isCheckable == true ->
                    AirShuttleModel.SegmentStatus.CHECKABLE
                else -> AirShuttleModel.SegmentStatus.CHECKED
            },
            flight = toFlightAirShuttle(segment.flight),
            duration = segment.duration,
            fare = fare,
            mmbAllowed = segment.mmbAllowed
        )

    /**
     * A null flight gives a null Flight. The flight number is operationalDisclosure followed
     * directly by marketingFlightNumber.
     */
    private fun toFlightAirShuttle(flightModel: FlightModel?): AirShuttleModel.Flight? =
        flightModel?.let {
            AirShuttleModel.Flight(
                flightNumber = flightModel.operationalDisclosure.plus(
                    flightModel.marketingFlightNumber
                ),
                marketingCarrier = Carrier(
                    code = flightModel.marketingCarrier.code,
                    name = flightModel.marketingCarrier.name
                ),
                aircraft = flightModel.aircraft.description
            )
        }

    /**
     * Only the CHECKIN flow gets the check-in link; a null or any other flow gets the MMB link.
     * Locator and surname are URL encoded before they are inserted.
     */
    fun getShareLink(
        flow: SearchTripsFlow?,
        locator: String,
        surname: String,
        localizationUtils: LocalizationUtils
    ): String =
        if (flow == SearchTripsFlow.CHECKIN) {
            // Encoding keeps reserved characters from breaking the URL; for example, the surname
            // "de la" is inserted as "de%20la".
            localizationUtils.get(
                R.string.url_share_cki
            ).replace("{{locator}}", Uri.encode(locator))
                .replace("{{surname}}", Uri.encode(surname))
        } else {
            localizationUtils.get(
                R.string.url_share_mmb
            ).replace("{{locator}}", Uri.encode(locator))
                .replace("{{surname}}", Uri.encode(surname))
        }
}
