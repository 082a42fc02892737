/*
 * Builds the price breakdown screen model for an already purchased booking out of a TripsState.
 * build reads the retrieve-order response and turns voucher and Avios payment items into a
 * discount group. It then computes the total paid as the order total minus those payments. It
 * collects item groups from getItemsPrices, which adds the passengers group and then the ancillary
 * groups from getAdditionalItems, and it gets fare conditions from getFares. Money amounts are
 * formatted with the first currency in the response's context metadata, and every path reads
 * retrieveOrderResponse through !!, so it must be set before build is called.
 */
package com.quanorex.common.priceBreakdown.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.StringUtils
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.common.fare.builders.FareConditionViewModelBuilder
import com.quanorex.checkin.ui.viewModels.factories.AncillariesSummaryItemViewModelFactory
import com.quanorex.common.net.entities.Currency
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownDetailViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownElementViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownFareConditionViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownGroupViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.PriceBreakdownViewModel
import com.quanorex.core.services.orm.responses.entities.retrieve.FlightOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.PassengerPrice
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrievePassenger
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.trips.common.logic.TripsState
import javax.inject.Inject

/**
 * Stateless apart from injected collaborators, so one instance can build any number of breakdowns.
 * Labels come from localizationUtils and amounts from currencyUtils.
 */
class PurchasedBookingPriceBreakdownViewModelBuilder @Inject constructor(
    private val localizationUtils: LocalizationUtils,
    private val currencyUtils: CurrencyUtils,
    private val fareConditionViewModelBuilder: FareConditionViewModelBuilder,
    private val ancillariesSummaryItemViewModelFactory: AncillariesSummaryItemViewModelFactory
) {
    /**
     * Group order in the result is passengers first, then ancillaries, with the discount group
     * last when present. The headline total combines redeemed Avios and remaining money.
     */
    fun build(tripsState: TripsState): PriceBreakdownViewModel {
        val retrieveOrderResponse = tripsState.retrieveOrderResponse
        // Throws a NullPointerException when the state has no retrieve-order response.
        // contextMetadata is required the same way on the next lines.
        val order = retrieveOrderResponse!!.order
        val paymentItems = (retrieveOrderResponse.paymentItems ?: emptyList())
        // currencies may be null, which yields a null currency for formatting. The voucher and
        // Avios rows call first(), which throws on an empty but non-null list, while the total
        // uses firstOrNull().
        val currencies = retrieveOrderResponse.contextMetadata!!.notNullCurrencies

        // Each voucher payment becomes its own row with a leading minus, e.g. a voucher total of
        // 20.0 is shown as "-" followed by the formatted 20.0.
        val vouchers = paymentItems.filter { it.type == "VOUCHER" }
        val voucherElements = vouchers.map {
            BreakdownDetailViewModel(
                id = "",
                name = localizationUtils.get(R.string.label_discount_code),
                price = "-%s".format(currencyUtils.getAsString(it.total, currencies?.first())),
                isPriceIncluded = true,
            )
        }

        // AVIOS payments are shown as negative savings rows in the discount group, labelled as
        // Avios.
        val avios = paymentItems.filter { it.type == "AVIOS" }
        val aviosElements = avios.map {
            BreakdownDetailViewModel(
                id = "",
                name = localizationUtils.get(R.string.label_avios),
                price = "-%s".format(currencyUtils.getAsString(it.total, currencies?.first())),
                isPriceIncluded = true,
            )
        }

        // The discount group is null when there are no vouchers and no Avios payments. Otherwise
        // it holds a single unnamed element whose details list voucher rows first, then Avios
        // rows.
        val discountGroupViewModel =
            if (aviosElements.isEmpty() && voucherElements.isEmpty()) null else {
                BreakdownGroupViewModel(
                    groupId = "",
                    name = localizationUtils.get(R.string.label_discount),
                    elements = listOf(
                        BreakdownElementViewModel(
                            id = "",
                            name = "",
                            breakdownDetails = listOf(
                                voucherElements,
                                aviosElements
                            ).flatten()
                        )
                    ),
                )
            }
        // A missing order price counts as 0.0. Example: total 300.0, one voucher of 50.0 and Avios
        // payments of 100.0 give 150.0. The result goes negative if the payments exceed the total.
        val amount = order.price?.total ?: 0.0
        val totalPaidMoney = currencyUtils.getAsString(
            amount - vouchers.sumOf { it.total } - avios.sumOf { it.total },
            currencies?.firstOrNull()
        )

        // When the order has redeemed Avios, priceTotal becomes "<quantity> <Avios label> +
        // <money>". Otherwise it is the money string alone.
        val aviosRedeemedString =
            tripsState.retrieveOrderResponse?.order?.aviosRedeemed?.let {
                "${StringUtils.formattedIntQuantity(it)} ${localizationUtils.get(R.string.label_avios)}"
            }

        val groups = getItemsPrices(tripsState, currencies).toMutableList()

        // Added after the item groups, so discounts always render last.
        discountGroupViewModel?.let { groups.add(discountGroupViewModel) }

        return PriceBreakdownViewModel(
            priceTotal = if (aviosRedeemedString == null) totalPaidMoney else "$aviosRedeemedString + $totalPaidMoney",
            totalText = localizationUtils.get(R.string.label_total_paid).uppercase(),
            priceBreakdownGroups = groups,
            fareConditions = getFares(tripsState),
            null,
            true
        )
    }

    /**
     * Produces one entry per fare family condition in the response, in response order. Each is
     * titled with the cabin fare label followed by its commercial name.
     */
    private fun getFares(tripsState: TripsState): List<BreakdownFareConditionViewModel> {
        val retrieveOrderResponse = tripsState.retrieveOrderResponse!!
        return retrieveOrderResponse.fareFamilyConditions.map {
            BreakdownFareConditionViewModel(
                fareName = "${localizationUtils.get(R.string.label_cabin_fare)} ${it.commercialName}",
                fareConditions = fareConditionViewModelBuilder.build(it)
            )
        }
    }

    /**
     * Returns the passengers group followed by every ancillary group from getAdditionalItems.
     */
    private fun getItemsPrices(
        tripsState: TripsState,
        currencies: List<Currency>?
    ): List<BreakdownGroupViewModel> {
        val retrieveOrderResponse = tripsState.retrieveOrderResponse!!
        val orderItems = retrieveOrderResponse.order.orderItems
        val passengers = retrieveOrderResponse.passengers
        val result = mutableListOf<BreakdownGroupViewModel>()

        // Requires a flight item in the order. If none exists, firstOrNull returns null and the
        // cast to the non-null type throws.
        val flightItem = orderItems.firstOrNull { it is FlightOrderItem } as FlightOrderItem
        // listOfNotNull drops passenger types with nobody in the booking, e.g. an adults-only
        // booking yields a single element. Every call receives the same full price list and picks
        // its own entry.
        result.add(
            BreakdownGroupViewModel(
                groupId = "",
                name = localizationUtils.get(R.string.label_passengers),
                elements = listOfNotNull(
                    createPassengerElement(
                        passengerPrices = flightItem.passengerPrices ?: emptyList(),
                        currencies = currencies,
                        passengers = passengers.filter {
                            // passengerType is a string, so it is matched against the enum
                            // constant's name rather than the enum itself.
                            it.passengerType == PassengerType.ADULT.name
                        }
                    ),
                    createPassengerElement(
                        passengerPrices = flightItem.passengerPrices ?: emptyList(),
                        currencies = currencies,
                        passengers = passengers.filter {
                            it.passengerType == PassengerType.CHILD.name
                        }
                    ),
                    createPassengerElement(
                        passengerPrices = flightItem.passengerPrices ?: emptyList(),
                        currencies = currencies,
                        passengers = passengers.filter {
                            it.passengerType == PassengerType.INFANT.name
                        }
                    )
                )
            )
        )
        // Ancillary groups are appended after passengers, in the order getAdditionalItems builds
        // them.
        result.addAll(getAdditionalItems(tripsState))
        return result
    }

    /**
     * Builds ancillary groups in a fixed order: seats, baggage, priority boarding, insurance,
     * flexibility, special equipment. A group is added only when its source item exists, or for
     * baggage when any elements result.
     */
    private fun getAdditionalItems(tripsState: TripsState): List<BreakdownGroupViewModel> {
        val voucherGroups = mutableListOf<BreakdownGroupViewModel>()
        val slices = tripsState.retrieveOrderResponse!!.order.slices
        val ancillariesSummary = tripsState.ancillariesSummaryResponse
        // These two lookups only decide whether seat rows are requested. The rows themselves come
        // from the factory.
        val freeSeatIssue = ancillariesSummary?.seatFreeItem()
        val paidSeatIssue = ancillariesSummary?.seatIssuedItem()

        // Free seats come before paid ones inside a single seats group, and the group is skipped
        // when both produce nothing.
        mutableListOf<BreakdownElementViewModel>().let { elements ->
            if (freeSeatIssue != null)
                elements.addAll(
                    ancillariesSummaryItemViewModelFactory.getFreeSeats(
                        ancillariesSummaryResponse = ancillariesSummary,
                        allSegments = tripsState.allSegments
                    )
                )
            if (paidSeatIssue != null)
                elements.addAll(
                    ancillariesSummaryItemViewModelFactory.getIssuedSeats(
                        ancillariesSummaryResponse = ancillariesSummary,
                        allSegments = tripsState.allSegments
                    )
                )
            if (elements.isNotEmpty())
                voucherGroups.add(
                    BreakdownGroupViewModel(
                        groupId = "",
                        name = localizationUtils.get(R.string.label_seats),
                        elements = elements
                    )
                )
        }

        val baggageIssue = ancillariesSummary?.baggageIssuedItem()
        // Kept mutable because fare-included baggage is merged into or appended to this list per
        // slice below.
        var baggageElements =
            mutableListOf<BreakdownElementViewModel>()
        if (baggageIssue != null) {
            baggageElements = ancillariesSummaryItemViewModelFactory.getIssuedBaggageElements(
                summaryResponse = ancillariesSummary,
                state = tripsState
            ).toMutableList()
        }

        val boardingIssue = ancillariesSummary?.priorityBoardingIssuedItem()
        var boardingElements =
            mutableListOf<BreakdownElementViewModel>()
        if (boardingIssue != null) {
            boardingElements = ancillariesSummaryItemViewModelFactory.getIssuedPriorityBoarding(
                summaryResponse = ancillariesSummary,
                allSegments = tripsState.allSegments
            ).toMutableList()
        }

        // Baggage included in the slice's fare family is added to that slice's baggage element
        slices.forEach { slide ->
            val fareFamilyCondition =
                tripsState.retrieveOrderResponse!!.fareFamilyConditions.firstOrNull {
                    // The slice's fare family is taken from its first segment's cabin. first()
                    // throws for a slice with no segments, and a slice whose family has no
                    // matching condition adds nothing.
                    it.commercialCode == slide.segments.first().cabin.fareFamily
                }
            fareFamilyCondition?.conditions?.forEach { condition ->
                if (condition.extendedInfo.isEnabled && condition.code.startsWith("EQ")) {
                    // Paid baggage elements are matched to the slice by id equal to sliceId. A
                    // match gets the included row appended to its existing details.
                    val elementToRemove =
                        baggageElements.firstOrNull { it.id == slide.sliceId }

                    val departure = slide.departure
                    val arrival = slide.arrival
                    if (elementToRemove != null) {
                        // Removing and re-adding moves the merged element to the end of the list.
                        // A second qualifying condition on the same slice finds this element again
                        // and appends another row.
                        baggageElements.remove(elementToRemove)
                        baggageElements.add(
                            BreakdownElementViewModel(
                                id = slide.sliceId,
                                name = "${departure.city!!.description} (${departure.code})  · ${arrival.city!!.description} (${arrival.code}) ",
                                breakdownDetails = elementToRemove.breakdownDetails + BreakdownDetailViewModel(
                                    id = "",
                                    name = "${tripsState.retrieveOrderResponse!!.passengers.size * (condition.units ?: 0)} ${condition.name}",
                                    price = localizationUtils.get(R.string.label_included),
                                    isPriceIncluded = true,
                                )
                            )
                        )
                    } else {
                        // With no paid baggage for the slice, a new element is created holding
                        // only the included row. Its quantity is passengers times units, e.g. 3
                        // passengers and 1 unit give "3 <name>", and null units give 0.
                        baggageElements.add(
                            BreakdownElementViewModel(
                                id = slide.sliceId,
                                name = "${departure.city!!.description} (${departure.code})  · ${arrival.city!!.description} (${arrival.code}) ",
                                breakdownDetails = listOf(
                                    BreakdownDetailViewModel(
                                        id = "",
                                        name = "${tripsState.retrieveOrderResponse!!.passengers.size * (condition.units ?: 0)} ${condition.name}",
                                        price = localizationUtils.get(R.string.label_included),
                                        isPriceIncluded = true,
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }

        // Baggage appears only if the factory returned rows or some slice had a qualifying
        // included condition.
        if (baggageElements.isNotEmpty()) {
            voucherGroups.add(
                BreakdownGroupViewModel(
                    groupId = "",
                    name = localizationUtils.get(R.string.label_baggages),
                    elements = baggageElements
                )
            )
        }
        // Priority boarding rows come entirely from the factory and are grouped only when
        // non-empty.
        if (boardingElements.isNotEmpty())
            voucherGroups.add(
                BreakdownGroupViewModel(
                    groupId = "",
                    name = localizationUtils.get(R.string.label_button_priority),
                    elements = boardingElements
                )
            )

        // The factory builds the whole insurance group, unlike seats and baggage where only
        // elements come from it.
        ancillariesSummary?.insuranceIssuedItem()?.let {
            voucherGroups.add(
                ancillariesSummaryItemViewModelFactory.getIssuedInsurance(
                    ancillariesSummaryResponse = ancillariesSummary
                )
            )
        }

        // Flexibility is likewise returned as a complete group by the factory.
        ancillariesSummary?.flexibilityIssuedItem()?.let {
            voucherGroups.add(
                ancillariesSummaryItemViewModelFactory.getIssuedFlexibility(
                    ancillariesSummaryResponse = ancillariesSummary
                )
            )
        }

        // Special equipment elements are built per slice by the factory and wrapped here in a
        // group with the special equipment label.
        ancillariesSummary?.specialBaggageIssuedItem()?.let {
            voucherGroups.add(
                BreakdownGroupViewModel(
                    groupId = "",
                    name = localizationUtils.get(R.string.label_special_equipment),
                    elements = ancillariesSummaryItemViewModelFactory.getIssuedSpecialBaggageElements(
                        summaryResponse = ancillariesSummary,
                        slices = slices
                    ).toMutableList()
                )
            )
        }

        return voucherGroups
    }

    /**
     * Returns null for an empty list so the caller can drop the element. Callers pass passengers
     * of one type only, so the first passenger's type names the whole element, e.g. "2 <adult
     * plural label>".
     */
    private fun createPassengerElement(
        currencies: List<Currency>?,
        passengerPrices: List<PassengerPrice>,
        passengers: List<RetrievePassenger>
    ): BreakdownElementViewModel? {
        if (passengers.isEmpty()) return null
        val passengerQuantity = passengers.size
        val paxType = passengers.first().passengerType!!
        return BreakdownElementViewModel(
            id = "",
            name = "$passengerQuantity ${paxTypeToText(paxType)}",
            breakdownDetails = mutableListOf<BreakdownDetailViewModel>().apply {
                // Takes the first price entry belonging to any passenger in the group and
                // multiplies it by the group size. This treats every passenger of a type as paying
                // the same amount.
                val passengerPriceItem =
                    passengerPrices.firstOrNull { price -> passengers.any { it.passengerId == price.passengerId } }
                val passengerPrice = passengerPriceItem?.price

                // A missing price entry or missing Avios value counts as zero, which disables the
                // Avios text.
                val aviosRedeemed = passengerPriceItem?.aviosRedeemed ?: 0
                val isAvios = aviosRedeemed > 0

                // Avios are scaled by passenger count, e.g. 10000 per passenger for 2 passengers
                // formats 20000 before the Avios label.
                val aviosText = passengerPriceItem?.aviosRedeemed?.takeIf { isAvios }?.let {
                    "${StringUtils.formattedIntQuantity(it * passengers.size)} ${
                        localizationUtils.get(R.string.label_avios)
                    }"
                }


                // Example: fare 120.0 and 2 passengers give a formatted 240.0. A missing price
                // gives 0.0.
                val priceText =
                    currencyUtils.getAsString(
                        (passengerPrice?.fare ?: 0.0) * passengers.size,
                        currencies?.firstOrNull()
                    )

                // Elvis binds tighter than the comparison, so this reads (fare or 0.0) > 0.0. The
                // fare row is omitted only when the fare is zero and no Avios were redeemed.
                if (passengerPrice?.fare ?: 0.0 > 0.0 || isAvios)
                    add(
                        BreakdownDetailViewModel(
                            id = "",
                            name = localizationUtils.get(R.string.label_fare),
                            price = if (aviosText == null) priceText else "$aviosText + $priceText",
                            isPriceIncluded = false,
                        )
                    )

                // The taxes row is always added, showing a formatted zero when no price entry
                // matched.
                add(
                    BreakdownDetailViewModel(
                        id = "",
                        name = localizationUtils.get(R.string.label_taxes_and_fees),
                        price = currencyUtils.getAsString(
                            (passengerPrice?.tax ?: 0.0) * passengers.size,
                            currencies?.firstOrNull()
                        ),
                        isPriceIncluded = false,
                    )
                )
            }
        )
    }

    /**
     * Maps the string passenger type to its plural label, with "N/A" for any other value.
     */
    private fun paxTypeToText(type: String) = when (type) {
        PassengerType.CHILD.name -> localizationUtils.get(R.string.label_passenger_child_plural)
        PassengerType.INFANT.name -> localizationUtils.get(R.string.label_passenger_infant_plural)
        PassengerType.ADULT.name -> localizationUtils.get(R.string.label_passenger_adult_plural)
        else -> "N/A"
    }
}
