/*
 * Turns one MyTripDTO from the upcoming-trips listing into a SavedBookingEntity that wraps an
 * ImportOrderDTO, or returns a MyTripsError when required fields are blank. The entry point
 * validates the trip first. It then builds origin and destination airports and picks a slice
 * layout from flightType: one-way, round trip or multi-city. Last, it wraps the slices in an
 * OrderDTO. Date strings are parsed as offset date-times and reduced to LocalDateTime, and missing
 * or unparseable values become null. Every field the trip does not supply is filled with empty
 * strings, zeros, false or null.
 */
package com.quanorex.android.data.mytrips.dto

import com.quanorex.android.data.core.dto.shared.common.CityDTO
import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.data.core.dto.shared.order.AirportDTO
import com.quanorex.android.data.core.dto.shared.order.ImportOrderDTO
import com.quanorex.android.data.core.dto.shared.order.OrderDTO
import com.quanorex.android.data.core.dto.shared.order.SegmentDTO
import com.quanorex.android.data.core.dto.shared.order.SliceDTO
import com.quanorex.android.data.datasource.order.SavedBookingEntity
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import java.time.LocalDateTime
import java.time.OffsetDateTime

object MyTripsMapper {

    /**
     * Compared exactly against flightType in mapMyTripsToOrder; any other value, including null or
     * a different case, falls through to the one-way layout.
     */
    private const val ROUND_TRIP = "ROUND_TRIP"
    private const val MULTI_CITY = "MULTI_CITY"

    /**
     * NotFlightInfo marks a trip whose origin or destination city or airport code is missing;
     * Unknown marks a trip without a locator or surname.
     */
    interface MyTripsError {
        data object NotFlightInfo : MyTripsError
        data object Unknown : MyTripsError
    }

    @Suppress("LongMethod")
    fun mapMyTripToImportOrder(
        myTripDTO: MyTripDTO
    ): Either<SavedBookingEntity, MyTripsError> {
        // Branch order matters: identity is checked before the route, so a trip lacking both a
        // locator and an origin city yields Unknown, not NotFlightInfo.
        return when {
            myTripDTO.pnrLocator.isNullOrEmpty() || myTripDTO.lastName.isNullOrEmpty() -> {
                eitherFailure(MyTripsError.Unknown)
            }

            // Any one of the four route fields being null or "" is enough to reject the trip.
            myTripDTO.originCity.isNullOrEmpty() ||
                    myTripDTO.originAirportCode.isNullOrEmpty() ||
                    myTripDTO.destinationCity.isNullOrEmpty() ||
                    myTripDTO.destinationAirportCode.isNullOrEmpty() -> {
                eitherFailure(MyTripsError.NotFlightInfo)
            }

            else -> {
                // Only the order carries trip data; passengers, fare conditions and currencies are
                // empty lists, and the last positional argument is null.
                val importOrderDTO = ImportOrderDTO(
                    flowId = "",
                    order = mapMyTripsToOrder(myTripDTO),
                    passengers = listOf(),
                    tickets = null,
                    onHoldInformation = null,
                    orderFlags = null,
                    contextMetadata = ContextMetadataDTO(country = "", currencies = listOf()),
                    fareFamilyConditions = listOf(),
                    paymentItems = null,
                    channel = "",
                    null
                )

                // Both locator and surname are known to be non-empty here because the first branch
                // rejected every other case.
                val savedBooking = SavedBookingEntity(
                    locator = myTripDTO.pnrLocator,
                    surname = myTripDTO.lastName,
                    importOrder = importOrderDTO,
                    false
                )
                eitherSuccess(savedBooking)
            }
        }
    }

    @Suppress("LongMethod")
    private fun mapMyTripsToOrder(myTripDTO: MyTripDTO): OrderDTO {
        // Both airports carry only a code and a city description; name, terminal and country stay
        // empty or null.
        val departureAirport = createAirportDTO(
            airportCode = myTripDTO.originAirportCode,
            city = myTripDTO.originCity
        )

        val arrivalAirport = createAirportDTO(
            airportCode = myTripDTO.destinationAirportCode,
            city = myTripDTO.destinationCity
        )

        // Example: "ROUND_TRIP" gives two one-segment slices (outbound and return), "MULTI_CITY"
        // gives one slice with two segments, and anything else gives one slice with one segment.
        val slices = when (myTripDTO.flightType) {
            ROUND_TRIP -> createSliceForRoundTrip(
                departureAirport = departureAirport,
                arrivalAirport = arrivalAirport,
                myTripDTO = myTripDTO
            )

            MULTI_CITY -> createSliceForMultiCity(
                departureAirport = departureAirport,
                myTripDTO = myTripDTO,
                arrivalAirport = arrivalAirport
            )

            else -> createSliceForOneWay(
                departureAirport = departureAirport,
                arrivalAirport = arrivalAirport,
                myTripDTO = myTripDTO
            )
        }

        // The only booking reference holds the PNR locator; the elvis fallback applies only if
        // this private method is reached with a null locator.
        return OrderDTO(
            id = "",
            bookingReferences = listOf(
                OrderDTO.BookingReference(
                    provider = "",
                    reference = myTripDTO.pnrLocator ?: ""
                )
            ),
            null,
            listOf(),
            slices = slices,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }

    /**
     * The arrival time comes from the last element of segments, so a null or empty segments list
     * leaves the arrival null while the departure still comes from departureDate.
     */
    @Suppress("LongMethod")
    private fun createSliceForOneWay(
        departureAirport: AirportDTO,
        arrivalAirport: AirportDTO,
        myTripDTO: MyTripDTO
    ): List<SliceDTO> = listOf(
        createSliceWithOneSegment(
            departureAirport = departureAirport,
            arrivalAirport = arrivalAirport,
            departureDate = myTripDTO.departureDate,
            arrivalDate = myTripDTO.segments?.lastOrNull()?.arrivalDate
        )
    )

    // A multi-city trip is built as one slice with two segments: origin -> (empty) and (empty) -> destination
    @Suppress("LongMethod")
    private fun createSliceForMultiCity(
        departureAirport: AirportDTO,
        myTripDTO: MyTripDTO,
        arrivalAirport: AirportDTO
    ): List<SliceDTO> {
        // The trip gives no intermediate stop, so the first segment ends at an airport with an
        // empty code and a null city description.
        val emptyArriveAirport1 = createAirportDTO()
        val departureTime = myTripDTO.departureDate
            .mapLocalDateTimeOffsetToLocalDateTime()
        val emptyCabinDTO1 = createEmptyCabinDTO()
        val firstSegment = SegmentDTO(
            id = "",
            type = "",
            departure = departureAirport,
            arrival = emptyArriveAirport1,
            departureDateTime = departureTime,
            arrivalDateTime = null,
            ckiStatus = null,
            flyNow = false,
            flown = false,
            mmbAllowed = false,
            cabin = emptyCabinDTO1,
            duration = 0,
            flight = null,
            null,
            noShow = false
        )
        val emptyDepartureAirport2 = createAirportDTO()
        // The second segment reuses the trip's own departureDate, so both segments start at the
        // same time.
        val departureTime2 = myTripDTO.departureDate
            .mapLocalDateTimeOffsetToLocalDateTime()
        // Only the second segment gets an arrival time, taken from the last listed segment; the
        // first segment's arrival stays null.
        val arrivalTime2 = myTripDTO.segments?.lastOrNull()?.arrivalDate
            .mapLocalDateTimeOffsetToLocalDateTime()
        val emptyCabinDTO2 = createEmptyCabinDTO()
        val secondSegment = SegmentDTO(
            id = "",
            type = "",
            departure = emptyDepartureAirport2,
            arrival = arrivalAirport,
            departureDateTime = departureTime2,
            arrivalDateTime = arrivalTime2,
            ckiStatus = null,
            flyNow = false,
            flown = false,
            mmbAllowed = false,
            cabin = emptyCabinDTO2,
            duration = 0,
            flight = null,
            null,
            noShow = false
        )
        // The slice takes its departure from the first segment and its arrival from the second, so
        // its span runs from trip departure to the final arrival.
        val slice = createSliceWithSegmentList(
            segmentList = listOf(firstSegment, secondSegment)
        )
        return listOf(slice)
    }

    @Suppress("LongMethod")
    private fun createSliceForRoundTrip(
        departureAirport: AirportDTO,
        arrivalAirport: AirportDTO,
        myTripDTO: MyTripDTO
    ): List<SliceDTO> {
        // The outbound slice keeps only a departure time and the return slice keeps only an
        // arrival time, so each slice has one null end.
        val departureSlice = createSliceWithOneSegment(
            departureAirport = departureAirport,
            arrivalAirport = arrivalAirport,
            departureDate = myTripDTO.departureDate,
            arrivalDate = null
        )
        // Airports are swapped so the return slice runs destination to origin.
        val arrivalSlice = createSliceWithOneSegment(
            departureAirport = arrivalAirport,
            arrivalAirport = departureAirport,
            departureDate = null,
            arrivalDate = myTripDTO.segments?.lastOrNull()?.arrivalDate
        )
        return listOf(departureSlice, arrivalSlice)
    }

    @Suppress("LongMethod")
    private fun createSliceWithOneSegment(
        departureAirport: AirportDTO,
        arrivalAirport: AirportDTO,
        departureDate: String?,
        arrivalDate: String?
    ): SliceDTO {
        // Both times go through the same parser, so a null or badly formatted input gives a null
        // time rather than an exception.
        val segment = SegmentDTO(
            id = "",
            type = "",
            departure = departureAirport,
            arrival = arrivalAirport,
            departureDateTime = departureDate.mapLocalDateTimeOffsetToLocalDateTime(),
            arrivalDateTime = arrivalDate.mapLocalDateTimeOffsetToLocalDateTime(),
            ckiStatus = null,
            flyNow = false,
            flown = false,
            mmbAllowed = false,
            cabin = createEmptyCabinDTO(),
            duration = 0,
            flight = null,
            null,
            noShow = false
        )
        return createSliceWithSegmentList(
            segmentList = listOf(segment)
        )
    }

    /**
     * Called with no arguments for the multi-city stopover: the code becomes "" via orEmpty while
     * the city description stays null.
     */
    private fun createAirportDTO(
        airportCode: String? = null,
        city: String? = null
    ) = AirportDTO(
        code = airportCode.orEmpty(),
        name = "",
        terminal = "",
        city = CityDTO(
            code = "",
            description = city,
            country = null,
            countryCode = null,
            latitude = null,
            longitude = null
        ),
        gate = null,
        baggage = null
    )

    /**
     * firstOrNull and lastOrNull let an empty list yield null times; duration and stopsNumber are
     * always 0, not derived from the segments.
     */
    private fun createSliceWithSegmentList(
        segmentList: List<SegmentDTO>
    ) = SliceDTO(
        id = "",
        departureDateTime = segmentList.firstOrNull()?.departureDateTime,
        arrivalDateTime = segmentList.lastOrNull()?.arrivalDateTime,
        duration = 0,
        stopsNumber = 0,
        type = null,
        segments = segmentList,
        passengerFlags = null,
        price = null,
        detailedPrices = null
    )

    /**
     * Each call returns a new cabin with empty strings and zero remaining seats; every segment
     * gets its own instance.
     */
    @Suppress("LongMethod")
    private fun createEmptyCabinDTO() = SegmentDTO.CabinDTO(
        rbd = "",
        code = "",
        bookingCode = "",
        description = "",
        remainingSeats = 0,
        fareFamily = "",
        bookingClass = "",
        cabinDescription = ""
    )

    /**
     * The offset is dropped, not applied: a 10:30 time at +02:00 stays 10:30 rather than becoming
     * 08:30 UTC.
     */
    private fun String?.mapLocalDateTimeOffsetToLocalDateTime(): LocalDateTime? {
        if (this == null) return null
        // Any parse failure is swallowed, including strings without an offset such as a plain
        // local date-time, and the field ends up null.
        return try {
            OffsetDateTime.parse(this).toLocalDateTime()
        } catch (e: Exception) {
            null
        }
    }
}
