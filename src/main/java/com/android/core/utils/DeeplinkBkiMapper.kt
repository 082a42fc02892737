package com.android.core.utils

import android.net.Uri
import com.quanorex.android.domain.common.entities.availability.BookingFromDeeplinkRequest
import java.util.Locale

object DeeplinkBkiMapper {

    /**
     * Each field comes from its own helper and no helper depends on another, so the reads have no
     * required order, and any exception thrown by a helper propagates to the caller.
     */
    @JvmStatic
    fun getObjectFromDeeplink(deepLink: Uri): BookingFromDeeplinkRequest {

        val tripType: Int? = getTripType(deepLink)
        val displayedPrice: BookingFromDeeplinkRequest.DisplayedPrice? = getDisplayPrice(deepLink)
        // "market" is preferred over "PointOfSaleCountry"; when both are absent or empty, the
        // first two characters of the default locale are uppercased, so a locale of es_ES gives
        // "ES".
        val pointOfSale: String = retrieveParameterFromDifferentPossibilities(deepLink,
            listOf("market", "PointOfSaleCountry")).ifEmpty {
            Locale.getDefault().toString().substring(0, 2).uppercase()
        }
        // "UserCurrency" is preferred over "DisplayedPriceCurrency"; when neither is present, the
        // request carries an empty currency code.
        val userCurrency: String =
            retrieveParameterFromDifferentPossibilities(deepLink,
                listOf("UserCurrency",
                    "DisplayedPriceCurrency"))

        val passengersList: List<BookingFromDeeplinkRequest.Passenger> = getPassengerList(deepLink)
        val referralId: String = retrieveParameter(deepLink, "ReferralId")
        val slices: List<BookingFromDeeplinkRequest.Slice> = getSlices(deepLink)

        return BookingFromDeeplinkRequest(
            displayedPrice = displayedPrice,
            marketCode = pointOfSale,
            currencyCode = userCurrency,
            passengers = passengersList,
            referralId = referralId,
            slices = slices,
            tripType = tripType,
        )
    }

    private fun getTripType(deepLink: Uri): Int? {
        // The check is an uppercase substring test, so "RoundTrip" or "round_trip" both give 2,
        // and any other value, including an absent parameter, gives 1.
        val tripTypeString: String =
            retrieveParameterFromDifferentPossibilities(deepLink,
                listOf("TRIP_TYPE",
                    "TripType")).uppercase()
        // 2: ida y vuelta, 1: solo ida
        return if (tripTypeString.contains("ROUND"))
            2 else 1
    }

    /**
     * Returns null when DisplayedPrice is absent or empty; otherwise "123.45" becomes a total of
     * 123.45, paired with DisplayedPriceCurrency, which may itself be empty.
     */
    private fun getDisplayPrice(deepLink: Uri): BookingFromDeeplinkRequest.DisplayedPrice? {
        val displayedPrice: String =
            retrieveParameter(deepLink, "DisplayedPrice")
         val displayedPriceCurrency: String =
            retrieveParameter(deepLink, "DisplayedPriceCurrency")
        return if (displayedPrice.isNotEmpty()) {
            BookingFromDeeplinkRequest.DisplayedPrice(
                currency = displayedPriceCurrency,
                total = displayedPrice.toDouble()
            )
        } else {
            null
        }
    }

    /*
     Un método de deeplink puede contener varias variables con información sobre los pasajeros (ADT, CHD, etc...)

     ADT: Adulto
     CHD: Niño
     INF: Infante en regazo
     YTH, YCD y TCD se cuentan como adultos
    */
    private fun getPassengerList(deepLink: Uri): List<BookingFromDeeplinkRequest.Passenger> {
        val passengersList: MutableList<BookingFromDeeplinkRequest.Passenger> = mutableListOf()

        val adt: String? = deepLink.getQueryParameter("ADT")
        val adtTotal: Int = if (!adt.isNullOrEmpty()) adt.toInt() else 0

        val adult: String? = deepLink.getQueryParameter("Adult")
        val adultTotal: Int = if (!adult.isNullOrEmpty()) adult.toInt() else 0

        val yth: String? = deepLink.getQueryParameter("YTH")
        val ythTotal: Int = if (!yth.isNullOrEmpty()) yth.toInt() else 0

        val ycd: String? = deepLink.getQueryParameter("YCD")
        val ycdTotal: Int = if (!ycd.isNullOrEmpty()) ycd.toInt() else 0

        val tcd: String = retrieveParameter(deepLink, "TCD")
        val tcdTotal: Int = if (tcd.isNotEmpty()) tcd.toInt() else 0

        // Every adult-like count defaults to zero when missing, so ADT=2&YTH=1 gives 3 adults.
        val adultos: Int = adtTotal + adultTotal + ythTotal + ycdTotal + tcdTotal

        // The ADULT entry is always added first, even when its count is 0, whereas CHILD and
        // INFANT entries follow only when their counts are above zero; the list order is therefore
        // ADULT, CHILD, INFANT.
        passengersList.add(BookingFromDeeplinkRequest.Passenger(
            count = adultos,
            passengerType = "ADULT"
        ))

        // "CHD" shadows "Child"; an absent value or a value of 0 adds no entry.
        val children: String =
            retrieveParameterFromDifferentPossibilities(deepLink,
                listOf("CHD",
                    "Child"))

        if (children.isNotEmpty() && children.toInt() > 0) {
            passengersList.add(BookingFromDeeplinkRequest.Passenger(
                count = children.toInt(),
                passengerType = "CHILD"
            ))
        }

        // "INF" shadows "InfantLap", and these follow the same rule as children.
        val infants: String =
            retrieveParameterFromDifferentPossibilities(deepLink,
                listOf("INF",
                    "InfantLap"))

        if (infants.isNotEmpty() && infants.toInt() > 0) {
            passengersList.add(BookingFromDeeplinkRequest.Passenger(
                count = infants.toInt(),
                passengerType = "INFANT"
            ))
        }

        return passengersList
    }

    /**
     * Slice1 and Slice2 hold comma-separated segment numbers, for example Slice1=1,2&Slice2=3, and
     * each number n selects the parameters Origin n, Destination n, Carrier n and so on. The first
     * list becomes the outbound slice and the optional second list becomes the return slice.
     */
    private fun getSlices(deepLink: Uri): List<BookingFromDeeplinkRequest.Slice> {

        // Devuelve todas las Slices
        val slice1: String = retrieveParameter(deepLink, "Slice1")
        val slice2: String = retrieveParameter(deepLink, "Slice2")

        // Slice1 has no empty branch, so the outbound slice is required: an absent Slice1 reaches
        // toInt("") and throws. In every other case this list holds at least one number.
        val listSegmentsIda: List<Int> = if (slice1.contains(",")) {
            slice1.split(",").map { it.toInt() }
        } else {
            listOf(slice1.toInt())
        }

        val listSegmentsVuelta: List<Int> = if (slice2.contains(",")) {
            slice2.split(",").map { it.toInt() }
        } else if (slice2.isNotEmpty()) {
            listOf(slice2.toInt())
        } else {
            emptyList()
        }

        // Slice ida
        val segmentsIda: MutableList<BookingFromDeeplinkRequest.Segment> = mutableListOf()
        // Every segment number produces one Segment. The cabin is uppercased, the date is
        // normalised, and the flight number joins carrier and number, so Carrier1=IB with
        // FlightNumber1=3456 gives "IB3456".
        listSegmentsIda.forEach { numberSegment ->

            val cabinClass: String =
                retrieveParameter(deepLink, "Cabin$numberSegment").uppercase()

            val departureDate: String =
                retrieveParameter(deepLink, "DepartureDate$numberSegment")
            val departureDateCorrectFormat: String = getDateCorrectFormat(departureDate)
            val origin: String = retrieveParameter(
                deepLink,
                "Origin$numberSegment"
            )
            val destination: String = retrieveParameter(
                deepLink,
                "Destination$numberSegment"
            )
            val flightCompany: String =
                retrieveParameter(deepLink, "Carrier$numberSegment")
            val flightNumber: String =
                retrieveParameter(deepLink, "FlightNumber$numberSegment")
            val numberFlight: String = flightCompany + flightNumber
            val bookingClass: String = retrieveParameter(
                deepLink,
                "BookingCode$numberSegment"
            )
            val fareCode: String =
                retrieveParameter(deepLink, "FareCode$numberSegment")

            segmentsIda.add(BookingFromDeeplinkRequest.Segment(bookingCode = bookingClass,
                cabin = cabinClass,
                date = departureDateCorrectFormat,
                destination = destination,
                fareBasis = fareCode,
                flightNumber = numberFlight,
                origin = origin))
        }

        // Slice vuelta
        val segmentsVuelta: MutableList<BookingFromDeeplinkRequest.Segment> = mutableListOf()
        // The return segments are built field for field the same way as the outbound ones, using
        // the numbers listed in Slice2.
        listSegmentsVuelta.forEach { numberSegment ->
            val cabinClass: String =
                retrieveParameter(deepLink, "Cabin$numberSegment").uppercase()
            val departureDate: String =
                retrieveParameter(deepLink, "DepartureDate$numberSegment")
            val departureDateCorrectFormat: String = getDateCorrectFormat(departureDate)
            val origin: String = retrieveParameter(
                deepLink,
                "Origin$numberSegment"
            )
            val destination: String = retrieveParameter(
                deepLink,
                "Destination$numberSegment"
            )
            val flightCompany: String =
                retrieveParameter(deepLink, "Carrier$numberSegment")
            val flightNumber: String =
                retrieveParameter(deepLink, "FlightNumber$numberSegment")
            val numberFlight: String = flightCompany + flightNumber
            val bookingClass: String = retrieveParameter(
                deepLink,
                "BookingCode$numberSegment"
            )
            val fareCode: String =
                retrieveParameter(deepLink, "FareCode$numberSegment")
            segmentsVuelta.add(BookingFromDeeplinkRequest.Segment(bookingCode = bookingClass,
                cabin = cabinClass,
                date = departureDateCorrectFormat,
                destination = destination,
                fareBasis = fareCode,
                flightNumber = numberFlight,
                origin = origin))
        }

        val slices: MutableList<BookingFromDeeplinkRequest.Slice> = mutableListOf()
        // segmentsIda cannot be empty at this point, because listSegmentsIda always has at least
        // one element, so first() and last() do not throw. The slice takes its date and origin
        // from the first segment and its destination from the last segment.
        val stringDateIda: String = segmentsIda.first().date ?: ""
        // The segment date is already normalised and contains "-", so this call returns it
        // unchanged, and an empty date stays empty.
        val departureDateIda: String = getDateCorrectFormat(stringDateIda)
        val destinationIda: String = segmentsIda.last().destination.orEmpty()
        val originIda: String = segmentsIda.first().origin.orEmpty()

        slices.add(BookingFromDeeplinkRequest.Slice(
            date = departureDateIda, destination = destinationIda, origin = originIda,
            segments = segmentsIda
        ))

        // A return slice is appended only when Slice2 listed segments, so a one-way link yields a
        // single slice.
        if (segmentsVuelta.isNotEmpty()) {
            val stringDateVuelta: String = segmentsVuelta.first().date ?: ""
            val departureDateVuelta = getDateCorrectFormat(stringDateVuelta)
            val destinationVuelta: String = segmentsVuelta.last().destination.orEmpty()
            val originVuelta: String = segmentsVuelta.first().origin.orEmpty()

            slices.add(BookingFromDeeplinkRequest.Slice(
                date = departureDateVuelta, destination = destinationVuelta,
                origin = originVuelta, segments = segmentsVuelta
            ))
        }
        return slices.toList()
    }

    /**
     * Empty input gives an empty string, and values that contain "-" pass through unchanged. Any
     * other value is read as eight compact digits (four for the year, two for the month, two for
     * the day) and rejoined with hyphens. Input shorter than eight characters without a hyphen
     * throws StringIndexOutOfBoundsException.
     */
    private fun getDateCorrectFormat(value: String): String {
        var valuesDateCorrectFormat = ""
        if (value.isNotEmpty()) {
            valuesDateCorrectFormat = if (value.contains("-")) {
                value
            } else {
                val year = value.substring(0, 4)
                val month = value.substring(4, 6)
                val day = value.substring(6, 8)
                year + "-" + month + "-" + day
            }
        }
        return valuesDateCorrectFormat
    }

    /**
     * A null result from getQueryParameter becomes "", so callers cannot tell an absent parameter
     * from one sent with an empty value.
     */
    private fun retrieveParameter(deepLink: Uri, param: String): String {
        return if (deepLink.getQueryParameter(param) != null) {
            deepLink.getQueryParameter(param) ?: ""
        } else {
            ""
        }
    }

    private fun retrieveParameterFromDifferentPossibilities(
        deepLink: Uri,
        params: List<String>
    ): String {
        // find stops at the first name in list order whose parameter is present, even if its value
        // is empty, so "market=" shadows "PointOfSaleCountry" and yields ""; when no name is
        // present, orEmpty turns the null into "".
        return params.find { deepLink.getQueryParameter(it) != null }?.let {
            deepLink.getQueryParameter(it)
        }.orEmpty()
    }
}
