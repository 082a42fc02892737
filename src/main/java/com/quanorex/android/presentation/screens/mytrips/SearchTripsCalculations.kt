/*
 * Builds the models and strings that the trips search screen needs from order and check-in data.
 * It maps an imported order into an AirShuttleModel, turning each order segment into a shuttle
 * segment with its fare family name and flight. It picks the open fly-now segment from check-in
 * info to build a check-in model. It fills the share-text and share-URL templates from localized
 * strings. The class holds no state, so its methods can be called in any order.
 */
package com.quanorex.android.presentation.screens.mytrips

import android.net.Uri
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.navigation.model.SearchTripsFlow
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.domain.common.entities.availability.AirShuttleCKIModel
import com.quanorex.android.domain.common.entities.availability.AirShuttleModel
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.order.Order

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchTripsCalculations @Inject constructor() {
    fun buildAirShuttleCKIModel(checkInInfoModel: CheckInInfoModel): AirShuttleCKIModel {
        // first throws NoSuchElementException when no segment is both open and fly-now available,
        // so callers must ensure one exists; if several qualify, the earliest one in the list
        // wins.
        val flightModel =
            checkInInfoModel.airShuttleSegments.first { it.isOpen && it.isFlyNowAvailable }

        // flowId and orderId both take the check-in id, and segmentId and sliceId both take the
        // chosen segment's id.
        return AirShuttleCKIModel(
            flowId = checkInInfoModel.checkinId,
            orderId = checkInInfoModel.checkinId,
            departureCode = flightModel.departure.airport.code,
            arrivalCode = flightModel.arrival.airport.code,
            preferredCabin = flightModel.cabinClass.type,
            segmentId = flightModel.id,
            sliceId = flightModel.id
        )
    }

    /**
     * Each String.replace swaps every occurrence of its placeholder; a placeholder that is missing
     * from the template leaves the text unchanged.
     */
    fun createTextToShare(
        importOrder: ImportOrderModel,
        localizationUtils: LocalizationUtils
    ): String =
        localizationUtils.get(R.string.label_share_template_booking).replace(
            "{{locator}}",
            importOrder.locator
        ).replace(
            "{{departureCode}}",
            importOrder.departureCode
        ).replace(
            "{{departureCity}}",
            importOrder.departureCity.description
        ).replace(
            "{{arrivalCity}}",
            importOrder.arrivalCity.description
        ).replace(
            "{{arrivalCode}}",
            importOrder.arrivalCode
        ).let {
            // A null arrival date replaces the placeholder with an empty string, so the raw
            // placeholder never shows up in the shared text.
            importOrder.arrivalDate?.let { arrivalDate ->
                it.replace(
                    "{{arrivalDate}}",
                    arrivalDate.toSelectedFormat(DateExtension.DateTimeFormat.DAY_MONTH_HOUR_MINUTE)
                )
            } ?: it.replace(
                "{{arrivalDate}}",
                ""
            )
        }.let {
            // The departure date is handled the same way: it is formatted as day, month, hour and
            // minute, or replaced with an empty string when it is null.
            importOrder.departureDate?.let { arrivalDate ->
                it.replace(
                    "{{departureDate}}",
                    arrivalDate.toSelectedFormat(DateExtension.DateTimeFormat.DAY_MONTH_HOUR_MINUTE)
                )
            } ?: it.replace(
                "{{departureDate}}",
                ""
            )
        }

    /**
     * The locator and surname come from the caller rather than the order, and slices are flattened
     * into a single segment list that keeps the slice and segment order.
     */
    fun buildAirShuttleModel(
        importOrderModel: ImportOrderModel,
        locator: String,
        surname: String
    ): AirShuttleModel {
        return AirShuttleModel(
            flowId = importOrderModel.flowId,
            orderId = importOrderModel.orderId,
            locator = locator,
            surname = surname,
            segments = importOrderModel.airShuttleSlices.flatMap { airShuttleSlice ->
                airShuttleSlice.segments.map { segment ->
                    val correctFareFamily =
                        importOrderModel.fareFamilyConditions.find { it.commercialCode == segment.cabinModel.fareFamily }
                            ?: importOrderModel.fareFamilyConditions.first()

                    // The fare family is the condition whose commercialCode matches the segment
                    // cabin's fareFamily; with no match it falls back to the first condition, and
                    // first throws when the conditions list is empty.
                    toAirShuttleSegment(
                        airShuttleSlice.id,
                        correctFareFamily.commercialName,
                        segment
                    )
                }
            },
            passenger = importOrderModel.passengers.map {
                // Each passenger maps one-to-one, keeping only its id, full name, type and
                // check-in status.
                AirShuttleModel.Passenger(
                    id = it.id,
                    fullName = it.completeName,
                    type = it.passengerType,
                    ckiStatus = it.ckiStatus
                )
            }
        )
    }

    /**
     * Null airport, country and city codes become empty strings. For the check-in status,
     * uncheckable is tested first, then checkable, and anything else, including a null status,
     * becomes CHECKED.
     */
    private fun toAirShuttleSegment(
        sliceId: String,
        fareFamilyName: String,
        segment: Order.Segment
    ): AirShuttleModel.Segment =
        AirShuttleModel.Segment(
            sliceId = sliceId,
            id = segment.id,
            type = if (segment.type.name == "OPEN") {
                // The segment type is chosen by comparing its enum name to the literal "OPEN".
                AirShuttleModel.SegmentType.OPEN
            } else {
                // Every type name other than "OPEN" is treated as confirmed.
                AirShuttleModel.SegmentType.CONFIRMED
            },
            departure = AirShuttleModel.Airport(
                code = segment.departure.code ?: "",
                description = segment.departure.name,
                country = segment.departure.city.countryCode ?: "",
                terminal = segment.departure.terminal
            ),
            departureDateTime = segment.departureTime,
            arrival = AirShuttleModel.Airport(
                code = segment.arrival.code ?: "",
                description = segment.arrival.name,
                country = segment.arrival.city.countryCode ?: "",
                terminal = segment.arrival.terminal
            ),
            arrivalCityName = segment.arrival.city.description ?: "",
            arrivalCityCode = segment.arrival.city.code ?: "",
            arrivalDateTime = segment.arrivalTime,
            cabin = segment.cabinModel.bookingClass,
            flyNow = segment.flyNow,
            ckiStatus = if (segment.ckiStatus?.isUncheckable == true) AirShuttleModel.SegmentStatus.UNCHECKABLE
            else if (segment.ckiStatus?.isCheckable == true) AirShuttleModel.SegmentStatus.CHECKABLE
            else AirShuttleModel.SegmentStatus.CHECKED,
            flight = segment.flight?.toFlightAirShuttle(),
            fare = fareFamilyName,
            duration = segment.duration,
            mmbAllowed = segment.mmbAllowed
        )

    /**
     * The flight number joins operationalDisclosure and marketingFlightNumber directly, with no
     * separator between them.
     */
    private fun FlightModel.toFlightAirShuttle() =
        AirShuttleModel.Flight(
            flightNumber = operationalDisclosure + marketingFlightNumber,
            marketingCarrier = Carrier(marketingCarrier.code, marketingCarrier.name),
            aircraft = aircraft.description
        )

    /**
     * Only the CHECKIN flow uses the check-in URL; a null flow or any other value uses the
     * manage-booking URL.
     */
    fun getShareLink(
        flow: SearchTripsFlow?,
        locator: String,
        surname: String,
        localizationUtils: LocalizationUtils
    ): String {
        return when (flow) {
            SearchTripsFlow.CHECKIN -> {
                // Uri.encode percent-encodes the values before they are inserted, so a surname
                // with a space, such as "A B", becomes "A%20B" in the link.
                localizationUtils.get(R.string.url_share_cki).replace("{{locator}}", Uri.encode(locator))
                    .replace("{{surname}}", Uri.encode(surname))
            }

            else -> {
                localizationUtils.get(R.string.url_share_mmb).replace("{{locator}}", Uri.encode(locator))
                    .replace("{{surname}}", Uri.encode(surname))
            }
        }
    }
}
