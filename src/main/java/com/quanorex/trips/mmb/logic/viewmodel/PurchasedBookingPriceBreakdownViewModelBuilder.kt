/*
 * Turns the stored trip state of an already purchased booking into the price breakdown UI model: a
 * displayed total, an ordered list of sections and the fare conditions. build reads the retrieved
 * order, its payment items and its currency metadata from TripsState. getItemsPrices then produces
 * the passenger section, and getAdditionalItems appends the ancillary sections built from the
 * summary response; a discount section closes the list. Passenger prices come from the order's
 * flight item and are grouped by passenger type through createPassengerElement and paxTypeToText.
 * Fare conditions come separately, from the imported order model.
 */
package com.quanorex.trips.mmb.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.model.pricebreakdown.FareConditions
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection.PriceBreakdownSubSectionModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.common.net.entities.Currency
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriceBreakdownViewModelBuilderHelper
import com.quanorex.core.services.orm.responses.entities.retrieve.FlightOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.PassengerPrice
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrievePassenger
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.trips.common.logic.TripsState

import javax.inject.Inject

/**
 * Holds no state beyond its injected collaborators, so each build call recomputes everything from
 * the TripsState it is given.
 */
class PurchasedBookingPriceBreakdownViewModelBuilder @Inject constructor(
    private val localizationUtils: LocalizationUtils,
    private val currencyUtils: CurrencyUtils,
    private val ancillariesSummaryItemViewModelFactory: AncillariesSummaryItemViewModelFactory,
    private val helper: PriceBreakdownViewModelBuilderHelper,
) {

    /**
     * Requires tripsState.retrieveOrderResponse and its contextMetadata to be non-null, because
     * the !! calls throw otherwise. The sections come out in this order: passengers, then
     * ancillaries, then discounts.
     */
    fun build(
        tripsState: TripsState,
    ): PriceBreakDownUiModel {
        val order = tripsState.retrieveOrderResponse!!.order
        val paymentItems = tripsState.retrieveOrderResponse!!.paymentItems
        val currencies = tripsState.retrieveOrderResponse!!.contextMetadata!!.notNullCurrencies

        // A null payment list yields no vouchers. Only items whose type is exactly "VOUCHER"
        // count, and each one becomes its own negative line priced in the first listed currency.
        val voucherItems = paymentItems?.filter { it.type == "VOUCHER" } ?: emptyList()

        val vouchers = voucherItems
            .map {
                PriceBreakdownItem(
                    itemConcept = localizationUtils.get(R.string.label_discount_code).asUiText(),
                    price = "-${currencyUtils.getAsString(it.total, currencies?.first())}".asUiText(),
                )
            }

        // Handled the same way as vouchers, but for items whose type is exactly "AVIOS"; each item
        // still gives a separate negative line.
        val aviosItems = paymentItems?.filter { it.type == "AVIOS" } ?: emptyList()

        val avios = aviosItems
            .map {

                PriceBreakdownItem(
                    itemConcept = localizationUtils.get(R.string.label_avios).asUiText(),
                    price = "-${currencyUtils.getAsString(it.total, currencies?.first())}".asUiText(),
                )
            }

        // Helper discounts come first, then the AVIOS lines, then the voucher lines. This combined
        // list feeds the discount section, which is added only when the list is non-empty.
        val discountItemList = helper.getDiscountGroup(tripsState).toMutableList()

        discountItemList.addAll(avios)
        discountItemList.addAll(vouchers)

        // Deducts voucher and AVIOS payments from the order total, reading a missing total as 0.0.
        // For example, a total of 500.0 with a 50.0 voucher and a 100.0 AVIOS payment shows 350.0.
        val totalPrice = currencyUtils.getAsString(
            (order.price?.total ?: 0.0) - voucherItems.sumOf { it.total }
                    - aviosItems.sumOf { it.total },
            currencies?.firstOrNull()
        )

        // When the order has aviosRedeemed, the formatted quantity and label are placed in front
        // of the money total, giving "<quantity> <label> + <money total>". Otherwise the money
        // total stands alone.
        val totalAvios = tripsState.retrieveOrderResponse?.order?.aviosRedeemed?.let {
            "${StringUtils.formattedIntQuantity(it)} ${localizationUtils.get(R.string.label_avios)}"
        }

        val totalPriceString = totalAvios?.let { "$it + $totalPrice" } ?: totalPrice

        val segments = buildList {
            addAll(getItemsPrices(tripsState, currencies))

            // The discount section is left out when there are no discounts. Its title is the
            // discount label with every colon removed.
            if (discountItemList.isNotEmpty())
                add(
                    PriceBreakdownSection(
                        title = localizationUtils.get(R.string.label_discount)
                            .replace(":", "")
                            .asUiText(),
                        subSections = listOf(
                            PriceBreakdownSubSectionModel(
                                subSectionTitle = UiText.Empty,
                                itemsList = discountItemList
                            )
                        )
                    )
                )
        }

        // Without an imported order model, no fare conditions are shown.
        val fareConditionsList =
            tripsState.importOrderModel?.let { order ->
                getFareConditions(order)
            } ?: emptyList()

        // The section title is the total-paid label converted to upper case.
        return PriceBreakDownUiModel(
            total = totalPriceString.asUiText(),
            sections = segments,
            title = localizationUtils.get(R.string.label_total_paid).uppercase().asUiText(),
            faresConditions = fareConditionsList
        )
    }

    /**
     * Yields one FareConditions per fare family, named by its commercial name. It keeps only
     * conditions whose extendedInfo.conditionStatus is true, so a family with no such condition
     * still appears, with an empty list.
     */
    private fun getFareConditions(importOrderModel: ImportOrderModel): List<FareConditions> {
        return importOrderModel.fareFamilyConditions.map { fareFamilyConditions ->

            val fareType =
                UiText.DynamicString(fareFamilyConditions.commercialName)

            val fareFamilyConditionsItemList =
                fareFamilyConditions.conditions.mapNotNull { condition ->

                    if (condition.extendedInfo.conditionStatus) {
                        // The icon is chosen from the condition code; the name and text become the
                        // title and description.
                        CabinConditionInfo(
                            icon = DrawableUtils.getFareConditionIcon(condition.code),
                            title = condition.name.asUiText(),
                            description = condition.text.asUiText()
                        )
                    } else {
                        null
                    }
                }
            FareConditions(fareFamilyConditionsItemList, fareType)
        }
    }

    /**
     * Builds the passenger section and then the ancillary sections. The order must contain a
     * FlightOrderItem, because the cast of firstOrNull's result throws when none is found.
     * Passengers are split by exact type string, so passengers of any other type are left out of
     * the section, and an empty group produces no subsection.
     */
    private fun getItemsPrices(
        tripsState: TripsState,
        currencies: List<Currency>?,
    ): List<PriceBreakdownSection> {
        val orderItems = tripsState.retrieveOrderResponse!!.order.orderItems
        val passengers = tripsState.retrieveOrderResponse!!.passengers

        return buildList {
            val flightOrderItem = orderItems.firstOrNull() { it is FlightOrderItem } as FlightOrderItem
            // Missing passenger prices give an empty list. In that case every group shows only a
            // zero-priced taxes line.
            val passengerPrices = flightOrderItem.passengerPrices ?: emptyList()

            val adult = passengers.filter { it.passengerType == "ADULT" }
            val child = passengers.filter { it.passengerType == "CHILD" }
            val infant = passengers.filter { it.passengerType == "INFANT" }

            add(
                PriceBreakdownSection(
                    title = localizationUtils.get(R.string.label_passengers).asUiText(),
                    subSections = listOfNotNull(
                        createPassengerElement(passengerPrices, adult, currencies),
                        createPassengerElement(passengerPrices, child, currencies),
                        createPassengerElement(passengerPrices, infant, currencies)
                    )
                )
            )
            addAll(getAdditionalItems(tripsState, currencies))
        }
    }

    /**
     * Appends sections for seats, baggage, priority boarding, flexibility, insurance and special
     * equipment, in that order. Each section is added only when it has content.
     */
    private fun getAdditionalItems(
        state: TripsState,
        currencies: List<Currency>?,
    ): List<PriceBreakdownSection> {
        return buildList {
            val slices = state.retrieveOrderResponse!!.order.slices
            val summaryResponse = state.summaryResponse

            // Seat subsections are requested only when the summary has the matching item. Free
            // seats come before issued seats in the combined list.
            val freeSeats = summaryResponse?.seatFreeItem?.let {
                val totalSegments = state.allSegments
                ancillariesSummaryItemViewModelFactory.getFreeSeats(
                    ancillariesSummaryModel = summaryResponse,
                    allSegments = totalSegments
                )
            } ?: emptyList<PriceBreakdownSubSectionModel>()

            val issuedSeats = summaryResponse?.seatIssuedItem?.let {
                ancillariesSummaryItemViewModelFactory.getIssuedSeats(summaryResponse, state.allSegments)
            } ?: emptyList<PriceBreakdownSubSectionModel>()

            val originalModifiableSeatList: MutableList<PriceBreakdownSubSectionModel> =
                freeSeats.toMutableList()
            originalModifiableSeatList.addAll(issuedSeats)

            if (originalModifiableSeatList.isNotEmpty())
                add(
                    PriceBreakdownSection(
                        "",
                        localizationUtils.get(R.string.label_seats).asUiText(),
                        originalModifiableSeatList
                    )
                )

            // Issued baggage subsections are held in a mutable list because the slice loop below
            // adds entries and replaces them by subSectionId.
            val originalModifiableBaggageList: MutableList<PriceBreakdownSubSectionModel> =
                summaryResponse?.baggageIssuedItem?.let {
                    ancillariesSummaryItemViewModelFactory.getIssuedBaggageElements(
                        summaryResponse = summaryResponse,
                        state = state
                    )
                }?.toMutableList() ?: mutableListOf()

            val priorities =
                summaryResponse?.priorityBoardingIssuedItem?.let {
                    ancillariesSummaryItemViewModelFactory.getIssuedPriorityBoarding(
                        summaryResponse,
                        state.allSegments
                    )
                }?.toMutableList() ?: mutableListOf()

            // Adds the baggage allowance included in each slice's fare family to that slice's baggage sub-section
            slices.forEach { slice ->
                state.retrieveOrderResponse!!.fareFamilyConditions.firstOrNull {
                    // A slice's fare family is read from its first segment's cabin, so each slice
                    // needs at least one segment. Slices with no matching fare family add nothing.
                    it.commercialCode == slice.segments.first().cabin.fareFamily
                }?.conditions?.forEach {
                    // Only enabled conditions whose code starts with "EQ" add an
                    // included-allowance line.
                    if (it.extendedInfo.isEnabled && it.code.startsWith("EQ")) {

                        val sliceInList = originalModifiableBaggageList.firstOrNull {
                            it.subSectionId == slice.sliceId
                        }

                        val title =
                            "${slice.departure.city!!.description} (${slice.departure.code})  · ${slice.arrival.city!!.description} (${slice.arrival.code}) ".asUiText()
                        // The allowance scales with party size: 3 passengers and a condition of 2
                        // units give "6 <condition name>", and null units give 0.
                        val units =
                            "${(state.retrieveOrderResponse!!.passengers.size * (it.units ?: 0))} ${it.name}".asUiText()
                        val prize = localizationUtils.get(R.string.label_included).asUiText()

                        // An existing subsection for this slice is removed and re-added at the end
                        // of the list, with the route title and the extra included item. It
                        // therefore moves after other slices' subsections and loses its previous
                        // title. When several conditions match one slice, each appends a line to
                        // the rebuilt subsection.
                        sliceInList?.let { subsection ->
                            originalModifiableBaggageList.remove(subsection)
                            val newList = subsection.itemsList.toMutableList()
                            newList.add(
                                PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                                    itemConcept = units,
                                    price = prize,
                                    isIncluded = true
                                )
                            )
                            originalModifiableBaggageList.add(
                                PriceBreakdownSection.PriceBreakdownSubSectionModel(
                                    subSectionTitle = title,
                                    itemsList = newList,
                                    subSectionId = slice.sliceId
                                )
                            )
                        }
                            ?: run {
                                // With no issued baggage for the slice, a new subsection is added
                                // that holds only the included allowance.
                                originalModifiableBaggageList.add(
                                    PriceBreakdownSection.PriceBreakdownSubSectionModel(
                                        subSectionTitle = title,
                                        itemsList = listOf(
                                            PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                                                itemConcept = units,
                                                price = prize,
                                                isIncluded = true
                                            )
                                        ),
                                        subSectionId = slice.sliceId
                                    )
                                )
                            }
                    }
                }
            }

            // The baggage section is added only if at least one issued or included subsection
            // exists.
            if (originalModifiableBaggageList.isNotEmpty()) {
                add(
                    PriceBreakdownSection(
                        title = localizationUtils.get(R.string.label_baggages).asUiText(),
                        subSections = originalModifiableBaggageList,
                    )
                )
            }

            // The priority boarding section appears only when the factory returned subsections.
            if (priorities.isNotEmpty())
                add(
                    PriceBreakdownSection(
                        "",
                        localizationUtils.get(R.string.label_button_priority).asUiText(),
                        priorities,
                    )
                )

            // This whole section comes from the factory and uses the summary's own currency rather
            // than the order's currency list.
            summaryResponse?.flexibilityIssuedItem?.let { flexibility ->
                add(
                    ancillariesSummaryItemViewModelFactory.getIssuedFlexibility(
                        flexibility,
                        summaryResponse.currency
                    )
                )
            }

            // A null or empty product name falls back to the localized details label.
            summaryResponse?.allianzFusionIssuedItem?.let {
                val productName = it.productName?.takeIf { name -> name.isNotEmpty() }
                    ?: localizationUtils.get(R.string.label_allianz_mmb_details)
                // A non-empty contract number is appended in parentheses, as in "<name> (12345)";
                // a null or empty one is dropped.
                val contractNumber = it.contractNumber?.takeIf { number -> number.isNotEmpty() }
                add(
                    PriceBreakdownSection(
                        title = localizationUtils.get(R.string.label_insurances).asUiText(),
                        subSections = listOf(
                            PriceBreakdownSubSectionModel(
                                subSectionTitle = UiText.Empty,
                                itemsList = listOf(
                                    PriceBreakdownItem(
                                        itemConcept = if (contractNumber != null) {
                                            UiText.DynamicString("$productName ($contractNumber)")
                                        } else {
                                            productName.asUiText()
                                        },
                                        price = currencyUtils.getAsString(
                                            it.total ?: 0.0,
                                            currencies?.find { currency -> currency.code == it.currency }
                                        ).asUiText()
                                    )
                                )
                            )
                        )
                    )
                )
            }

            // The special equipment subsections are built by the factory from the summary and the
            // order slices.
            summaryResponse?.specialBaggageIssuedItem?.let { special ->
                add(
                    PriceBreakdownSection(
                        "",
                        localizationUtils.get(R.string.label_special_equipment).asUiText(),
                        ancillariesSummaryItemViewModelFactory.getIssuedSpecialBaggageElements(
                            summaryResponse = summaryResponse,
                            slices = slices
                        ).toMutableList()
                    )
                )
            }
        }
    }

    /**
     * Returns null for an empty group so that listOfNotNull drops it. Per-passenger amounts come
     * from the first price entry that belongs to any passenger in the group, multiplied by the
     * group size, so every passenger of one type is priced like that first match.
     */
    private fun createPassengerElement(
        passengerPrices: List<PassengerPrice>,
        passengers: List<RetrievePassenger>,
        currencies: List<Currency>?,
    ) = if (passengers.isNotEmpty()) {
        PriceBreakdownSubSectionModel(
            subSectionTitle = "${passengers.size} ${paxTypeToText(passengers.firstOrNull()?.passengerType ?: "")}".asUiText(),
            itemsList = buildList {
                val price = passengerPrices.firstOrNull { pPrice ->
                    passengers.any { pPrice.passengerId == it.passengerId }
                }?.price

                // hasAvios is true only when that same entry redeemed more than zero. paxAvios
                // then multiplies the amount by the group size: 5000 each for 3 passengers gives
                // 15000.
                val hasAvios = (passengerPrices.firstOrNull { price ->
                    passengers.any { price.passengerId == it.passengerId }
                }?.aviosRedeemed ?: 0) > 0

                val paxAvios = passengerPrices.find { price ->
                    passengers.any { price.passengerId == it.passengerId }
                }?.aviosRedeemed
                    ?.takeIf { hasAvios }
                    ?.let {
                        "${
                            StringUtils.formattedIntQuantity(it * passengers.size)
                        } ${localizationUtils.get(R.string.label_avios)}"
                    }
                // For example, a fare of 100.0 for 2 adults is formatted as 200.0 in the first
                // listed currency.
                val fare = currencyUtils.getAsString((price?.fare ?: 0.0) * passengers.size, currencies?.firstOrNull())

                // The fare line is skipped when the fare is zero or missing and nothing was
                // redeemed. The taxes line below is always added: a tax of 30.0 for 2 adults shows
                // 60.0.
                if (((price?.fare ?: 0.0) > 0.0) or hasAvios) {
                    add(
                        PriceBreakdownItem(
                            itemConcept = localizationUtils.get(R.string.label_fare).asUiText(),
                            price = if (paxAvios != null) {
                                "$paxAvios + $fare".asUiText()
                            } else {
                                fare.asUiText()
                            }
                        )
                    )
                }

                add(
                    PriceBreakdownItem(
                        itemConcept = localizationUtils.get(R.string.label_taxes_and_fees).asUiText(),
                        price = currencyUtils.getAsString(
                            ((price?.tax ?: 0.0) * passengers.size),
                            currencies?.firstOrNull()
                        ).asUiText()
                    )
                )
            }
        )
    } else {
        null
    }

    /**
     * Maps the three known type strings to plural labels. Anything else, including the empty
     * string passed for a null type, becomes "N/A".
     */
    private fun paxTypeToText(passengerType: String): String {
        return when (passengerType) {
            "ADULT" -> localizationUtils.get(R.string.label_passenger_adult_plural)
            "CHILD" -> localizationUtils.get(R.string.label_passenger_child_plural)
            "INFANT" -> localizationUtils.get(R.string.label_passenger_infant_plural)
            else -> {
                "N/A"
            }
        }
    }
}
