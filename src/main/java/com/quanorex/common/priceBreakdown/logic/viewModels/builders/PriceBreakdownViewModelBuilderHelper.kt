/*
 * Builds the price-breakdown view models for a trip order. It produces discount rows, fare and tax
 * rows for each passenger type, the pre-booking deposit and voucher or Avios deduction, and
 * grouped extra-item rows for seats per segment, baggage per slice, special equipment and
 * flexibility. Public methods read TripsState or RetrieveOrder data. Private helpers find the
 * flight order item's passenger prices, choose singular or plural labels through
 * localizationUtils, and format amounts through currencyUtils. No state is kept between calls, and
 * each call builds new lists. Many steps use !! and casts, so callers must supply the flight item,
 * matching prices, segments, slices and cities that those steps look up.
 */
package com.quanorex.common.priceBreakdown.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.common.net.entities.Currency
import com.quanorex.common.payment.common.net.entities.Discount
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownDetailViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownElementViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownGroupViewModel
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.services.orm.responses.entities.retrieve.BaggageOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.FlexibilityOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.FlightOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.OrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.PassengerPrice
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveOrder
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrievePassenger
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment
import com.quanorex.core.services.orm.responses.entities.retrieve.SeatOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.SpecialEquipmentOrderItem
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.services.ppm.responses.entities.SelectedDiscount
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.trips.common.logic.TripsState
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Holds only the two injected utilities, so one instance can serve any number of calls; every
 * label and amount string passes through them.
 */
class PriceBreakdownViewModelBuilderHelper @Inject constructor(
        private val localizationUtils: LocalizationUtils,
        private val currencyUtils: CurrencyUtils
) {

    /**
     * Turns the order's specialDiscount entries of type RES or LGF into detail rows. Each row
     * shows an "included" label with flags true, false, and every other type is ignored. For
     * example, the types [RES, OTHER, LGF] give two rows in input order. With no rows it returns a
     * group with blank strings and an empty list. Otherwise it returns one group holding a single
     * unnamed element that carries all the rows.
     */
    fun getDiscountGroupOld(state: TripsState): BreakdownGroupViewModel {
        val detailViewModels = mutableListOf<BreakdownDetailViewModel>()

        // A null response, order or discount list falls through with no rows, which leads to the
        // empty group below.
        state.retrieveOrderResponse?.order?.specialDiscount?.let { discounts ->
            for (discount in discounts) {
                when (discount.type) {
                    "RES" -> {
                        detailViewModels += BreakdownDetailViewModel(
                                "",
                                localizationUtils.get(R.string.RES),
                                localizationUtils.get(R.string.label_included),
                                true,
                                false
                        )
                    }
                    "LGF" -> {
                        detailViewModels += BreakdownDetailViewModel(
                                "",
                                localizationUtils.get(R.string.LGF),
                                localizationUtils.get(R.string.label_included),
                                true,
                                false
                        )
                    }
                }
            }
        }

        if (detailViewModels.isEmpty()) return BreakdownGroupViewModel("", "", emptyList())
        // Colons are stripped from the discount label because here it is used as a group title,
        // not as a field caption.
        return BreakdownGroupViewModel(
                "",
                localizationUtils.get(R.string.label_discount).replace(":", ""),
                listOf(
                        BreakdownElementViewModel(
                                "",
                                "",
                                detailViewModels
                        )
                )
        )
    }

    /**
     * Flat-list counterpart for the newer PriceBreakdownItem model. DYNAMIC_PRICING and CORPORATE
     * show an "applied" price text, while LGF and RES show "included". Unknown types are skipped,
     * a repeated type gives a repeated row, and a missing discount list gives an empty list.
     */
    fun getDiscountGroup(state: TripsState): List<PriceBreakdownItem> {
        val detailViewModels = mutableListOf<PriceBreakdownItem>()

        state.retrieveOrderResponse?.order?.specialDiscount?.let { discounts ->
            for (discount in discounts) {
                when (discount.type) {
                    "DYNAMIC_PRICING" -> {
                        detailViewModels += PriceBreakdownItem(
                                itemConcept = localizationUtils.get(R.string.label_dynamic_pricing_discount).asUiText(),
                                price = localizationUtils.get(R.string.label_applied).asUiText()
                        )
                    }
                    "CORPORATE" -> {
                        detailViewModels += PriceBreakdownItem(
                                itemConcept = localizationUtils.get(R.string.label_corporate_discount).asUiText(),
                                price = localizationUtils.get(R.string.label_applied).asUiText()
                        )
                    }
                    "LGF" -> {
                        detailViewModels += PriceBreakdownItem(
                                itemConcept = localizationUtils.get(R.string.LGF).asUiText(),
                                price = localizationUtils.get(R.string.label_included).asUiText()
                        )
                    }
                    "RES" -> {
                        detailViewModels += PriceBreakdownItem(
                                itemConcept = localizationUtils.get(R.string.RES).asUiText(),
                                price = localizationUtils.get(R.string.label_included).asUiText()
                        )
                    }
                }
            }
        }

        return detailViewModels
    }

    /**
     * Builds one element per passenger type that is present, in the fixed order ADULT, CHILD,
     * INFANT, whatever order the passengers arrive in. Types outside these three are dropped. Each
     * element shows the fare and taxes of a single priced passenger of that type, formatted in the
     * given currency, with a null fare or tax shown as 0.0.
     */
    fun buildPassengerGroups(retrieveOrderResponse: RetrieveOrderResponse, currency: Currency?): BreakdownGroupViewModel {
        val passengers = retrieveOrderResponse.passengers
        val groupedByPassengers = passengers.groupBy { it.passengerType }
        // Requires an order item of type "flight"; the lookup casts that item to FlightOrderItem.
        val passengersFlightPrices = getPassengersFlightPrices(retrieveOrderResponse)

        val passengerTypes = arrayOf("ADULT", "CHILD", "INFANT")
        val breakdownElements = mutableListOf<BreakdownElementViewModel>()

        for (type in passengerTypes) {
            // Types with no passengers are skipped, so no element is produced for them.
            groupedByPassengers[type] ?: continue

            val details = mutableListOf<BreakdownDetailViewModel>()
            val passengerCount = groupedByPassengers.getValue(type).size
            // A type that has passengers needs a price entry whose passengerId contains the type
            // name, because the lookup ends in !!. A null price list is replaced by an empty one
            // before the lookup.
            val passengerPrice = getPriceForPassengerType(type, passengersFlightPrices ?: listOf())
            // The amount is the per-passenger fare, not multiplied by passengerCount. For 2 adults
            // at a fare of 100.0, this row shows 100.0 while the element is titled with a count of
            // 2.
            details += BreakdownDetailViewModel(
                    "",
                    localizationUtils.get(R.string.label_fare),
                    currencyUtils.getAsString(passengerPrice.price!!.fare ?: 0.0, currency),
                    false,
                    false
            )
            details += BreakdownDetailViewModel(
                    "",
                    localizationUtils.get(R.string.label_taxes_and_fees),
                    currencyUtils.getAsString(passengerPrice.price!!.tax ?: 0.0, currency),
                    false,
                    false
            )

            // The element title comes from getElementNameById, for example "2 " followed by the
            // plural adult label.
            breakdownElements += BreakdownElementViewModel(
                    "",
                    getElementNameById(type, passengerCount),
                    details
            )
        }

        val passengerGroupViewModel = BreakdownGroupViewModel(
                "",
                localizationUtils.get(R.string.label_passengers),
                breakdownElements
        )

        return passengerGroupViewModel
    }

    /**
     * Matches the id without regard to case and prefixes the count with a space. The plural label
     * is used only when the count is above 1, so counts of 1 and 0 both take the singular label.
     * An unknown id returns "N/A" with no count.
     */
    private fun getElementNameById(id: String, numberOfPassengers: Int): String {

        when {
            id.equals("ADULT", true) -> {
                var adultsGroupName = "$numberOfPassengers "
                adultsGroupName += if (numberOfPassengers > 1) {
                    localizationUtils.get(R.string.label_passenger_adult_plural)
                } else {
                    localizationUtils.get(R.string.label_passenger_adult)
                }
                return adultsGroupName
            }
            id.equals("CHILD", true) -> {
                var childrenGroup = "$numberOfPassengers "
                childrenGroup += if (numberOfPassengers > 1) {
                    localizationUtils.get(R.string.label_passenger_child_plural)
                } else {
                    localizationUtils.get(R.string.label_passenger_child)
                }
                return childrenGroup
            }
            id.equals("INFANT", true) -> {
                var infantsGroupName = "$numberOfPassengers "
                infantsGroupName += if (numberOfPassengers > 1) {
                    localizationUtils.get(R.string.label_passenger_infant_plural)
                } else {
                    localizationUtils.get(R.string.label_passenger_infant)
                }
                return infantsGroupName
            }
            else -> return "N/A"
        }

    }

    /**
     * Builds the deduction rows for an on-hold booking. It requires retrieveOrderResponse, its
     * onHoldInformation and its contextMetadata to be non-null. The first row is always present
     * and shows the paid deposit as a negative amount. The voucher or Avios row is added only when
     * an amount can be worked out and is not zero. listOfNotNull drops the missing second row.
     */
    fun getPreBookingDiscount(state: TripsState): BreakdownElementViewModel {
        val onHoldInformation = state.retrieveOrderResponse!!.onHoldInformation!!
        val contextMetadata = state.retrieveOrderResponse!!.contextMetadata!!
        val discountToApply = state.selectedDiscount
        val availableDiscountResponse = state.paymentMethodsResponse

        // The amount stays null unless both a selected discount and a payment methods response
        // exist; otherwise getDiscountAmount picks it by discount type.
        val discount = if (discountToApply == null || availableDiscountResponse == null) {
            null
        } else {
            getDiscountAmount(availableDiscountResponse, state.selectedDiscount!!)
        }

        // The deposit fare is wrapped in BigDecimal and formatted with the deposit's own currency
        // and the context currencies. Its "-" prefix has no space, unlike the voucher row.
        val details = listOfNotNull(
                BreakdownDetailViewModel(
                        "",
                        localizationUtils.get(R.string.label_onhold_breakdown_prebooking),
                        "-%s".format(currencyUtils.getAsString(
                                BigDecimal(onHoldInformation.paidDeposit.fare),
                                onHoldInformation.paidDeposit.currency,
                                contextMetadata.notNullCurrencies,
                                true)
                        ),
                        true,
                        false
                ),
                if (discount == null || discount == 0.0) {
                    // A computed amount of exactly 0.0 hides the row just as a null amount does,
                    // so a voucher that resolves to 0.0 shows nothing.
                    null
                } else {
                    // The voucher amount is formatted in the payment methods response currency,
                    // which can differ from the deposit currency used above.
                    BreakdownDetailViewModel(
                            "",
                            localizationUtils.get(R.string.label_voucher_discount),
                            "- ${currencyUtils.getAsString(
                                    discount,
                                    state.paymentMethodsResponse!!.currency
                            )}",
                            true,
                            false
                    )
                }
        )
        return BreakdownElementViewModel("", "", details)
    }

    /**
     * Takes the first order item whose type equals "flight" without regard to case and casts it to
     * FlightOrderItem; with no such item the cast of null throws. The passengerPrices it returns
     * may itself be null.
     */
    private fun getPassengersFlightPrices(response: RetrieveOrderResponse): List<PassengerPrice>? {
        val flightItem = response.order.orderItems
                .firstOrNull { it.type.equals("flight", true) } as FlightOrderItem
        return flightItem.passengerPrices
    }

    private fun getPriceForPassengerType(
            passengerType: String,
            passengerPrices: List<PassengerPrice>
    ): PassengerPrice {
        // Matches by substring: a passengerId such as "ADULT_1" matches "ADULT". Only the first
        // match is used, so one entry stands for every passenger of that type.
        return passengerPrices.firstOrNull { it.passengerId.contains(passengerType) }!!
    }

    /**
     * Picks the discount amount by priority. A voucher with an applied discount returns that
     * discount. A voucher without one returns the voucher payment method total, or 0.0. Avios with
     * a chosen amount returns the matching possibility's totalDiscount fare, which requires
     * aviosDiscount and totalDiscount to be non-null. Avios without an amount, and every other
     * type, return 0.0.
     */
    private fun getDiscountAmount(paymentResponse: GetPaymentMethodsResponse, selectedDiscount: SelectedDiscount): Double {
        val appliedDiscount = paymentResponse.firstAppliedDiscount
        if (selectedDiscount.discountType == Discount.DiscountType.VOUCHER && appliedDiscount != null) {
            return appliedDiscount.discount
        } else if (selectedDiscount.discountType == Discount.DiscountType.VOUCHER) {
            return paymentResponse.voucherPaymentMethod?.total ?: 0.0
        } else if (selectedDiscount.discountType == Discount.DiscountType.AVIOS && selectedDiscount.aviosAmount != null) {
            val availablePossibility = paymentResponse.aviosDiscount!!.getPossibilityForAmount(selectedDiscount.aviosAmount)
            return availablePossibility.totalDiscount!!.fare.toDouble()
        }
        return 0.0
    }

    /**
     * Returns the passengers group first, then the extra-item groups in the order
     * getAdditionalItems yields them. Unlike buildPassengerGroups, passenger types are compared
     * exactly and with case, and each element's amounts cover the whole group of that type.
     */
    fun getBreakdownSectionsFromOrder(
            order: RetrieveOrder,
            itemPrices: List<OrderItem>,
            passengers: List<RetrievePassenger>,
            currency: Currency
    ): List<BreakdownGroupViewModel> {
        // Finds the flight item by class rather than by its type string. itemPrices must contain a
        // FlightOrderItem, or the cast fails.
        val passengerPrices = (itemPrices.firstOrNull { it is FlightOrderItem } as FlightOrderItem).passengerPrices

        val adultPassengers = passengers.filter { it.passengerType == "ADULT" }
        val childrenPassenger = passengers.filter { it.passengerType == "CHILD" }
        val infantPassengers = passengers.filter { it.passengerType == "INFANT" }

        val breakdownGroups = mutableListOf<BreakdownGroupViewModel>()

        // listOfNotNull leaves out the types with no passengers, because createPassengerElement
        // returns null for them.
        breakdownGroups += BreakdownGroupViewModel(
                "",
                localizationUtils.get(R.string.label_passengers),
                listOfNotNull(
                        createPassengerElement(passengerPrices ?: emptyList(), adultPassengers, currency),
                        createPassengerElement(passengerPrices ?: emptyList(), childrenPassenger, currency),
                        createPassengerElement(passengerPrices ?: emptyList(), infantPassengers, currency)
                )
        )

        for (additionalItems in getAdditionalItems(order, itemPrices, currency)) {
            breakdownGroups += additionalItems
        }

        return breakdownGroups
    }

    /**
     * Formats a segment as "City (CODE) - City (CODE)". The departure and arrival cities must be
     * non-null.
     */
    private fun getSegmentInfoText(segment: RetrieveSegment): String {
        val departureCode = segment.departure.code
        val arrivalCode = segment.arrival.code
        return "${segment.departure.city!!.description} ($departureCode) - ${segment.arrival.city!!.description} ($arrivalCode)"
    }

    /**
     * Returns null for an empty list. The title comes from the first passenger's type, which
     * relies on the caller passing passengers of a single type. The price entry is the first one
     * whose passengerId equals any passenger's id in the group.
     */
    private fun createPassengerElement(
            passengerPrices: List<PassengerPrice>,
            passengers: List<RetrievePassenger>,
            currency: Currency
    ): BreakdownElementViewModel? {
        if (passengers.isEmpty()) return null

        // passengerType must be non-null; the plural flag follows the same above-1 rule as
        // getElementNameById.
        val name = "${passengers.size} ${paxTypeToText(passengers.first().passengerType!!, passengers.size > 1)}"

        val details = mutableListOf<BreakdownDetailViewModel>()
        val passengerPrice = passengerPrices.firstOrNull { priceDto -> passengers.any { it.passengerId == priceDto.passengerId } }
        val fareValue = passengerPrice?.price?.fare ?: 0.0
        // The fare row is added only for a positive fare, and it is scaled by group size. For
        // example, 3 children at 40.0 give "3 Fare" with 120.0. A missing or zero fare hides the
        // row.
        if (fareValue > 0) {
            details += BreakdownDetailViewModel(
                    "",
                    "${passengers.size} ${localizationUtils.get(R.string.label_fare)}",
                    currencyUtils.getAsString(fareValue * passengers.size, currency),
                    false,
                    false
            )
        }
        val taxValue = passengerPrice?.price?.tax ?: 0.0
        // The tax row is always added, even at 0.0, and is also scaled by group size.
        details += BreakdownDetailViewModel(
                "",
                "${passengers.size} ${localizationUtils.get(R.string.label_taxes_and_fees)}",
                currencyUtils.getAsString(taxValue * passengers.size, currency),
                false,
                false
        )

        return BreakdownElementViewModel(
                "",
                name,
                details
        )
    }

    /**
     * Exact, case-sensitive match on the type. Any other value returns "N/A".
     */
    private fun paxTypeToText(type: String, plural: Boolean) = when (type) {
        "ADULT" -> if (plural) localizationUtils.get(R.string.label_passenger_adult_plural) else localizationUtils.get(R.string.label_passenger_adult)
        "CHILD" -> if (plural) localizationUtils.get(R.string.label_passenger_child_plural) else localizationUtils.get(R.string.label_passenger_child)
        "INFANT" -> if (plural) localizationUtils.get(R.string.label_passenger_infant_plural) else localizationUtils.get(R.string.label_passenger_infant)
        else -> "N/A"
    }

    /**
     * Returns up to three groups in a fixed order: seats, baggage, then one combined ancillaries
     * group made of special equipment and flexibility rows.
     */
    private fun getAdditionalItems(
            order: RetrieveOrder,
            itemPrices: List<OrderItem>,
            currency: Currency
    ): List<BreakdownGroupViewModel> {
        val list = mutableListOf<BreakdownGroupViewModel>()

        // -- Seats --
        if (itemPrices.any { it.type == "seat" }) {
            // The outer check looks at the type only, but this filter also needs a non-null price.
            // Seat items are grouped by segmentId, and each segmentId must match a segment in
            // order.allSegments.
            val seatsGroup = itemPrices.filter { it.type == "seat" && it.price != null }
                    .groupBy { (it as SeatOrderItem).segmentId }
                    .map { (segmentId, seatsForSegment) ->
                        val segment = order.allSegments.find { it.id == segmentId }!!
                        var total = 0.0
                        // Sums the seat totals, with a null total counted as 0.0. For example,
                        // seats of 12.5 and 7.5 on one segment give "2" with the plural seat label
                        // and 20.0; a single seat takes the singular label.
                        seatsForSegment.forEach { total += (it as SeatOrderItem).price!!.total ?: 0.0 }
                        BreakdownElementViewModel(
                                "",
                                getSegmentInfoText(segment),
                                listOf(
                                        BreakdownDetailViewModel(
                                                "",
                                                "${seatsForSegment.size} " + localizationUtils.get(if (seatsForSegment.size > 1) R.string.label_seats else R.string.label_seat),
                                                currencyUtils.getAsString(BigDecimal(total), currency),
                                                false,
                                                false
                                        )
                                )
                        )
                    }
            // The "SEAT" id is set on the group, whereas the ancillaries group below has a blank
            // id.
            list += BreakdownGroupViewModel(
                    "SEAT",
                    localizationUtils.get(R.string.label_seats),
                    seatsGroup
            )
        }

        // -- BAGGAGE --
        if (itemPrices.any { it.type == "baggage" }) {
            // Baggage items with a price are grouped by sliceId, and each slice must exist in
            // order.slices and have departure and arrival cities.
            val baggageGroup = itemPrices.filter { it.type == "baggage" && it.price != null }
                    .groupBy { (it as BaggageOrderItem).sliceId }
                    .map { (sliceId, baggageForSlice) ->
                        val slice = order.slices.find { it.sliceId == sliceId }!!
                        var total = 0.0
                        // units adds up each item's amount rather than counting items. For
                        // example, items with amounts 1 and 2 give "3" with the baggage label.
                        var units = 0
                        baggageForSlice.forEach {
                            total += (it as BaggageOrderItem).price?.total ?: 0.0
                            units += (it).amount
                        }
                        BreakdownElementViewModel(
                                "",
                                "${slice.departure.city!!.description} (${slice.departure.code}) - ${slice.arrival.city!!.description} (${slice.arrival.code})",
                                listOf(
                                        BreakdownDetailViewModel(
                                                "",
                                                "$units ${localizationUtils.get(R.string.label_baggages)}",
                                                currencyUtils.getAsString(total, currency),
                                                false,
                                                false
                                        )
                                )
                        )
                    }
            // Added whenever any baggage item exists, even if none of them passed the price
            // filter.
            list += BreakdownGroupViewModel(
                    "BAGGAGE",
                    localizationUtils.get(R.string.label_baggages),
                    baggageGroup
            )
        }

        // -- Ancillaries --
        val ancillaries = mutableListOf<BreakdownElementViewModel>()

        // -- Special Equipment --
        if (itemPrices.any { it.type == "specialEquipment" }) {
            // Uses the same slice grouping as baggage. A null amount counts as 0 units, and the
            // row label reuses the ancillaries label after the unit count.
            val specialEquipments = itemPrices.filter { it.type == "specialEquipment" && it.price != null }
                    .groupBy { (it as SpecialEquipmentOrderItem).sliceId }
                    .map { (sliceId, speecialEquipmentForSlice) ->
                        val slice = order.slices.find { it.sliceId == sliceId }!!
                        var total = 0.0
                        var units = 0
                        speecialEquipmentForSlice.forEach {
                            it as SpecialEquipmentOrderItem
                            total += it.price?.total ?: 0.0
                            units += (it).amount ?: 0
                        }
                        BreakdownElementViewModel(
                                "",
                                "${slice.departure.city!!.description} (${slice.departure.code}) - ${slice.arrival.city!!.description} (${slice.arrival.code})",
                                listOf(
                                        BreakdownDetailViewModel(
                                                "",
                                                "$units " + localizationUtils.get(R.string.label_ancillaries_trip_complements),
                                                currencyUtils.getAsString(total, currency),
                                                false,
                                                false
                                        )
                                )
                        )
                    }
            // Special-equipment elements go into the shared ancillaries list instead of forming
            // their own group.
            ancillaries.addAll(specialEquipments)
        }

        // -- FoD --
        itemPrices.find { it.type == "flexibilityOnDemand" }?.let {
            // Only the first flexibility item is shown. The subtype "VOUCHER_REFUND" picks the
            // partial-refund label, and every other subtype picks the first-change label. The
            // count is always "1". The item's price must be non-null, and a null total is shown as
            // 0.0.
            it as FlexibilityOrderItem
            ancillaries += BreakdownElementViewModel(
                    "FLEXIBILITY_ON_DEMAND",
                    localizationUtils.get(R.string.label_button_flexibility),
                    listOf(
                            BreakdownDetailViewModel(
                                    "",
                                    if (it.subtype == "VOUCHER_REFUND") "1 " + localizationUtils.get(R.string.label_flexibility_partial_refund)
                                    else "1 " + localizationUtils.get(R.string.label_flexibility_first_change),
                                    currencyUtils.getAsString(it.price!!.total ?: 0.0, currency),
                                    false,
                                    false
                            )
                    )
            )
        }

        // The ancillaries group is added only when at least one element exists, unlike seats and
        // baggage, which are added as soon as an item of their type appears.
        if (ancillaries.isNotEmpty()) {
            list += BreakdownGroupViewModel(
                    "",
                    localizationUtils.get(R.string.label_ancillaries_trip_complements),
                    ancillaries
            )
        }

        // Groups come back in insertion order, which sets the display order the caller appends
        // after the passengers group.
        return list
    }
}
