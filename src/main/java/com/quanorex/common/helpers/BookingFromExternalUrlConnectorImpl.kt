/*
 * Turns a fare model that arrived through an external link into the same response and search
 * objects the regular booking flow keeps, and stores them in BookingState. onContinue drives
 * everything: it first loads phone codes, then security information for the fare's passengers, and
 * only after both succeed does it build and store the fare response, availability response and
 * current search. The private builders copy the domain model field by field into service response
 * types, converting java.time values to Joda types. The result is reported through a callback with
 * an action and a message, which is always empty here.
 */
package com.quanorex.common.helpers

import com.quanorex.android.data.HttpClientError
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.common.entities.availability.BookingFromDeeplinkModel
import com.quanorex.android.domain.entities.availability.BookingFromDeeplinkRequest
import com.quanorex.android.domain.entities.availability.FareExtendedDirectModel
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.presentation.screens.bookingdestinations.helper.BookingFromExternalUrlConnector
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.search.logic.entities.BookingSearch
import com.quanorex.booking.search.logic.entities.City
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.services.avm.responses.DetailedTax
import com.quanorex.core.services.avm.responses.FareOffer
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse
import com.quanorex.core.services.avm.responses.GetFareResponse
import com.quanorex.core.services.avm.responses.OfferItem
import com.quanorex.core.services.avm.responses.OnHoldOption
import com.quanorex.core.services.avm.responses.entities.availability.Aircraft
import com.quanorex.core.services.avm.responses.entities.availability.Airport
import com.quanorex.core.services.avm.responses.entities.availability.Carrier
import com.quanorex.core.services.avm.responses.entities.availability.Condition
import com.quanorex.core.services.avm.responses.entities.availability.ContextMetadata
import com.quanorex.core.services.avm.responses.entities.availability.ExtendedInfo
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition
import com.quanorex.core.services.avm.responses.entities.availability.Flight
import com.quanorex.core.services.avm.responses.entities.availability.Offer
import com.quanorex.core.services.avm.responses.entities.availability.Passenger
import com.quanorex.core.services.avm.responses.entities.availability.SegmentCity
import com.quanorex.core.services.avm.responses.entities.availability.SelectedPassenger
import com.quanorex.core.services.avm.responses.entities.fares.Advice
import com.quanorex.core.services.avm.responses.entities.fares.DetailedSlicePrice
import com.quanorex.core.services.avm.responses.entities.fares.FareCabin
import com.quanorex.core.services.avm.responses.entities.fares.FareSlice
import com.quanorex.core.services.avm.responses.entities.fares.FareSliceSegment
import com.quanorex.core.services.avm.responses.entities.fares.SlicePrice
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.orm.responses.entities.OnHoldCity
import com.quanorex.core.services.orm.responses.entities.Warning

import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Acts both as the connector that onContinue is called through and as the BaseServiceListener
 * handed to each CommonsManager request, so the service layer reports maintenance, locked-user,
 * expired-password and generic errors back to this instance.
 */
class BookingFromExternalUrlConnectorImpl @Inject constructor(
    private val bookingState: BookingState,
    private val commonsManager: CommonsManager,
) : BaseServiceListener, BookingFromExternalUrlConnector {

    /**
     * Chains two asynchronous requests by nesting the second inside the first one's success
     * callback. BookingState is written in a fixed order: phone codes, API info, fare response,
     * availability response, then current search. CONTINUE is sent only after all of these are
     * set. A failure in either request sends ON_ERROR, and any value already stored stays in
     * BookingState. A builder that throws inside the success callback (a missing price or
     * recommended offer, or an unknown passenger type) stops before onResult is called.
     */
    override suspend fun onContinue(
        fareExtendedDirectModel: FareExtendedDirectModel,
        bookingFromDeeplinkModel: BookingFromDeeplinkModel,
        request: BookingFromDeeplinkRequest,
        onResult: (BookingFromExternalUrlConnector.ActionRequired, String) -> Unit
    ) {

        // The passenger ids sent with the security request are taken in the same order as
        // fareExtendedDirectModel.passengers.
        commonsManager.getPhoneCodes(
            success = { phoneCountry ->
                bookingState.setPhoneCodes(phoneCountry)
                commonsManager.getSecurityInformationForPassenger(
                    fareExtendedDirectModel.responseId,
                    fareExtendedDirectModel.passengers.map { it.passengerId },
                    success = { apiInfo ->
                        bookingState.setApiInfo(apiInfo)
                        bookingState.setFareResponse(getFareResponse(fareExtendedDirectModel))
                        bookingState.setAvailabilityResponse(
                            getAvailabilityResponse(
                                fareExtendedDirectModel
                            )
                        )
                        bookingState.setCurrentSearch(
                            getCurrentSearch(
                                bookingFromDeeplinkModel,
                                request
                            )
                        )
                        onResult(BookingFromExternalUrlConnector.ActionRequired.CONTINUE, "")
                    },
                    failure = {
                        onResult(BookingFromExternalUrlConnector.ActionRequired.ON_ERROR, "")
                    },
                    listener = this@BookingFromExternalUrlConnectorImpl
                )
            },
            failure = {
                onResult(BookingFromExternalUrlConnector.ActionRequired.ON_ERROR, "")
            },
            listener = this
        )
    }

    override fun onServicesInMaintenanceMode() {
        TODO("Not yet implemented")
    }

    override fun onLockedUserException() {
        TODO("Not yet implemented")
    }

    override fun onPasswordExpiredException() {
        TODO("Not yet implemented")
    }

    override fun <T : HttpClientError> onGenericError(err: T) {
        TODO("Not yet implemented")
    }

    /**
     * Builds the availability response from every offer, not only the recommended one. Each Offer
     * gets two empty lists and the converted price. originDestinations is empty and flightRatio is
     * blank. The `!!` on each offer price throws when any offer has no price. Context metadata,
     * fare family conditions and passengers come from the same helpers the fare response uses, so
     * both stored responses agree on those parts.
     */
    private fun getAvailabilityResponse(fareExtended: FareExtendedDirectModel): GetAvailabilityResponse {
        return GetAvailabilityResponse(
            contextMetadata = getContextMetadataFromFareExtended(fareExtended),
            fareFamilyConditions = getFareFamilyConditions(fareExtended),
            offers = fareExtended.offers.map { offer ->
                Offer(
                    offer.offerId,
                    listOf(),
                    listOf(),
                    PriceDTO.fromDomain(offer.price!!),
                    offer.paymentTimeLimit,
                )
            },
            originDestinations = emptyList(),
            passengers = getPassengersFromFare(fareExtended),
            responseId = fareExtended.responseId,
            flightRatio = "",
        )
    }

    /**
     * Fills the fare response from the same FareExtendedDirectModel as the availability response.
     * The offer list holds exactly one element, the recommended offer.
     */
    private fun getFareResponse(fareExtended: FareExtendedDirectModel): GetFareResponse = GetFareResponse(
        responseId = fareExtended.responseId,
        offers = getFareOffers(fareExtended),
        contextMetadata = getContextMetadataFromFareExtended(fareExtended),
        passengers = getPassengersFromFare(fareExtended),
        fareFamilyConditions = getFareFamilyConditions(fareExtended),
        advices = fareExtended.advices.map { advice ->
            Advice()
        },
    )

    /**
     * Turns the recommended offer into the single FareOffer. Slices, offer items and on-hold
     * options are each mapped one to one. The positional nulls leave those FareOffer fields unset.
     * For each slice, the arguments after stopsNumber are fixed as 0 and false, while overnight is
     * copied from the slice.
     */
    private fun getFareOffers(fareExtended: FareExtendedDirectModel): List<FareOffer> {
        // firstOrNull returns null when no offer's id equals recommendedOfferId (for example, an
        // empty offers list), and the `!!` then throws NullPointerException.
        val offer = fareExtended.offers.firstOrNull { it.offerId == fareExtended.recommendedOfferId }!!
        return listOf(
            FareOffer(
                offer.offerId,
                offer.paymentTimeLimit,
                PriceDTO.fromDomain(offer.price!!),
                null,
                offer.slices.map { slice ->
                    FareSlice(
                        slice.arrivalDateTime?.convertJavaLocalDateTimeToJodaDateTime(),
                        slice.departureDateTime?.convertJavaLocalDateTimeToJodaDateTime(),
                        slice.duration,
                        slice.sliceId,
                        slice.stopsNumber,
                        0,
                        slice.overnight,
                        false,
                    ).apply {
                        // Segments, detailed prices and price are set after construction through
                        // apply, so they overwrite whatever the FareSlice constructor leaves in
                        // those properties.
                        segments = getFareSegments(slice.segments)
                        // Produces one DetailedSlicePrice per domain price. Each keeps its
                        // passengerIds, and currency and fare are set afterwards.
                        detailedPrices =
                            slice.detailedPrices.map { price -> DetailedSlicePrice(passengerIds = price.passengerIds).apply {
                                currency = price.currency
                                fare = price.fare
                            } }
                        // Only the currency code is kept for the slice price. A null price or
                        // currency passes null into SlicePrice and does not throw.
                        price = SlicePrice(slice.price?.currency?.code, slice.price?.fare)
                    }
                },
                offer.offerItems.map { item ->
                    OfferItem(
                        item.offerItemId,
                        item.passengerIds,
                        PriceDTO.fromDomain(item.price!!),
                        item.detailedTaxes.map { tax ->
                            DetailedTax(tax.amount, tax.description, tax.code, tax.currency)
                        }
                    )
                },
                null,
                null,
                offer.onHoldOptions.map { option ->
                    OnHoldOption(
                        option.onHoldOptionId,
                        option.hours,
                        option.securityMargin,
                        DateTime(option.timeLimits),
                        DateTime(option.referenceTimeLimit),
                        OnHoldCity("", "", ""),
                        PriceDTO.fromDomain(option.price!!)
                    )
                },
                null
            )
        )
    }

    /**
     * Maps each segment one to one, keeping list order. remainingSeats is turned into its string
     * form, so 3 becomes "3". The third SegmentCity argument is null for both departure and
     * arrival. Departure and arrival times go through the Joda conversion below, and a null time
     * stays null.
     */
    private fun getFareSegments(segments: List<FareExtendedDirectModel.Segment>) : List<FareSliceSegment> =
        segments.map { segment ->
            FareSliceSegment(
                id = segment.id,
                cabin = FareCabin(
                    rbd = segment.cabin.rbd,
                    bookingCode = segment.cabin.bookingCode,
                    bookingClass = segment.cabin.bookingClass,
                    remainingSeats = segment.cabin.remainingSeats.toString(),
                    fareFamily = segment.cabin.fareFamily,
                    cabinDescription = segment.cabin.cabinDescription
                ),
                departure = Airport(
                    code = segment.departure.code,
                    name = segment.departure.name,
                    terminal = segment.departure.terminal,
                    city = SegmentCity(
                        segment.departure.city.code,
                        segment.departure.city.description,
                        null,
                        segment.departure.city.countryCode
                    )
                ),
                arrival = Airport(
                    code = segment.arrival.code,
                    name = segment.arrival.name,
                    terminal = segment.arrival.terminal,
                    city = SegmentCity(
                        segment.arrival.city.code,
                        segment.arrival.city.description,
                        null,
                        segment.arrival.city.countryCode
                    )
                ),
                departureDateTime = segment.departureDateTime?.convertJavaLocalDateTimeToJodaDateTime(),
                arrivalDateTime = segment.arrivalDateTime?.convertJavaLocalDateTimeToJodaDateTime(),
                flight = Flight(
                    aircraft = Aircraft(segment.flight.aircraft.code, segment.flight.aircraft.description),
                    marketingCarrier = Carrier(segment.flight.marketingCarrier.code, segment.flight.marketingCarrier.name),
                    marketingFlightNumber = segment.flight.marketingFlightNumber,
                    operationalCarrier = Carrier(segment.flight.operationalCarrier.code, segment.flight.operationalCarrier.name),
                    operationalDisclosure = segment.flight.operationalDisclosure,
                    operationalFlightNumber = segment.flight.operationalFlightNumber
                ),
                overnight = segment.overnight,
                duration = segment.duration,
                waitingTime = segment.waitingTime,
                warnings = segment.warnings.map { warning ->
                    Warning().apply {
                        // Only Generic warnings carry a code. Any other warning subtype gets a
                        // null code, while every warning still copies its msg into description.
                        code = (warning as? com.quanorex.android.domain.common.entities.common.Warning.Generic)?.code
                        description = warning.msg
                    }
                }
            )
        }

    /**
     * Keeps the passenger order and ids. PassengerType.valueOf requires the string to match an
     * enum constant name exactly, including case, and throws IllegalArgumentException otherwise.
     */
    private fun getPassengersFromFare(fareExtended: FareExtendedDirectModel): List<Passenger> {
        return fareExtended.passengers.map { passenger ->
            Passenger().apply {
                passengerId = passenger.passengerId
                passengerType = PassengerType.valueOf(passenger.passengerType)
            }
        }
    }

    /**
     * Returns only the fare family conditions whose commercialCode appears as a cabin fare family
     * in some segment of the first offer. For example, if that offer's segments carry fare
     * families A, B and A, and the model has conditions coded A, C and B, the result keeps A and B
     * in their original order and drops C. Duplicate codes in the segments have no effect.
     */
    private fun getFareFamilyConditions(fareExtended: FareExtendedDirectModel): List<FareFamilyCondition> {
        // first() throws NoSuchElementException when the model has no offers. The offer used here
        // is positional and is not chosen by recommendedOfferId as it is in getFareOffers.
        val offer = fareExtended.offers.first()
        val fareFamilyCodes = offer.slices.flatMap { slice ->
            slice.segments.map { segment ->
                segment.cabin.fareFamily
            }
        }

        // Every condition is converted before filtering, so a null in a nested field can throw
        // even for a condition that would be dropped. conditionsPriority is copied into a new
        // list.
        return fareExtended.fareFamilyConditions.map { condition ->
            FareFamilyCondition(
                cabinType = condition.cabinType,
                commercialCode = condition.commercialCode,
                commercialNameES = condition.commercialNameES,
                commercialName = condition.commercialName,
                conditions = condition.conditions.map { condtion ->
                    Condition(
                        code = condtion.code,
                        name = condtion.name,
                        text = condtion.text,
                        extendedInfo = ExtendedInfo(
                            title = condtion.extendedInfo.title,
                            message = condtion.extendedInfo.message,
                            conditionStatus = condtion.extendedInfo.conditionStatus
                        ),
                        units = condtion.units
                    )
                },
                conditionsPriority = condition.conditionsPriority.toList(),
                priority = condition.priority,
                cabinDescription = condition.cabinDescription,
            )
        }.filter { condition ->
            fareFamilyCodes.contains(condition.commercialCode)
        }
    }

    /**
     * When contextMetadata is null, country and language become empty strings and currencies
     * becomes null through the safe call rather than an empty list. Each currency keeps its
     * formatting fields, but its recommended display is always set to symbol.
     */
    private fun getContextMetadataFromFareExtended(fareExtended: FareExtendedDirectModel) : ContextMetadata =
        ContextMetadata(
            country = fareExtended.contextMetadata?.country ?: "",
            language = fareExtended.contextMetadata?.language ?: "",
            currencies = fareExtended.contextMetadata?.currencies?.map { currency ->
                com.quanorex.common.net.entities.Currency(currency.code, currency.description, currency.symbol, currency.alignment, currency.groupingSeparator, currency.decimalSeparator, com.quanorex.common.net.entities.Currency.RecommendedDisplay.symbol, currency.decimals)
            },
        )

    /**
     * Rebuilds the search the user would have made. tripType "2" yields ROUND_TRIP, and any other
     * value, including null, yields ONE_WAY. The origin comes from the first segment of the first
     * slice and the destination from the last segment of that same slice. Any missing link in
     * these chains gives empty strings, not a failure. The positional nulls and the empty string
     * leave those BookingSearch fields unset.
     */
    internal fun getCurrentSearch(
        bki: BookingFromDeeplinkModel,
        bookingFromDeeplinkRequest: BookingFromDeeplinkRequest,
    ): BookingSearch = BookingSearch(
        if (bki.searchParams.tripType == "2") TripType.ROUND_TRIP else TripType.ONE_WAY,
        City(
            code = bki.slices.firstOrNull()?.segments?.firstOrNull()?.departure?.city?.code ?: "",
            description = bki.slices.firstOrNull()?.segments?.firstOrNull()?.departure?.city?.description ?: "",
            country = Country(
                code = bki.slices.firstOrNull()?.segments?.firstOrNull()?.departure?.city?.country?.code ?: "",
                description = bki.slices.firstOrNull()?.segments?.firstOrNull()?.departure?.city?.country?.description ?: "",
                isoCode = bki.slices.firstOrNull()?.segments?.firstOrNull()?.departure?.city?.country?.isoCode ?: ""
            ),
            timezone = ""
        ),
        City(
            code = bki.slices.firstOrNull()?.segments?.lastOrNull()?.arrival?.city?.code ?: "",
            description = bki.slices.firstOrNull()?.segments?.lastOrNull()?.arrival?.city?.description ?: "",
            country = Country(
                code = bki.slices.firstOrNull()?.segments?.lastOrNull()?.arrival?.city?.country?.code ?: "",
                description = bki.slices.firstOrNull()?.segments?.lastOrNull()?.arrival?.city?.country?.description ?: "",
                isoCode = bki.slices.firstOrNull()?.segments?.lastOrNull()?.arrival?.city?.country?.isoCode ?: ""
            ),
            timezone = ""
        ),
        bki.slices.firstOrNull()?.departureDateTime?.convertJavaLocalDateTimeToJodaDate(),
        bki.slices.lastOrNull()?.departureDateTime?.convertJavaLocalDateTimeToJodaDate(),
        bookingFromDeeplinkRequest.passengers.map { passenger ->
            SelectedPassenger(
                type = PassengerType.valueOf(passenger.passengerType!!),
                amount = passenger.count!!
            )
        },
        null,
        null,
        null,
        null,
        "",
        null
    )

    /**
     * Drops the time of day. Start of day is computed in the JVM default zone and
     * LocalDate.fromDateFields reads the Date back in that same zone, so a value at 23:30 still
     * yields its own calendar day.
     */
    fun LocalDateTime.convertJavaLocalDateTimeToJodaDate(): LocalDate =
        Date.from(toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant())
            .let { date -> LocalDate.fromDateFields(date) }

    /**
     * Goes through the ISO text of the LocalDateTime. That text has no offset, so Joda places the
     * parsed DateTime in the JVM default time zone.
     */
    fun LocalDateTime.convertJavaLocalDateTimeToJodaDateTime(): DateTime =
        DateTime.parse(toString())

}
