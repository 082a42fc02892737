/*
 * Turns a booking deeplink's query parameters into a BookingFromDeeplinkRequest.
 * getObjectFromDeeplink is the only entry point. It calls helpers that each read one group of
 * parameters: trip type, displayed price, passenger counts and slices. getSlices in turn calls
 * getSegment once for each segment number listed in Slice1 and Slice2. Every read goes through
 * retrieveParameter or retrieveParameterFromTwoPossible, which turn an absent key into an empty
 * string, so a missing value becomes an empty field, or a NumberFormatException where the text is
 * parsed as a number.
 */
package com.quanorex.core.utils

import android.net.Uri
import com.quanorex.android.domain.entities.availability.BookingFromDeeplinkRequest
import com.quanorex.android.domain.entities.availability.BookingFromDeeplinkRequest.DisplayedPrice
import com.quanorex.android.domain.entities.availability.BookingFromDeeplinkRequest.Passenger
import com.quanorex.android.domain.entities.availability.BookingFromDeeplinkRequest.Segment
import com.quanorex.android.domain.entities.availability.BookingFromDeeplinkRequest.Slice
import com.quanorex.android.domain.entities.availability.BookingFromDeeplinkRequest.SpecialDiscount
import com.quanorex.android.domain.entities.common.PassengerType
import java.util.Locale

object DeeplinkBkiMapper {
    @JvmStatic
    fun getObjectFromDeeplink(deepLink: Uri): BookingFromDeeplinkRequest {
        val tripType = getTripType(deepLink)
        val displayPrice = getDisplayPrice(deepLink)
        // Uses the market parameter when it is non-empty; otherwise takes the first two characters
        // of the default locale's string form, uppercased, so a locale string en_US gives EN.
        val market = if(!retrieveParameter(deepLink, "market").isNullOrEmpty()) { retrieveParameter(deepLink, "market")!! } else {Locale.getDefault().toString().substring(0,2).uppercase()}
        val passengerList = getPassengerList(deepLink)
        // retrieveParameter never returns null, so an absent ReferralId gives an empty string
        // rather than a failure.
        val referralId = retrieveParameter(deepLink, "ReferralId")!!
        val slices = getSlices(deepLink)
        // Special discounts are not read from the link; the request always carries an empty list.
        val specialDiscounts = emptyList<SpecialDiscount>()
        return BookingFromDeeplinkRequest(  displayedPrice = displayPrice,
                                            marketCode = market,
                                            passengers = passengerList,
                                            referralId = referralId,
                                            slices = slices,
                                            specialDiscounts = specialDiscounts,
                                            tripType = tripType)
    }


    /**
     * Returns 2 when TRIP_TYPE, or TripType if TRIP_TYPE is absent, contains ROUND in any letter
     * case, and 1 otherwise; since the lookup falls back to an empty string, a link with neither
     * key also yields 1, never null.
     */
    private fun getTripType(deepLink: Uri) : Int? {
        val param = retrieveParameterFromTwoPossible(deepLink, "TRIP_TYPE", "TripType")
        return param?.let { if((param.uppercase().contains("ROUND"))) 2 else 1 }
    }

    private fun getDisplayPrice(deepLink: Uri) : DisplayedPrice? {
        val price = retrieveParameter(deepLink, "DisplayedPrice")
        val currency = retrieveParameter(deepLink, "DisplayedPriceCurrency")
        return price?.takeIf { it.isNotEmpty() }?.let {
            currency?.takeIf { it.isNotEmpty() }?.let {
                DisplayedPrice(currency = currency, total = price.toDouble())
            }
        }
    }

    /**
     * Builds at most three entries: an ADULT entry that is always present, even with count 0, then
     * CHILD and INFANT entries only when their counts are above zero.
     */
    private fun getPassengerList(deepLink: Uri) : List<Passenger> {
        val passengerList = mutableListOf<Passenger>()
        val adultsA = deepLink.getQueryParameter("ADT").let {
            if (it.isNullOrEmpty()) 0 else it.toInt()
        }
        val adultsB = deepLink.getQueryParameter("Adult").let {
            if (it.isNullOrEmpty()) 0 else it.toInt()
        }
        val youths = deepLink.getQueryParameter("YTH").let {
            if (it.isNullOrEmpty()) 0 else it.toInt()
        }
        val youngChildren = deepLink.getQueryParameter("YCD").let {
            if (it.isNullOrEmpty()) 0 else it.toInt()
        }
        val tcdCount = retrieveParameter(deepLink, "TCD").let {
            if (it.isNullOrEmpty()) 0 else it.toInt()
        }
        // ADT, Adult, YTH, YCD and TCD all count toward the single ADULT entry; for example ADT=2
        // and YTH=1 give one ADULT passenger with count 3, and any non-numeric value throws
        // NumberFormatException.
        val sumAdults = adultsB + adultsA + youngChildren + youths + tcdCount
        passengerList.add(Passenger(count = sumAdults, passengerType = PassengerType.ADULT.name))

        // CHD is read first and Child only when CHD is absent altogether; a CHD present with an
        // empty value blocks the fallback and leaves no CHILD entry, and takeIf drops zero or
        // negative counts.
        val child = retrieveParameterFromTwoPossible(deepLink, "CHD", "Child")
            .takeIf { it.isNullOrEmpty().not() && it!!.toInt() > 0 }
        child?.also { passengerList.add(Passenger(count = it.toInt(), passengerType = PassengerType.CHILD.name)) }

        // Same rule as for children, with INF taking precedence over InfantLap.
        val infant = retrieveParameterFromTwoPossible(deepLink, "INF", "InfantLap")
            .takeIf { it.isNullOrEmpty().not() && it!!.toInt() > 0 }
        infant?.also { passengerList.add(Passenger(count = it.toInt(), passengerType = PassengerType.INFANT.name)) }

        return passengerList
    }

    /**
     * Slice1 lists the segment numbers of the outbound slice and Slice2 those of the inbound one,
     * comma separated, for example Slice1=1,2 and Slice2=3. Slice1 must hold at least one number,
     * since an empty value fails in toInt, while an empty Slice2 just means no inbound slice.
     */
    private fun getSlices(deepLink: Uri) : List<Slice> {
        val slice1 = retrieveParameter(deepLink, "Slice1")!!
        val slice2 = retrieveParameter(deepLink, "Slice2")!!
        val slice1Numbers = if(slice1.contains(",")) { slice1.split(",").map { it.toInt() } } else { listOf(slice1.toInt()) }
        val slice2Numbers = if(slice2.contains(",")) { slice2.split(",").map { it.toInt() } } else { if(slice2.isNotEmpty()) listOf(slice2.toInt()) else emptyList() }
        val segmentsOutbound = slice1Numbers.map {s -> getSegment(deepLink, s) }
        val segmentsInbound = slice2Numbers.map { s -> getSegment(deepLink, s) }

        val mutableSlices = mutableListOf<Slice>()

        // A slice runs from its first segment's origin to its last segment's destination: segments
        // MAD to LHR and LHR to JFK give a slice from MAD to JFK, dated by the first segment,
        // whose date already has dashes and so passes through unchanged.
        val outboundSlice = Slice(
                                date = getDateCorrectFormat(segmentsOutbound.first().date ?: ""),
                                destination = segmentsOutbound.last().destination,
                                origin = segmentsOutbound.first().origin,
                                segments = segmentsOutbound
        )
        mutableSlices.add(outboundSlice)

        // The inbound slice is added only when Slice2 listed at least one segment number.
        if(segmentsInbound.isNotEmpty()) {
            val inbound = Slice(
                                date = getDateCorrectFormat(segmentsInbound.first().date ?: ""),
                                destination = segmentsInbound.last().destination,
                                origin = segmentsInbound.first().origin,
                                segments = segmentsInbound
            )
            mutableSlices.add(inbound)
        }
        return mutableSlices.toList()
    }

    /**
     * Reads the parameters suffixed with the segment number, so segment 2 uses Origin2,
     * Destination2, Cabin2 and so on; absent keys become empty strings.
     */
    private fun getSegment(deepLink: Uri, number: Int) : Segment {
        val cabin = retrieveParameter(deepLink, "Cabin" + number).uppercase()
        val departureDate = retrieveParameter(deepLink, "DepartureDate" + number)!!
        val departureDateCorrect = getDateCorrectFormat(departureDate)
        val origin = retrieveParameter(deepLink, "Origin" + number)!!
        val destination = retrieveParameter(deepLink, "Destination" + number)!!
        val carrier = retrieveParameter(deepLink, "Carrier" + number)!!
        val flightNumber = retrieveParameter(deepLink, "FlightNumber" + number)!!
        // The flight number is the carrier code followed by the number, so XY and 123 give XY123.
        val flight = carrier + flightNumber
        val bookingCode = retrieveParameter(deepLink, "BookingCode" + number)!!
        val fareCode  = retrieveParameter(deepLink, "FareCode" + number)!!
        return Segment(
                bookingCode = bookingCode,
                cabin = cabin,
                date = departureDateCorrect,
                destination = destination,
                fareBasis = fareCode,
                flightNumber = flight,
                origin = origin
        )
    }

    // Turns a compact yyyyMMdd date into yyyy-MM-dd; dates that already contain dashes are kept
    private fun getDateCorrectFormat(value: String) = when {
        value.isEmpty() -> ""
        // Takes characters 0-3, 4-5 and 6-7, so anything past eight characters is dropped, and a
        // dashless value shorter than eight throws StringIndexOutOfBoundsException.
        !value.contains("-") -> value.substring(0, 4) + "-" + value.substring(4, 6) + "-" + value.substring(6, 8)
        else -> value
    }

    /**
     * An absent key and a key with an empty value both give an empty string.
     */
    private fun retrieveParameter(deepLink: Uri, param: String) = deepLink.getQueryParameter(param) ?: ""

    /**
     * The second name is consulted only when the first is absent; a present but empty first value
     * is returned as is.
     */
    private fun retrieveParameterFromTwoPossible(deepLink: Uri, param1: String, param2: String) = deepLink.getQueryParameter(param1) ?: deepLink.getQueryParameter(param2) ?: ""
}
