/*
 * Builds the price breakdown shown for a cash refund from a TripsState that must already hold both
 * the cash-refund calculation and the retrieved order. build derives the headline total from the
 * first refund total amount. It then assembles a passengers group followed by seat, baggage,
 * special-equipment and other-ancillary groups, plus one fare-condition entry per fare family.
 * Passenger rows are priced from the flight item's per-passenger prices, while ancillary rows sum
 * refund order item totals grouped by segment or slice and are labelled with the itinerary's
 * cities. Amounts are formatted through CurrencyUtils with the currency whose code matches the
 * first refund total.
 */
package com.quanorex.common.priceBreakdown.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.common.fare.builders.FareConditionViewModelBuilder
import com.quanorex.common.net.entities.Currency
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownDetailViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownElementViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownFareConditionViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownGroupViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.PriceBreakdownViewModel
import com.quanorex.core.services.orm.responses.entities.retrieve.BaggageOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.FlightOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.PassengerPrice
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrievePassenger
import com.quanorex.core.services.orm.responses.entities.retrieve.SeatOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.SpecialEquipmentOrderItem
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.trips.common.logic.TripsState

import javax.inject.Inject

/**
 * Holds no mutable state of its own; each build call reads only the TripsState passed in and the
 * injected helpers.
 */
class CashRefundPriceBreakdownViewModelBuilder @Inject constructor(
    private val localizationUtils: LocalizationUtils,
    private val currencyUtils: CurrencyUtils,
    private val fareConditionViewModelBuilder: FareConditionViewModelBuilder
) {

    fun build(tripsState: TripsState): PriceBreakdownViewModel {
        // Both refund fields are dereferenced with !!, so calling build before
        // calculateCashRefundResponse is set throws, and an empty refundTotalAmountInfos makes
        // first() throw as well.
        val refundAmount =
            tripsState.calculateCashRefundResponse!!.refundTotalAmountInfos.first().amount
        // currency is null when no entry in currencies has the code of the first refund total; it
        // is still passed as is to getAsString.
        val currency = tripsState.calculateCashRefundResponse!!.currencies.find {
            it.code == tripsState.calculateCashRefundResponse!!.refundTotalAmountInfos.first().currency
        }
        val totalRefund = currencyUtils.getAsString(
            amount = refundAmount,
            currency = currency
        )

        // The currency list for the passenger rows puts the matched currency first, so the
        // passenger rows' currency.first() picks it; if no code matched, the response's first
        // currency is used instead, and with no currencies at all first() throws.
        return PriceBreakdownViewModel(
            priceTotal = totalRefund,
            totalText = localizationUtils.get(R.string.label_total_refund),
            priceBreakdownGroups = getItemsPrices(
                state = tripsState,
                currency = listOfNotNull(currency) + tripsState.calculateCashRefundResponse!!.currencies
            ).toMutableList(),
            fareConditions = getFares(tripsState)
        )
    }

    /**
     * Yields one entry per fare family condition of the retrieved order, in the same order, named
     * with the cabin-fare label followed by the commercial name; retrieveOrderResponse must be
     * set.
     */
    private fun getFares(state:TripsState):List<BreakdownFareConditionViewModel>{
        return state.retrieveOrderResponse!!.fareFamilyConditions.map {
            BreakdownFareConditionViewModel(
                fareName = "${localizationUtils.get(R.string.label_cabin_fare)} ${it.commercialName}",
                fareConditions = fareConditionViewModelBuilder.build(it)
            )
        }
    }

    /**
     * Always returns the passengers group first, followed by whatever ancillary groups
     * getAdditionalItems produces.
     */
    private fun getItemsPrices(
        state: TripsState,
        currency: List<Currency>
    ): List<BreakdownGroupViewModel> {

        val orderItems = state.calculateCashRefundResponse!!.orderItems
        val passengers = state.retrieveOrderResponse!!.passengers

        val groups = mutableListOf<BreakdownGroupViewModel>()

        // When the refund response has no FlightOrderItem, `find` returns null and no passenger
        // prices are used.
        val flightItem = orderItems.find { it is FlightOrderItem } as? FlightOrderItem
        val passengerPrices = flightItem?.passengerPrices

        // Passengers are split by exact type string, so a passenger with any other type, or a null
        // type, appears in no row.
        val adults = passengers.filter { it.passengerType == "ADULT" }
        val children = passengers.filter { it.passengerType == "CHILD" }
        val infants = passengers.filter { it.passengerType == "INFANT" }

        // The passengers group is added even when every type is empty, in which case listOfNotNull
        // drops all three nulls and the group has no elements; otherwise rows appear as adults,
        // children, infants.
        groups.add(
            BreakdownGroupViewModel(
                groupId = "",
                name = localizationUtils.get(R.string.label_passengers),
                elements = listOfNotNull(
                    createPassengerElement(
                        passengerPrices = passengerPrices ?: emptyList(),
                        passengers = adults,
                        currency = currency
                    ),
                    createPassengerElement(
                        passengerPrices = passengerPrices ?: emptyList(),
                        passengers = children,
                        currency = currency
                    ),
                    createPassengerElement(
                        passengerPrices = passengerPrices ?: emptyList(),
                        passengers = infants,
                        currency = currency
                    )
                )
            )
        )

        groups.addAll(getAdditionalItems(state))

        return groups
    }

    /**
     * Builds up to four groups in the order seats, baggage, special equipment, others, each added
     * only when it has at least one element; items without a price are left out of every group.
     */
    private fun getAdditionalItems(state: TripsState): List<BreakdownGroupViewModel> {
        val additionalGroups = mutableListOf<BreakdownGroupViewModel>()

        val orderItems = state.calculateCashRefundResponse!!.orderItems
        val slices = state.retrieveOrderResponse!!.order.slices
        // Same lookup as in build, repeated here; it can be null and is used for every ancillary
        // amount.
        val currency = state.calculateCashRefundResponse!!
            .currencies.find {
                it.code == state.calculateCashRefundResponse!!.refundTotalAmountInfos.first().currency
            }


        val seatItems = orderItems.filter {
            it.type == "seat" && it.price != null
        }

        // Every item typed "seat" is cast to SeatOrderItem to read its segmentId, so a seat-typed
        // item of another class makes the cast throw.
        val segmentIdToSeatItemMap = seatItems.groupBy {
            (it as SeatOrderItem).segmentId
        }
        val seatsElements: MutableList<BreakdownElementViewModel> = mutableListOf()

        // Seats with a null segmentId are skipped and shown nowhere, because the other-items
        // filter below also excludes the seat type.
        segmentIdToSeatItemMap.forEach { (segmentId, seatItems) ->
            if (segmentId != null) {
                val label = localizationUtils.get(R.string.label_seat)
                // The segment must exist in one of the order's slices or first throws, and its
                // departure and arrival cities must be non-null.
                val itinerary =
                    slices.flatMap { it.segments }.first { segment -> segment.id == segmentId }
                val segmentDeparture = itinerary.departure.city!!.description
                val segmentArrival = itinerary.arrival.city!!.description

                // For a segment with two seats priced 12.5 and 7.5, the row reads "2" plus the
                // seat label with an amount of 20.0; a seat whose total is null counts as 0.0.
                seatsElements.add(
                    BreakdownElementViewModel(
                        id = "",
                        name = "$segmentDeparture · $segmentArrival",
                        breakdownDetails = listOf(
                            BreakdownDetailViewModel(
                                name = "${seatItems.size} $label",
                                price = currencyUtils.getAsString(
                                    amount = seatItems.sumOf { it.price!!.total ?: 0.0 },
                                    currency = currency
                                ),
                            )
                        )
                    )
                )
            }

        }

        if (seatsElements.isNotEmpty()) {
            additionalGroups.add(
                BreakdownGroupViewModel(
                    groupId = "",
                    name = localizationUtils.get(R.string.label_seats),
                    elements = seatsElements
                )
            )
        }

        val baggageItems = orderItems.filter {
            it.type == "baggage" && it.price != null
        }

        // Baggage is grouped per slice rather than per segment, and every baggage-typed item must
        // be a BaggageOrderItem for this cast.
        val sliceIdToBaggageItemsMap = baggageItems.groupBy {
            (it as BaggageOrderItem).sliceId
        }
        val baggageElements = mutableListOf<BreakdownElementViewModel>()

        sliceIdToBaggageItemsMap.forEach { (sliceId, baggageItems) ->
            if (sliceId != null) {
                val label = localizationUtils.get(R.string.label_baggages)
                // Unlike seats, a slice that is not found is tolerated: both city names fall back
                // to empty strings, leaving just the separator as the row name. The route runs
                // from the slice's first segment departure to its last segment arrival.
                val itinerary = slices.find { it.sliceId == sliceId }
                val firstSegmentDeparture =
                    itinerary?.segments?.first()?.departure?.city?.description ?: ""
                val lastSegmentArrival = itinerary?.segments?.last()?.arrival?.city?.description ?: ""
                // The same baggages label serves as both group title and detail text, so three
                // items on one slice read "3" plus that label.
                baggageElements.add(
                    BreakdownElementViewModel(
                        id = "",
                        name = "$firstSegmentDeparture · $lastSegmentArrival",
                        breakdownDetails = listOf(
                            BreakdownDetailViewModel(
                                name = "${baggageItems.size} $label",
                                price = currencyUtils.getAsString(
                                    amount = baggageItems.sumOf { it.price!!.total ?: 0.0 },
                                    currency = currency
                                )
                            )
                        )
                    )
                )
            }
        }
        if (baggageElements.isNotEmpty()) {
            additionalGroups.add(
                BreakdownGroupViewModel(
                    groupId = "",
                    name = localizationUtils.get(R.string.label_baggages),
                    elements = baggageElements
                )
            )
        }

        val equipmentItems = orderItems.filter {
            it.type == "specialEquipment" && it.price != null
        }
        // Special equipment follows the baggage pattern: grouped by slice, named after the slice's
        // first departure and last arrival city, with the item count and the summed totals.
        val sliceIdToEquipmentItemsMap = equipmentItems.groupBy {
            (it as SpecialEquipmentOrderItem).sliceId
        }
        val equipmentElements: MutableList<BreakdownElementViewModel> = mutableListOf()
        sliceIdToEquipmentItemsMap.forEach { (sliceId, equipmentItems) ->
            if (sliceId != null) {
                val label = localizationUtils.get(R.string.label_special_equipment)

                val itinerary =
                    slices.find { it.sliceId == sliceId }
                val firstSegmentDeparture =
                    itinerary?.segments?.first()?.departure?.city?.description ?: ""
                val lastSegmentArrival = itinerary?.segments?.last()?.arrival?.city?.description ?: ""
                equipmentElements.add(
                    BreakdownElementViewModel(
                        id = "",
                        name = "$firstSegmentDeparture · $lastSegmentArrival",
                        breakdownDetails = listOf(
                            BreakdownDetailViewModel(
                                name = "${equipmentItems.size} $label",
                                price = currencyUtils.getAsString(
                                    amount = equipmentItems.sumOf {
                                        it.price!!.total ?: 0.0
                                    },
                                    currency = currency,
                                ),
                            )
                        )
                    )
                )
            }

        }
        if (equipmentElements.isNotEmpty()) {
            additionalGroups.add(
                BreakdownGroupViewModel(
                    groupId = "",
                    name = localizationUtils.get(R.string.label_special_equipment),
                    elements = equipmentElements
                )
            )
        }

        // Everything not shown above, except flight and flexibilityOnDemand items, lands here, so
        // flexibilityOnDemand items never appear in the breakdown.
        val restOfItems = orderItems.filter {
            it.type != "specialEquipment" &&
                    it.type != "flexibilityOnDemand" &&
                    it.type != "baggage" &&
                    it.type != "seat" &&
                    it.type != "flight" &&
                    it.price != null
        }

        // Each remaining item becomes its own detail with the same others label, so two such items
        // give two identically named lines rather than one summed line.
        val otherItems = restOfItems.map {
            BreakdownDetailViewModel(
                name = localizationUtils.get(R.string.label_others),
                price = currencyUtils.getAsString(
                    amount = if (it.price != null) {
                        it.price!!.total ?: 0.0
                    } else {
                        0.0
                    },
                    currency = currency,
                ),
            )
        }

        // All other items share one element with an empty name inside the ancillaries group.
        if (otherItems.isNotEmpty()) {
            additionalGroups.add(
                BreakdownGroupViewModel(
                    groupId = "",
                    name = localizationUtils.get(R.string.label_ancillaries_trip_complements),
                    elements = listOf(
                        BreakdownElementViewModel(
                            id = "",
                            name = "",
                            breakdownDetails = otherItems
                        )
                    )
                )
            )
        }

        return additionalGroups
    }

    /**
     * Returns null for an empty passenger list so the caller's listOfNotNull drops the row;
     * otherwise the first passenger's type, which must be non-null, names the row.
     */
    private fun createPassengerElement(
        passengerPrices: List<PassengerPrice>,
        passengers: List<RetrievePassenger>,
        currency: List<Currency>
    ): BreakdownElementViewModel? {
        if (passengers.isNotEmpty()) {
            val passengerQty = passengers.count()
            val passengerType = paxTypeToText(passengers.first().passengerType!!)
            val details = mutableListOf<BreakdownDetailViewModel>()

            // Only the first PassengerPrice matching any passenger of this type is used, and its
            // per-passenger amounts are multiplied by the passenger count, so every passenger of a
            // type is priced alike.
            val passengerPrice = passengerPrices.find { pax ->
                passengers.find { it.passengerId == pax.passengerId } != null
            }
            // When no price matches, both fare and tax fall back to 0.0.
            val fareValue = passengerPrice?.price?.fare ?: 0.0

            // The fare line appears only for a positive fare, while the taxes line is always
            // added, even at zero. Example: three adults with fare 100.0 and tax 20.5 give fare
            // 300.0 and taxes 61.5 under the name "3" plus the adult plural label.
            if (fareValue > 0) {
                val fareLabel = localizationUtils.get(R.string.label_fare)
                details.add(
                    BreakdownDetailViewModel(
                        name = fareLabel,
                        price = currencyUtils.getAsString(
                            amount = fareValue * passengers.count(),
                            currency = currency.first()
                        )
                    )
                )
            }
            val taxesLabel = localizationUtils.get(R.string.label_taxes_and_fees)
            val taxesValue = passengerPrice?.price?.tax ?: 0.0

            details.add(
                BreakdownDetailViewModel(
                    name = taxesLabel,
                    price = currencyUtils.getAsString(
                        amount = taxesValue * passengers.count(),
                        currency = currency.first()
                    )
                )
            )
            return BreakdownElementViewModel(
                id = "",
                name = "$passengerQty $passengerType",
                breakdownDetails = details
            )
        }
        return null
    }

    /**
     * Called only with the three types filtered in getItemsPrices, so the N/A branch is not
     * reached from this class.
     */
    private fun paxTypeToText(paxType: String): String {
        return when (paxType) {
            "INFANT" -> localizationUtils.get(R.string.label_passenger_infant_plural)
            "ADULT" -> localizationUtils.get(R.string.label_passenger_adult_plural)
            "CHILD" -> localizationUtils.get(R.string.label_passenger_child_plural)
            else -> "N/A"
        }
    }
}
