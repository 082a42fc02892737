/*
 * Turns the three kinds of ancillaries data into one list of flight segments, each with a
 * departure and arrival airport, and formats a segment as a display title. getSegmentsInfo picks
 * the private builder that matches the data's subtype, so every source is reduced to the same
 * SegmentInfo shape. getTitle then finds one segment by id in that list and hands it to
 * getSegmentsInfoText. No state is kept between calls.
 */
package com.quanorex.android.features.ancillaries.mapper.pricebreakdown

import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.order.getAllSegments

object PriceBreakdownMapperUtils {


    /**
     * Source-independent view of one segment, so the title formatting does not need to know which
     * data it came from.
     */
    data class SegmentInfo(
            val id: String = "",
            val departureAirport: AirportInfo,
            val arrivalAirport: AirportInfo
    ) {
        data class AirportInfo(
                val cityDescription: String,
                val airportCode: String
        )
    }

    /**
     * Rebuilds the whole segment list on each call and takes the first id match. If no segment has
     * that id, first throws NoSuchElementException, so callers must pass an id taken from the same
     * data.
     */
    fun getTitle(id: String, ancillariesData: AncillariesData): UiText {
        return getSegmentsInfoText(getSegmentsInfo(ancillariesData).first { it.id == id })
    }

    fun getSegmentsInfoText(segment: SegmentInfo): UiText {
        // Example: Rome/FCO to Paris/CDG yields "Rome (FCO) · Paris (CDG)".
        return UiText.DynamicString("${segment.departureAirport.cityDescription} (${segment.departureAirport.airportCode}) · ${segment.arrivalAirport.cityDescription} (${segment.arrivalAirport.airportCode})")
    }

    /**
     * The when has no else branch, so adding another AncillariesData subtype stops this from
     * compiling until a builder is added here.
     */
    fun getSegmentsInfo(ancillariesData: AncillariesData): List<SegmentInfo> = when (ancillariesData) {
        is AncillariesData.FromBooking -> getSegmentsInfoForBooking(ancillariesData)
        is AncillariesData.FromCheckIn -> getSegmentsInfoForCheckin(ancillariesData)
        is AncillariesData.FromMMB -> getSegmentsInfoForMMB(ancillariesData)
    }

    /**
     * When a segment has no airport code, the city code is shown in its place.
     */
    private fun getSegmentsInfoForMMB(ancillariesData: AncillariesData.FromMMB): List<SegmentInfo> {
        return getAllSegments(ancillariesData.importOrderModel.order).map { segment ->
            SegmentInfo(
                    id = segment.id,
                    departureAirport = SegmentInfo.AirportInfo(
                            cityDescription = segment.departure.city.description,
                            airportCode = segment.departure.code ?: segment.departure.city.code
                    ),
                    arrivalAirport = SegmentInfo.AirportInfo(
                            cityDescription = segment.arrival.city.description,
                            airportCode = segment.arrival.code ?: segment.arrival.city.code
                    )
            )
        }
    }

    /**
     * Check-in segments carry airports directly, so the description is the airport's and no
     * city-code fallback is applied.
     */
    private fun getSegmentsInfoForCheckin(ancillariesData: AncillariesData.FromCheckIn): List<SegmentInfo> {
        return ancillariesData.checkInInfoModel.allSegments.map { segment ->
            SegmentInfo(
                    id = segment.id,
                    departureAirport = SegmentInfo.AirportInfo(
                            cityDescription = segment.departure.airport.description,
                            airportCode = segment.departure.airport.code
                    ),
                    arrivalAirport = SegmentInfo.AirportInfo(
                            cityDescription = segment.arrival.airport.description,
                            airportCode = segment.arrival.airport.code
                    )
            )
        }
    }

    /**
     * Same mapping as the MMB builder, but reads the order from orderModel instead of
     * importOrderModel.
     */
    private fun getSegmentsInfoForBooking(ancillariesData: AncillariesData.FromBooking): List<SegmentInfo> {
        return getAllSegments(ancillariesData.orderModel.order).map { segment ->
            SegmentInfo(
                    id = segment.id,
                    departureAirport = SegmentInfo.AirportInfo(
                            cityDescription = segment.departure.city.description,
                            airportCode = segment.departure.code ?: segment.departure.city.code
                    ),
                    arrivalAirport = SegmentInfo.AirportInfo(
                            cityDescription = segment.arrival.city.description,
                            airportCode = segment.arrival.code ?: segment.arrival.city.code
                    )
            )
        }
    }

    /**
     * Pairs a count with a price; both start at zero when omitted.
     */
    data class AmountAndPrice(val amount: Int = 0, val price: Double = 0.0)
}
