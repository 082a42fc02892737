/*
 * Turns an imported order, the fare quote for the new flights and an optional points summary into
 * the PaymentDataBridge used to pay for a flight change. Fields taken from the order fall back to
 * empty strings, empty lists or null when the order is absent. Flight, price and breakdown data
 * come only from the fare response. Slices from every offer are flattened, so itineraries, segment
 * lists and cabin lists stay in offer-then-slice order. The breakdown is typed FLIGHT_CHANGE, and
 * its headline total uses the first offer's price and the first listed currency.
 */
package com.quanorex.android.features.mmb.builder

import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.PricePrePax
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownBookingModel
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownModel
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownType
import com.quanorex.android.domain.common.entities.pricebreakdown.TotalToShow
import com.quanorex.android.domain.payment.entities.PaymentFlow

/**
 * Holds no state, so one instance can build any number of bridges.
 */
class MMBPaymentDataBridgeBuilder {
    /**
     * Needs fareResponse.offers to be non-empty, because totalCash and discounts call first(),
     * which throws on an empty list. Per-passenger prices group compensation fare changes by their
     * passengerIds and sum totalCost within each group into both total and fare, with zero tax and
     * ticketing fee. paxType is the text before the first underscore of the group's first id, so
     * ID_1 gives ID. With no compensation info the per-passenger list is empty.
     */
    fun build(
        importOrderModel: ImportOrderModel?,
        fareResponse: FareResponseModel,
        flightPointsSummary: FlightPointsSummary?,
        flowType: String,
        paymentFlow: PaymentFlow

    ): PaymentDataBridge {
        // A round trip means the order has more than one slice; a missing order or slice list
        // counts as one slice, so isRoundTrip is then false. Only flight order items contribute
        // ids to orderItemsIds.
        return PaymentDataBridge(
            flowId = importOrderModel?.flowId ?: "",
            orderItemsIds = importOrderModel?.order?.orderItems?.filter { it.isFlight() }
                ?.map { it.orderItemId } ?: listOf(),
            contactInfo = PaymentDataBridge.ContactInfo(
                email = importOrderModel?.order?.primaryContactInfo?.email
                    ?: "",
                name = importOrderModel?.passengers?.firstOrNull()?.personalInfoModel?.name,
                surname = importOrderModel?.passengers?.firstOrNull()?.personalInfoModel?.surname,
                null,
                phoneNum = importOrderModel?.order?.primaryContactInfo?.phone,
                null,
                phoneType = importOrderModel?.order?.primaryContactInfo?.phoneType
            ),
            country = fareResponse.contextMetadata.country,
            departure = importOrderModel?.departureCode ?: "",
            arrival = importOrderModel?.arrivalCode ?: "",
            isRoundTrip = (importOrderModel?.order?.slices?.size ?: 1) > 1,
            flowType = flowType,
            paymentFlow = paymentFlow,
            null,
            false,
            true,
            true,
            null,
            false,
            false,
            passengers = importOrderModel?.passengers?.associate {
                // associate keeps the last value for a repeated key, so with two passengers of the
                // same type only the later passenger's name remains in the map.
                it.passengerType.name to it.completeName
            },
            isFreeOnHold = false,
            flightInfo = fareResponse.offers.map { offer ->
                offer.slices
            }.flatten().map {
                // One FlightInfo per slice. Airports come from the first segment's departure and
                // the last segment's arrival, so a slice with no segments gets empty airport
                // codes.
                FlightInfo(
                    departureDateTime = it.departureDateTime,
                    arrivalDateTime = it.arrivalDateTime,
                    departureAirportCode = it.segments.firstOrNull()?.departure?.airport?.code
                        ?: "",
                    arrivalAirportCode = it.segments.lastOrNull()?.arrival?.airport?.code ?: "",
                    segments = it.segments.map { segment -> segment.copy() },
                    stopsNumber = it.stopsNumber
                )
            },
            priceBreakDownModel = PriceBreakDownModel(
                type = PriceBreakDownType.FLIGHT_CHANGE,
                totalToShow = TotalToShow.Total(
                    totalText = CurrencyUtils.getAsString(
                        fareResponse.offers.firstOrNull()?.price?.total ?: 0.0,
                        fareResponse.contextMetadata.currencies.firstOrNull()
                    )
                ),
                priceBreakDownFlightChangeModel = PriceBreakDownBookingModel(
                    segments = fareResponse.offers.map { offer ->
                        offer.slices
                    }.flatten().map { slice ->
                        slice.segments
                    }.flatten(),
                    selectedCabinsType = fareResponse.offers.map { offer ->
                        offer.slices
                    }.flatten().map { slice ->
                        slice.segments
                    }.flatten().map { segment ->
                        segment.cabin.fareFamily
                    },
                    passengerList = fareResponse.passengers.map {
                        // Passenger types follow fare response order. Above, selectedCabinsType is
                        // built from the same flattening as segments, so index i of each list
                        // describes the same segment.
                        it.passengerType
                    },
                    totalCash = fareResponse.offers.first().price,
                    taxes = emptyList(),
                    contextMetadata = fareResponse.contextMetadata,
                    discounts = fareResponse.offers.first().discountsApplied?.discounts ?: emptyList(),
                    detailedTaxes = mapOf(),
                    fareFamilyConditions = fareResponse.fareFamilyConditions,
                    pointsEarnedForBooking = flightPointsSummary?.let {
                        // Points are attached only when a summary was passed; otherwise
                        // pointsEarnedForBooking stays null.
                        PointsEarnedForBooking(
                            totalPointsToEarned = flightPointsSummary.totalPointsToEarned,
                            passengersPoints = flightPointsSummary.passengersPoints
                        )
                    },
                    pricePerPax = fareResponse.compensationInfo?.fareChanges?.groupBy { fareChanges ->
                        fareChanges.passengerIds
                    }?.map { map ->
                        PricePrePax(
                            cash = Price(
                                total = map.value.map { it.totalCost }.sum(),
                                null,
                                currencyString = fareResponse.compensationInfo?.currency ?: "",
                                fare = map.value.map { it.totalCost }.sum(),
                                tax = 0.0,
                                ticketingFee = 0.0
                            ),
                            points = null,
                            paxType = map.key.first().split("_")[0]
                        )
                    } ?: emptyList()
                ),
            ),
            orderLocator = importOrderModel?.locator ?: "",
            orderSurname = importOrderModel?.passengers?.firstOrNull()?.personalInfoModel?.surname,
            flightPointsSummary = flightPointsSummary
        )
    }
}
