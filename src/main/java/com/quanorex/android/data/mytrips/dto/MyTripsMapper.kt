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

/**
 * Turns a MyTripDTO into a SavedBookingEntity that wraps an ImportOrderDTO. Fields the trip does
 * not carry are filled with empty strings, zeros, false or null.
 */
object MyTripsMapper {

    private const val ROUND_TRIP = "ROUND_TRIP"
    private const val MULTI_CITY = "MULTI_CITY"

    interface MyTripsError {
        data object NotFlightInfo : MyTripsError
        data object Unknown : MyTripsError
    }

    @Suppress("LongMethod")
    fun mapMyTripToImportOrder(
        myTripDTO: MyTripDTO
    ): Either<SavedBookingEntity, MyTripsError> {
        return when {
            // Locator and last name are checked first. A trip missing both these and flight data
            // fails as Unknown, not NotFlightInfo.
            myTripDTO.pnrLocator.isNullOrEmpty() || myTripDTO.lastName.isNullOrEmpty() -> {
                eitherFailure(MyTripsError.Unknown)
            }

            // All four origin and destination values must be present. Any null or empty one yields
            // NotFlightInfo, and no order is built.
            myTripDTO.originCity.isNullOrEmpty() ||
                    myTripDTO.originAirportCode.isNullOrEmpty() ||
                    myTripDTO.destinationCity.isNullOrEmpty() ||
                    myTripDTO.destinationAirportCode.isNullOrEmpty() -> {
                eitherFailure(MyTripsError.NotFlightInfo)
            }

            else -> {
                val importOrderDTO = ImportOrderDTO(
                    applicability = "",
                    order = mapMyTripsToOrder(myTripDTO),
                    fareRules = listOf(),
                    baggageAllowances = null,
                    baggageDetails = null,
                    travelOptions = null,
                    contextMetaData = ContextMetadataDTO(countryCode = "", territoryCode = "", priceFormat = listOf()),
                    messages = listOf(),
                    baggageTemplate = null,
                    bookingStatus = "",
                    null
                )

                // Reaching this branch means pnrLocator and lastName are both non-empty, because
                // the first branch rejects anything else.
                val savedBooking = SavedBookingEntity(
                    bookingReference = myTripDTO.pnrLocator,
                    lastName = myTripDTO.lastName,
                    importOrder = importOrderDTO,
                    false
                )
                eitherSuccess(savedBooking)
            }
        }
    }

    @Suppress("LongMethod")
    private fun mapMyTripsToOrder(myTripDTO: MyTripDTO): OrderDTO {
        val departureAirport = createAirportDTO(
            airportCode = myTripDTO.originAirportCode,
            city = myTripDTO.originCity
        )

        val arrivalAirport = createAirportDTO(
            airportCode = myTripDTO.destinationAirportCode,
            city = myTripDTO.destinationCity
        )

        // Any flightType other than ROUND_TRIP or MULTI_CITY, including null, is mapped as a
        // one-way trip.
        val offSets = when (myTripDTO.flightType) {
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

        return OrderDTO(
            applicability = "",
            bookingReferences = listOf(
                OrderDTO.BookingReference(
                    bookingReference = "",
                    bookingReferenceType = myTripDTO.pnrLocator ?: ""
                )
            ),
            null,
            listOf(),
            offSets = offSets,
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
     * One slice with one segment. The arrival time comes from the last segment of the trip, or is
     * null when segments is null or empty.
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
        // The stop between origin and destination is not known. The first segment ends, and the
        // second starts, at an airport with an empty code and no city name.
        val emptyArriveAirport1 = createAirportDTO()
        val departureTime = myTripDTO.departureDate
            .mapLocalDateTimeOffsetToLocalDateTime()
        val seatCount = 0
        val isSeatSelectable = false
        val emptyCabinDTO1 = createEmptyCabinDTO()
        val segmentList1 = SegmentDTO(
            applicability = "",
            baggageTemplate = "",
            departureAirport = departureAirport,
            arrivalAirport = emptyArriveAirport1,
            departureTime = departureTime,
            arrivalTime = null,
            opMarketingCarrierOverbookingStatus = null,
            isProtected = isSeatSelectable,
            isCharter = isSeatSelectable,
            isCodeShare = isSeatSelectable,
            cabinDTO = emptyCabinDTO1,
            connectionDuration = seatCount,
            marketingDataDTO = null,
            null,
            marketingFlightId = isSeatSelectable
        )
        val emptyDepartureAirport2 = createAirportDTO()
        val departureTime2 = myTripDTO.departureDate
            .mapLocalDateTimeOffsetToLocalDateTime()
        // Only the final arrival is known, so the first segment is left without an arrival time.
        val arrivalTime2 = myTripDTO.segments?.lastOrNull()?.arrivalDate
            .mapLocalDateTimeOffsetToLocalDateTime()
        val emptyCabinDTO2 = createEmptyCabinDTO()
        val segmentList2 = SegmentDTO(
            applicability = "",
            baggageTemplate = "",
            departureAirport = emptyDepartureAirport2,
            arrivalAirport = arrivalAirport,
            departureTime = departureTime2,
            arrivalTime = arrivalTime2,
            opMarketingCarrierOverbookingStatus = null,
            isProtected = isSeatSelectable,
            isCharter = isSeatSelectable,
            isCodeShare = isSeatSelectable,
            cabinDTO = emptyCabinDTO2,
            connectionDuration = seatCount,
            marketingDataDTO = null,
            null,
            marketingFlightId = isSeatSelectable
        )
        val sliceList = createSliceWithSegmentList(
            segmentList = listOf(segmentList1, segmentList2)
        )
        return listOf(sliceList)
    }

    /**
     * The outbound slice gets only a departure time, and the return slice only an arrival time
     * taken from the last segment. The return slice swaps the two airports.
     */
    @Suppress("LongMethod")
    private fun createSliceForRoundTrip(
        departureAirport: AirportDTO,
        arrivalAirport: AirportDTO,
        myTripDTO: MyTripDTO
    ): List<SliceDTO> {
        val departureSlice = createSliceWithOneSegment(
            departureAirport = departureAirport,
            arrivalAirport = arrivalAirport,
            departureDate = myTripDTO.departureDate,
            arrivalDate = null
        )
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
        val segmentList1 = SegmentDTO(
            applicability = "",
            baggageTemplate = "",
            departureAirport = departureAirport,
            arrivalAirport = arrivalAirport,
            departureTime = departureDate.mapLocalDateTimeOffsetToLocalDateTime(),
            arrivalTime = arrivalDate.mapLocalDateTimeOffsetToLocalDateTime(),
            opMarketingCarrierOverbookingStatus = null,
            isProtected = false,
            isCharter = false,
            isCodeShare = false,
            cabinDTO = createEmptyCabinDTO(),
            connectionDuration = 0,
            marketingDataDTO = null,
            null,
            marketingFlightId = false
        )
        return createSliceWithSegmentList(
            segmentList = listOf(segmentList1)
        )
    }

    /**
     * With the default arguments this gives an airport with an empty code and a null city name,
     * which is used for the unknown stop in multi-city trips.
     */
    private fun createAirportDTO(
        airportCode: String? = null,
        city: String? = null
    ) = AirportDTO(
        airportCode = airportCode.orEmpty(),
        airportCodeType = "",
        airportTerminal = "",
        airportCity = CityDTO(
            cityCode = "",
            cityName = city,
            cityPriceName = null,
            cityPriceCode = null,
            countryCode = null,
            countryName = null
        ),
        airportCountryCode = "",
        airportName = ""
    )

    /**
     * Every slice gets stops 0 and offSetId 0, whatever the trip type.
     */
    private fun createSliceWithSegmentList(
        segmentList: List<SegmentDTO>
    ) = SliceDTO(
        applicability = "",
        duration = null,
        cityType = null,
        stops = 0,
        offSetId = 0,
        ticketDetailsUrl = null,
        segments = segmentList,
        travelOptions = null,
        multiCityData = null,
        fareDRRulesTraceId =null
    )

    @Suppress("LongMethod")
    private fun createEmptyCabinDTO() = SegmentDTO.CabinDTO(
        applicability = "",
        cabinClass = "",
        agencyCodes = "",
        duration = "",
        available = 0,
        plcProductCategory = "",
        fareBasisCode = "",
        urlGIRS = ""
    )

    /**
     * Parses an ISO-8601 time with an offset and drops the offset without converting it. For
     * example, 10:30+02:00 stays 10:30. Null input or any parse failure gives null instead of
     * throwing.
     */
    private fun String?.mapLocalDateTimeOffsetToLocalDateTime(): LocalDateTime? {
        if (this == null) return null
        return try {
            OffsetDateTime.parse(this).toLocalDateTime()
        } catch (e: Exception) {
            null
        }
    }
}
