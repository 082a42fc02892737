/*
 * Copies the results of a trip search into shared state holders so later screens can read them.
 * Each override takes a locator, a surname and the models the search returned, then writes them
 * into TripsState, AirShuttleState or one of the two air shuttle bridge objects, usually choosing
 * a Flow value first. Import order models are converted with SearchTripsConnectorMapper before
 * they are stored. addAirShuttleCKIBridge instead rebuilds a CheckInInfoModel, field by field, as
 * a check-in GetBookingResponse. Nothing here reads the holders back, so whichever method runs
 * last decides the stored values. On a null argument, some fields are overwritten with null and
 * others keep their previous value.
 */
package com.quanorex.booking.connector

import com.quanorex.airShuttle.common.logic.AirShuttleSegmentPassenger
import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.models.CheckinToAirShuttleStateBridge
import com.quanorex.airShuttle.common.logic.models.TripsToAirShuttleStateBridge
import com.quanorex.android.common.common.connect.SearchTripsConnectable
import com.quanorex.android.data.core.dto.shared.common.StatusDTO
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopConditionModel
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingAvailabilityResponse
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.security.DigitalBoardingModel
import com.quanorex.android.domain.mmb.viplounges.entities.VipLoungesModel
import com.quanorex.checkin.models.CabinClass
import com.quanorex.checkin.models.CheckinAirShuttleSegment
import com.quanorex.checkin.models.CheckinAirport
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.CheckinSegment
import com.quanorex.checkin.models.CheckinSegmentEvent
import com.quanorex.checkin.models.CheckinSegmentEventBoarding
import com.quanorex.checkin.models.CheckinSegmentPassenger
import com.quanorex.checkin.models.CheckinTicket
import com.quanorex.checkin.models.Company
import com.quanorex.checkin.models.DeepLinkInformation
import com.quanorex.checkin.models.FlightNumber
import com.quanorex.checkin.models.FrequentFlyer
import com.quanorex.checkin.models.Infant
import com.quanorex.checkin.models.PassengerStatus
import com.quanorex.checkin.models.Reason
import com.quanorex.checkin.models.SegmentPassengerCheckinStatus
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.core.analytics.IBSalesforceMarketing
import com.quanorex.core.entities.Flow
import com.quanorex.core.net.responses.DigitalBoardingPassenger
import com.quanorex.core.net.responses.DigitalBoardingResponse
import com.quanorex.core.net.responses.DigitalBoardingSegments
import com.quanorex.core.net.responses.DigitalSegments
import com.quanorex.core.utils.toJodaDateTime
import com.quanorex.trips.common.logic.TripsState

import javax.inject.Inject

/**
 * Injected implementation of SearchTripsConnectable whose dependencies are long-lived state
 * objects that it mutates. IBSalesforceMarketing is only used to report a search. Because the
 * holders are shared, every assignment here replaces what a previous search left behind, unless a
 * null check skips it.
 */
class SearchTripsConnector @Inject constructor(
    private val tripsState: TripsState,
    private val tripsToAirShuttleStateBridge: TripsToAirShuttleStateBridge,
    private val airShuttleState: AirShuttleState,
    private val ibSalesforceMarketing: IBSalesforceMarketing,
    private val checkinToAirShuttleStateBridge: CheckinToAirShuttleStateBridge
) : SearchTripsConnectable {

    /**
     * Converts the check-in model into the check-in package's response type and stores it on the
     * check-in bridge, together with the locator and surname. The response is assigned first and
     * the two identifiers after it. Both are plain assignments, so a null locator or surname
     * replaces any earlier value on the bridge.
     */
    override fun addAirShuttleCKIBridge(
        locator: String?,
        surname: String?,
        checkInInfoModel: CheckInInfoModel
    ) {
        // Outward and return segments go through two identical mapping blocks, so a change to one
        // must be repeated in the other. Every departure, arrival and boarding date and UTC date
        // is converted with toJodaDateTime as it is copied.
        checkinToAirShuttleStateBridge.getBookingResponse = GetBookingResponse(
            checkinId = checkInInfoModel.checkinId,
            outwardSegments = checkInInfoModel.outwardSegments.map { segment ->
                CheckinSegment(
                    id = segment.id,
                    departure = CheckinSegmentEvent(
                        date = segment.departure.date.toJodaDateTime(),
                        utcDate = segment.departure.utcDate.toJodaDateTime(),
                        terminal = segment.departure.terminal,
                        airport = CheckinAirport(
                            code = segment.departure.airport.code,
                            description = segment.departure.airport.description,
                            country = segment.departure.airport.country
                        )
                    ),
                    arrival = CheckinSegmentEvent(
                        date = segment.arrival.date.toJodaDateTime(),
                        utcDate = segment.arrival.utcDate.toJodaDateTime(),
                        terminal = segment.arrival.terminal,
                        airport = CheckinAirport(
                            code = segment.arrival.airport.code,
                            description = segment.arrival.airport.description,
                            country = segment.arrival.airport.country
                        )
                    ),
                    boarding = segment.boarding?.let {
                        // A segment without boarding data keeps a null boarding event here. The
                        // air shuttle mapping below works differently and always builds one.
                        CheckinSegmentEventBoarding(
                            it.date.toJodaDateTime(),
                            it.utcDate.toJodaDateTime(),
                            it.terminal,
                            CheckinAirport(
                                code = it.airport.code,
                                description = it.airport.description,
                                country = it.airport.country
                            )
                        )
                    },
                    cabinClass = CabinClass(
                        code = segment.cabinClass.code,
                        type = segment.cabinClass.type,
                        description = segment.cabinClass.description
                    ),
                    marketingFlightNumber = segment.marketingFlightNumber?.let { flightNumber ->
                        FlightNumber(
                            company = flightNumber.company.let {
                                // company is read with a plain let, not ?.let, so only the
                                // surrounding flight number is optional. Only code and description
                                // are carried across.
                                Company(
                                    code = it.code,
                                    description = it.description
                                )
                            },
                            number = flightNumber.number
                        )
                    },
                    operatingFlightNumber = segment.operatingFlightNumber?.let { flightNumber ->
                        FlightNumber(
                            company = flightNumber.company.let {
                                Company(
                                    code = it.code,
                                    description = it.description
                                )
                            },
                            number = flightNumber.number
                        )
                    },
                    estimatedFlightTime = segment.estimatedFlightTime,
                    typeOfTransport = segment.typeOfTransport,
                    type = segment.type,
                    passengers = segment.passengers.map {
                        // A missing seat, or a missing row or column, becomes an empty string, so
                        // every mapped passenger has a Seat object. Its features list is always
                        // empty. The three unnamed nulls fill the next three constructor
                        // parameters by position; the source model supplies nothing for them.
                        CheckinSegmentPassenger(
                            id = it.id,
                            seat = com.quanorex.checkin.models.Seat(
                                row = it.seat?.row ?: "",
                                column = it.seat?.column ?: "",
                                features = emptyList()
                            ),
                            status = SegmentPassengerCheckinStatus(
                                code = it.status.code,
                                message = it.status.message
                            ),
                            airCheckDocumentationRequired = it.airCheckDocumentationRequired,
                            inhibitBoardingCard = it.inhibitBoardingCard,
                            null,
                            null,
                            null,
                            freeType = it.freeType
                        )
                    },
                    airCheck = segment.airCheck,
                    airCheckURL = segment.airCheckURL
                )
            },
            returnSegments = checkInInfoModel.returnSegments.map { segment ->
                CheckinSegment(
                    id = segment.id,
                    departure = CheckinSegmentEvent(
                        date = segment.departure.date.toJodaDateTime(),
                        utcDate = segment.departure.utcDate.toJodaDateTime(),
                        terminal = segment.departure.terminal,
                        airport = CheckinAirport(
                            code = segment.departure.airport.code,
                            description = segment.departure.airport.description,
                            country = segment.departure.airport.country
                        )
                    ),
                    arrival = CheckinSegmentEvent(
                        date = segment.arrival.date.toJodaDateTime(),
                        utcDate = segment.arrival.utcDate.toJodaDateTime(),
                        terminal = segment.arrival.terminal,
                        airport = CheckinAirport(
                            code = segment.arrival.airport.code,
                            description = segment.arrival.airport.description,
                            country = segment.arrival.airport.country
                        )
                    ),
                    boarding = segment.boarding?.let {
                        // Same null-preserving boarding copy as for outward segments.
                        CheckinSegmentEventBoarding(
                            it.date.toJodaDateTime(),
                            it.utcDate.toJodaDateTime(),
                            it.terminal,
                            CheckinAirport(
                                code = it.airport.code,
                                description = it.airport.description,
                                country = it.airport.country
                            )
                        )
                    },
                    cabinClass = CabinClass(
                        code = segment.cabinClass.code,
                        type = segment.cabinClass.type,
                        description = segment.cabinClass.description
                    ),
                    marketingFlightNumber = segment.marketingFlightNumber?.let { flightNumber ->
                        FlightNumber(
                            company = flightNumber.company.let {
                                Company(
                                    code = it.code,
                                    description = it.description
                                )
                            },
                            number = flightNumber.number
                        )
                    },
                    operatingFlightNumber = segment.operatingFlightNumber?.let { flightNumber ->
                        FlightNumber(
                            company = flightNumber.company.let {
                                Company(
                                    code = it.code,
                                    description = it.description
                                )
                            },
                            number = flightNumber.number
                        )
                    },
                    estimatedFlightTime = segment.estimatedFlightTime,
                    typeOfTransport = segment.typeOfTransport,
                    type = segment.type,
                    passengers = segment.passengers.map {
                        // Same passenger copy as for outward segments: an empty-string seat when
                        // none is assigned, empty features, and three positional nulls.
                        CheckinSegmentPassenger(
                            id = it.id,
                            seat = com.quanorex.checkin.models.Seat(
                                row = it.seat?.row ?: "",
                                column = it.seat?.column ?: "",
                                features = emptyList()
                            ),
                            status = SegmentPassengerCheckinStatus(
                                code = it.status.code,
                                message = it.status.message
                            ),
                            airCheckDocumentationRequired = it.airCheckDocumentationRequired,
                            inhibitBoardingCard = it.inhibitBoardingCard,
                            null,
                            null,
                            null,
                            freeType = it.freeType
                        )
                    },
                    airCheck = segment.airCheck,
                    airCheckURL = segment.airCheckURL
                )
            },
            airShuttleSegments = checkInInfoModel.airShuttleSegments.map { segment ->
                CheckinAirShuttleSegment(
                    id = segment.id,
                    departure = CheckinSegmentEvent(
                        date = segment.departure.date.toJodaDateTime(),
                        utcDate = segment.departure.utcDate.toJodaDateTime(),
                        terminal = segment.departure.terminal,
                        airport = CheckinAirport(
                            code = segment.departure.airport.code,
                            description = segment.departure.airport.description,
                            country = segment.departure.airport.country
                        )
                    ),
                    arrival = CheckinSegmentEvent(
                        date = segment.arrival.date.toJodaDateTime(),
                        utcDate = segment.arrival.utcDate.toJodaDateTime(),
                        terminal = segment.arrival.terminal,
                        airport = CheckinAirport(
                            code = segment.arrival.airport.code,
                            description = segment.arrival.airport.description,
                            country = segment.arrival.airport.country
                        )
                    ),
                    boarding = CheckinSegmentEventBoarding(
                        segment.boarding?.date?.toJodaDateTime(),
                        segment.boarding?.utcDate?.toJodaDateTime(),
                        segment.boarding?.terminal,
                        CheckinAirport(
                            code = segment.boarding?.airport?.code ?: "",
                            description = segment.boarding?.airport?.description ?: "",
                            country = segment.boarding?.airport?.country ?: ""
                        )
                    ),
                    cabinClass = CabinClass(
                        code = segment.cabinClass.code,
                        type = segment.cabinClass.type,
                        description = segment.cabinClass.description
                    ),
                    marketingFlightNumber = segment.marketingFlightNumber?.let { flightNumber ->
                        FlightNumber(
                            company = flightNumber.company.let {
                                Company(
                                    code = it.code,
                                    description = it.description
                                )
                            },
                            number = flightNumber.number
                        )
                    },
                    operatingFlightNumber = segment.operatingFlightNumber?.let { flightNumber ->
                        FlightNumber(
                            company = flightNumber.company.let {
                                // Operating and marketing flight numbers are each optional on
                                // their own, so one can be present while the other is null.
                                Company(
                                    code = it.code,
                                    description = it.description
                                )
                            },
                            number = flightNumber.number
                        )
                    },
                    estimatedFlightTime = "",
                    typeOfTransport = "",
                    type = segment.type
                ).apply {
                    // The segment above always has a boarding event. With no boarding data, its
                    // dates and terminal are null and its airport code, description and country
                    // are empty strings. estimatedFlightTime and typeOfTransport are always empty.
                    // Passengers are not passed to the constructor; they are set on the built
                    // segment through apply.
                    passengers = segment.passengers.map {
                        // Air shuttle passengers never get a seat. Their ticket is copied from
                        // number and coupon, and the flyNow, noShow and mmbAvailable flags are
                        // copied unchanged.
                        AirShuttleSegmentPassenger(
                            id = it.id,
                            seat = null,
                            status = SegmentPassengerCheckinStatus(
                                code = it.status.code,
                                message = it.status.message
                            ),
                            ticket = CheckinTicket(
                                number = it.ticket.number,
                                coupon = it.ticket.coupon
                            ),
                            flyNow = it.flyNow,
                            noShow = it.noShow,
                            mmbAvailable = it.mmbAvailable
                        )
                    }
                }
            },
            passengers = checkInInfoModel.passengers.map {
                // The passenger type is stored as the enum constant's name string. FrequentFlyer,
                // PassengerStatus with its Reason, and Infant are always constructed, even when
                // the source value is null; in that case their fields are null. A consumer
                // therefore cannot use a null object to tell that the data is absent.
                CheckinPassenger(
                    id = it.id,
                    name = it.name,
                    surname = it.surname,
                    title = it.title,
                    gender = it.gender,
                    type = it.type.name,
                    frequentFlyer = FrequentFlyer(
                        it.frequentFlyer?.iataCompanyCode,
                        it.frequentFlyer?.number,
                        it.frequentFlyer?.topTier
                    ),
                    isResident = it.isResident,
                    requiredInformation = it.requiredInformation,
                    status = PassengerStatus(
                        it.status?.code,
                        Reason(
                            code = it.status?.reason?.code,
                            message = it.status?.reason?.message
                        )
                    ),
                    infant = Infant(
                        name = it.infant?.name,
                        surname = it.infant?.surname
                    ),
                    optionalInformation = it.optionalInformation
                )
            },
            deepLinkInformation = DeepLinkInformation(
                externalUrl = checkInInfoModel.deepLinkInformation?.externalUrl,
                message = checkInInfoModel.deepLinkInformation?.message
            ),
            checkinSegmentsInGroup = checkInInfoModel.checkinSegmentsInGroup,
            relatedContent = listOf(),
            ancillariesDisabled = checkInInfoModel.ancillariesDisabled,
            carrierConnectEnabled = checkInInfoModel.carrierConnectEnabled,
        )
        // Set after the response so the bridge holds the locator and surname of the same search.
        // Nulls are stored as given.
        checkinToAirShuttleStateBridge.locator = locator
        checkinToAirShuttleStateBridge.surname = surname
    }
    /**
     * Prepares both the trips state and the trips-to-air-shuttle bridge for the air shuttle flow.
     * The mapper runs once for each target, and a null import model sets both
     * retrieveOrderResponse fields to null. The bridge takes locator and surname as given, nulls
     * included. TripsState only takes them when they are non-null.
     */
    override suspend fun addAirShuttleStateBridge(
        locator: String?,
        surname: String?,
        importOrderModel: ImportOrderModel?
    ) {
        tripsState.flow = Flow.AIR_SHUTTLE
        tripsToAirShuttleStateBridge.retrieveOrderResponse =
            importOrderModel?.let { SearchTripsConnectorMapper.mapImportOrderModelToRetrieveOrderResponse(it) }
        tripsState.retrieveOrderResponse =
            importOrderModel?.let { SearchTripsConnectorMapper.mapImportOrderModelToRetrieveOrderResponse(it) }
        tripsToAirShuttleStateBridge.locator = locator
        tripsToAirShuttleStateBridge.surname = surname
        // Example: a call with locator null and surname "X" sets the bridge locator to null,
        // leaves tripsState.locator at the previous search's value, and sets both surnames to "X".
        locator?.let {
            tripsState.locator = it
        }
        surname?.let {
            tripsState.surname = it
        }
    }
    /**
     * Like addAirShuttleStateBridge, but it does not touch the bridge's retrieveOrderResponse and
     * also fills AirShuttleState. With a null import model, tripsState.retrieveOrderResponse
     * becomes null, while airShuttleState.retrieveOrderResponse keeps whatever it held before.
     */
    override suspend fun addAirShuttleState(
        locator: String?,
        surname: String?,
        importOrderModel: ImportOrderModel?
    ) {
        tripsState.flow = Flow.AIR_SHUTTLE
        tripsToAirShuttleStateBridge.locator = locator
        tripsToAirShuttleStateBridge.surname = surname
        tripsState.retrieveOrderResponse =
            importOrderModel?.let { SearchTripsConnectorMapper.mapImportOrderModelToRetrieveOrderResponse(it) }
        locator?.let {
            tripsState.locator = it
        }
        surname?.let {
            tripsState.surname = it
        }
        importOrderModel?.let {
            airShuttleState.retrieveOrderResponse =
                SearchTripsConnectorMapper.mapImportOrderModelToRetrieveOrderResponse(it)
        }
        // Preselects every passenger who is not an infant, stored by id. Example: passengers p1
        // (adult), p2 (INFANT) and p3 give [p1, p3]. A null model, or null passengers, sets
        // selectedPassengers to null rather than to an empty list.
        airShuttleState.selectedPassengers = importOrderModel?.passengers
            ?.filter { it.passengerType != PassengerType.INFANT }
            ?.map { it.id }
    }

    /**
     * Switches to the on-hold flow and stores the raw import model and its mapped response side by
     * side. A null model clears both, while a null locator or surname keeps the earlier value.
     */
    override suspend fun addOnHold(
        locator: String?,
        surname: String?,
        importOrderModel: ImportOrderModel?
    ) {
        tripsState.flow = Flow.ON_HOLD
        locator?.let {
            tripsState.locator = it
        }
        surname?.let {
            tripsState.surname = it
        }
        tripsState.importOrderModel = importOrderModel
        tripsState.retrieveOrderResponse =
            importOrderModel?.let { SearchTripsConnectorMapper.mapImportOrderModelToRetrieveOrderResponse(it) }
    }

    /**
     * Loads every manage-booking input into TripsState. Unlike the other add methods, it does not
     * set tripsState.flow. It always sets checkinAvailable to true, whatever the arguments are.
     * flowId is only used to build the digital boarding response.
     */
    override suspend fun addMMB(
        locator: String?,
        surname: String?,
        flowId: String?,
        importOrderModel: ImportOrderModel?,
        digitalBoardingModel: DigitalBoardingModel?,
        baggageTrackingAvailabilityResponse: BaggageTrackingAvailabilityResponse?,
        checkInInfoModel: CheckInInfoModel?,
        reshopConditionModel: ReShopConditionModel?,
        vipLoungesInvitations: VipLoungesModel?,
    ) {
        tripsState.checkinAvailable = true
        locator?.let {
            tripsState.locator = it
        }
        surname?.let {
            tripsState.surname = it
        }
        // Each banner flag is only ever set to true here, never reset. A flag raised by an earlier
        // order therefore stays true when a later order fails the check or when importOrderModel
        // is null.
        if (importOrderModel?.order?.isWamos() == true) {
            tripsState.showWamosBanner = true
        }
        if (importOrderModel?.order?.isIberoJet() == true) {
            tripsState.showIberojetBanner = true
        }
        if (importOrderModel?.order?.isPrivilege() == true) {
            tripsState.showPrivilegeBanner = true
        }
        if (importOrderModel?.order?.isHifly() == true) {
            tripsState.showHiflyBanner = true
        }
        // These three fields are overwritten unconditionally, so null inputs clear them. The
        // digital boarding, check-in, baggage and lounge fields below are only written for
        // non-null inputs and otherwise keep their previous values.
        tripsState.retrieveOrderResponse =
            importOrderModel?.let { SearchTripsConnectorMapper.mapImportOrderModelToRetrieveOrderResponse(it) }
        tripsState.importOrderModel = importOrderModel
        tripsState.reshopConditionModel = reshopConditionModel

        digitalBoardingModel?.let {
            // Segment and passenger statuses are turned into StatusDTO from the enum constant's
            // name plus an empty string, and the response message is always empty. A null flowId
            // becomes an empty string through orEmpty.
            tripsState.digitalBoarding = DigitalBoardingResponse(
                flowId = flowId.orEmpty(),
                digitalBoardings = DigitalBoardingSegments(
                    segments = it.segments.map { segment ->
                        DigitalSegments(
                            id = segment.id,
                            url = segment.url,
                            status = StatusDTO(segment.status.name, ""),
                            passengers = segment.passengers.map { passenger ->
                                DigitalBoardingPassenger(
                                    id = passenger.id,
                                    airCheckStatus = StatusDTO(passenger.airCheckStatus.name, ""),
                                    url = passenger.url,
                                )
                            }
                        )
                    }
                ),
                message = ""
            )
        }
        // Skipped on null, so check-in info from an earlier search remains in TripsState.
        checkInInfoModel?.let {
            tripsState.checkinInfoModel = it
        }
        baggageTrackingAvailabilityResponse?.let {
            tripsState.baggageTrackingAvailability = it
        }
        vipLoungesInvitations?.let {
            tripsState.vipLoungesInvitations = it
        }
    }

    /**
     * Sets the flow to MMB and stores only the mapped response. importOrderModel is not saved
     * here, so tripsState.importOrderModel keeps whatever an earlier call left.
     */
    override suspend fun addFlightChanges(
        locator: String?,
        surname: String?,
        importOrderModel: ImportOrderModel?
    ) {
        tripsState.flow = Flow.MMB
        locator?.let {
            tripsState.locator = it
        }
        surname?.let {
            tripsState.surname = it
        }
        tripsState.retrieveOrderResponse =
            importOrderModel?.let { SearchTripsConnectorMapper.mapImportOrderModelToRetrieveOrderResponse(it) }
    }

    /**
     * Forwards the search event to IBSalesforceMarketing; no state is changed.
     */
    override fun sendMarketingValues() {
        ibSalesforceMarketing.onSearchMMB()
    }

    /**
     * Plain assignment: unlike addMMB, passing null here clears the stored lounge invitations.
     */
    override fun updateVipLounges(vipLounges: VipLoungesModel?) {
        tripsState.vipLoungesInvitations = vipLounges
    }

}
