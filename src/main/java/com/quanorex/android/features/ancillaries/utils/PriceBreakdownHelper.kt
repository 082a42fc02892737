/*
 * Builds the UI models for a price breakdown. These cover passenger sections with per-type fare
 * and tax totals (with Avios points when present), a list of detailed taxes, fare family
 * conditions and a points section. Passenger sections can come from a FareModel, an imported order
 * or an order. Each source first groups passenger ids by type, then resolves one Price per type
 * from the first passenger of that type. All three pass both maps to one shared builder, which
 * scales that price by the number of passengers. The class keeps no state, so its methods can be
 * called in any order.
 */
package com.quanorex.android.features.ancillaries.utils

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.components.avios.mapper.AviosSectionInfoUiModelMapper
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.model.pricebreakdown.FareConditions
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.model.pricebreakdown.TaxItemModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.fare.FareModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import javax.inject.Inject

/**
 * Has no fields or constructor dependencies, so one instance can be shared and reused freely.
 */
class PriceBreakdownHelper @Inject constructor() {

    /**
     * Unlike buildPassengerGroups and buildPassengerGroupFromOrder, this passes the literal
     * "PASSENGERS" as the section's first argument, and it can add Avios amounts through
     * redemptionOption.
     */
    fun getPassengerPriceBreakdownSection(
        fare: FareModel,
        redemptionOption: RedemptionFareResponseModel.RedemptionOptionModel?,
    ): PriceBreakdownSection {
        return PriceBreakdownSection(
            "PASSENGERS",
            title = UiText.StringResource(R.string.label_passengers),
            subSections = getPassengerSubSection(fare, redemptionOption),
        )
    }

    private fun getPassengerSubSection(
        fare: FareModel,
        redemptionOption: RedemptionFareResponseModel.RedemptionOptionModel?,
    ): List<PriceBreakdownSection.PriceBreakdownSubSectionModel> {
        // Keys are the redemption option's pax type strings, later looked up by
        // PassengerType.name, so they must match enum names. With duplicate pax types, associate
        // keeps the last one. Without an option the map is empty and no Avios are shown.
        val aviosPerPaxType =
            redemptionOption?.pricePerPax?.associate { it.paxType to it.points } ?: emptyMap()
        // Both branches return a pair whose first element is price per type and whose second is
        // passenger ids per type.
        val (passengerPrices, passengers) = when (fare) {
            is FareModel.Fare -> {
                // groupBy keeps types in order of first appearance, but the builder reorders them
                // by enum declaration anyway.
                val passengers =
                    fare.fare.passengers.groupBy { it.passengerType }.mapValues {
                        it.value.map { it.passengerId }
                    }
                // Only the first offer is considered. Without an offer every type's price is null
                // and the builder treats it as 0.
                val offer = fare.fare.offers.firstOrNull()
                // One price stands for every passenger of a type: the price of the first offer
                // item whose passengerIds contain that type's first passenger id. For example,
                // with two adults where item A lists adult 1, item A's price is used for both.
                val passengersPrices = passengers.map { (paxType, _) ->
                    paxType to offer?.offerItems.orEmpty()
                        .firstOrNull { offerItem ->
                            val firstPassengerId = passengers[paxType]?.firstOrNull() ?: ""
                            offerItem.passengerIds.contains(firstPassengerId)
                        }?.price
                }.toMap()
                passengersPrices to passengers
            }

            is FareModel.RedemptionFare -> {
                // Uses the same first-offer and first-passenger matching as the cash branch, but
                // the result merges the offer price with the redemption option's cash figures.
                val offer = fare.redemptionFare.offers.firstOrNull()
                val passengers =
                    fare.redemptionFare.passengers.groupBy { it.passengerTypeEnum }.mapValues {
                        it.value.map { it.passengerId }
                    }
                val passengersPrices = passengers.map { (paxType, _) ->
                    val price = offer?.offerItems.orEmpty()
                        .firstOrNull { offerItem ->
                            val firstPassengerId = passengers[paxType]?.firstOrNull() ?: ""
                            offerItem.passengerIds.contains(firstPassengerId)
                        }?.price
                    // Matches the option's pax type string against the enum name. If no entry
                    // matches, cash is null, so currency stays null and fare and ticketing fee
                    // fall back to 0.0.
                    val cash = redemptionOption?.pricePerPax?.firstOrNull { it.paxType == paxType.name }?.cash
                    // Totals and taxes come from the offer, the cash part from the redemption option
                    paxType to Price(
                        total = price?.total ?: 0.0,
                        currency = cash?.currency,
                        currencyString = cash?.currencyString ?: "",
                        fare = cash?.fare ?: 0.0,
                        tax = price?.tax ?: 0.0,
                        ticketingFee = cash?.ticketingFee ?: 0.0
                    )
                }.toMap()
                passengersPrices to passengers
            }
        }

        // All sub sections are formatted with the fare model's currency, not with the per-pax cash
        // currency built above.
        return createPassengerSubSectionModels(passengers, passengerPrices, aviosPerPaxType, fare.currency)
    }

    /**
     * Iterates PassengerType.entries, so the output follows enum declaration order and skips types
     * with no passengers. The when below covers ADULT, CHILD and INFANT explicitly, so a new enum
     * entry needs a branch there.
     */
    private fun createPassengerSubSectionModels(
        passengers: Map<PassengerType, List<String>>,
        passengerPrices: Map<PassengerType, Price?>,
        aviosPerPaxType: Map<String, Price?>?,
        currency: Currency?
    ): List<PriceBreakdownSection.PriceBreakdownSubSectionModel> {
        return PassengerType.entries
            .filter { passengerType -> (passengers[passengerType]?.count() ?: 0) > 0 }
            .map { passengerType ->
                val price = passengerPrices[passengerType]
                val passengerCount = passengers[passengerType]?.count() ?: 0
                // One passenger selects the singular label, and two or more select the plural
                // label.
                val isPlural = passengerCount > 1
                val avios = aviosPerPaxType?.get(passengerType.name)
                // The title prepends the count and a space, as in "2 " plus the adult plural
                // label. Totals are the per-passenger value times the count. For example, fare
                // 100.0 and tax 20.5 for 3 adults give 300.0 and 61.5. Avios add points fare and
                // tax, multiply, then truncate to Int, so 10000 plus 0 for 2 passengers gives
                // 20000.
                PriceBreakdownSection.PriceBreakdownSubSectionModel(
                    subSectionTitle = UiText.StringConcatenationResource(
                        resId = when (passengerType) {
                            PassengerType.ADULT -> if (isPlural) R.string.label_passenger_adult_plural else R.string.label_passenger_adult
                            PassengerType.CHILD -> if (isPlural) R.string.label_passenger_child_plural else R.string.label_passenger_child
                            PassengerType.INFANT -> if (isPlural) R.string.label_passenger_infant_plural else R.string.label_passenger_infant
                        },
                        type = UiText.StringConcatenationResource.ConcatenationType.Start(value = "$passengerCount ")
                    ),
                    itemsList = createPriceItemsForPassenger(
                        totalCashFare = (price?.fare ?: 0.0) * passengerCount,
                        totalCashTax = (price?.tax ?: 0.0) * passengerCount,
                        totalAvios = ((avios?.let { it.fare + it.tax } ?: 0.0) * passengerCount).toInt(),
                        currency = currency
                    )
                )
            }
    }

    /**
     * Always returns exactly two items, fare and then taxes and fees. The fare line shows Avios
     * plus cash when totalAvios is positive, so a zero cash fare still appears after the plus.
     * Otherwise it shows cash only. The tax line is cash only.
     */
    private fun createPriceItemsForPassenger(
        totalCashFare: Double,
        totalCashTax: Double,
        totalAvios: Int,
        currency: Currency?
    ): List<PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem> {
        val priceItems = listOf(
            PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                UiText.Empty,
                UiText.StringResource(R.string.label_fare),
                null,
                false,
                price = UiText.DynamicString(
                    text = if (totalAvios > 0) {
                        CurrencyUtils.getAviosText(totalAvios) + " + " + CurrencyUtils.getAsString(
                            totalCashFare,
                            currency
                        )
                    } else {
                        CurrencyUtils.getAsString(totalCashFare, currency)
                    }
                )
            ),
            PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                UiText.Empty,
                UiText.StringResource(R.string.label_taxes_and_fees),
                null,
                false,
                price = UiText.DynamicString(
                    text = CurrencyUtils.getAsString(
                        totalCashTax,
                        currency
                    )
                )
            )
        )
        return priceItems
    }

    /**
     * Collects the detailed taxes of every item in the first offer into a map keyed by
     * description. A repeated description overwrites the earlier amount rather than adding to it:
     * two items each carrying "Airport tax" 10.0 produce one row of 10.0. Rows keep the order in
     * which each description first appeared.
     */
    fun getTaxes(fareModelInput: FareModel?): List<TaxItemModel> {
        val taxesGroup = buildMap {
            when (fareModelInput) {
                is FareModel.Fare -> {
                    fareModelInput.fare.offers.firstOrNull()?.offerItems.orEmpty()
                        .mapNotNull { it.detailedTaxes }
                        .flatten().onEach { tax ->
                            put(tax.description, tax.amount)
                        }
                }

                is FareModel.RedemptionFare -> {
                    fareModelInput.redemptionFare.offers.firstOrNull()?.offerItems.orEmpty()
                        .mapNotNull { it.detailedTaxes }
                        .flatten()
                        .onEach { tax ->
                            put(
                                tax.description,
                                tax.amount
                            )
                        }
                }

                else -> {}
            }
        }
        // A null input, no offers or no detailed taxes all end here with an empty list.
        if (taxesGroup.isEmpty()) return emptyList()
        // For each row, the currency is found again as the context metadata currency whose code
        // equals the first offer's currencyString. When none matches, null is passed to
        // CurrencyUtils.getAsString.
        return taxesGroup.map { (description, amount) ->
            TaxItemModel(
                description = UiText.DynamicString(description),
                amount = UiText.DynamicString(
                    CurrencyUtils.getAsString(
                        amount,
                        when (fareModelInput) {
                            is FareModel.Fare -> {
                                fareModelInput.fare.contextMetadata.currencies.firstOrNull { it.code == fareModelInput.fare.offers.firstOrNull()?.price?.currencyString }
                            }

                            is FareModel.RedemptionFare -> {
                                fareModelInput.redemptionFare.contextMetadata.currencies.firstOrNull {
                                    it.code == fareModelInput.redemptionFare.offers.firstOrNull()?.price?.currencyString
                                }
                            }

                            else -> null
                        }
                    )
                )
            )
        }
    }

    /**
     * Yields one FareConditions per family in input order, labelled by its commercialName. Only
     * conditions whose extendedInfo.conditionStatus is true are kept, each with an icon chosen
     * from its code. A family with no such conditions still yields an entry with an empty list.
     */
    fun getFareConditions(
        fareFamilyConditionsList: List<FareFamilyConditionModel>,
    ): List<FareConditions> {
        return fareFamilyConditionsList.map { fareFamilyCondition ->
            val fareFamilyCodeText = UiText.DynamicString(fareFamilyCondition.commercialName)
            val fareConditionsInfo =
                fareFamilyCondition.conditions.filter { it.extendedInfo.conditionStatus }.map {
                    CabinConditionInfo(
                        icon = DrawableUtils.getFareConditionIcon(it.code),
                        title = it.name.asUiText(),
                        description = it.text.asUiText(),
                    )
                }
            FareConditions(
                conditions = fareConditionsInfo,
                fare = fareFamilyCodeText
            )
        }
    }

    /**
     * The id-to-name map comes from orderModel when it is given, otherwise from importOrderModel,
     * otherwise it is null. If both are passed, orderModel wins. Whether the result is null is
     * decided by the mapper.
     */
    fun getPoints(
        flightPointsSummary: FlightPointsSummary?,
        orderModel: OrderModel? = null,
        importOrderModel: ImportOrderModel? = null
    ): AviosSectionInfoUiModel? {
        return AviosSectionInfoUiModelMapper.buildUiModelFromDomain(
            summary = flightPointsSummary,
            passengers = orderModel?.passengers?.associate {
                it.passengerId to it.fullName
            } ?: importOrderModel?.passengers?.associate {
                it.id to it.completeName
            }
        )
    }

    /**
     * Reuses the shared passenger builder with no Avios, so fare lines show cash only. The section
     * is built without the "PASSENGERS" argument used by getPassengerPriceBreakdownSection.
     */
    fun buildPassengerGroups(
        importedOrder: ImportOrderModel
    ): PriceBreakdownSection {

        val passengers = importedOrder.passengers.groupBy { it.passengerType }.mapValues {
            it.value.map { it.id }
        }
        // Prices come from the order's flight item rather than from an offer.
        val passengerPrices = getPassengersFlightPrices(importedOrder)

        val passengerSubSections = createPassengerSubSectionModels(
            passengers = passengers,
            passengerPrices = passengerPrices,
            aviosPerPaxType = null,
            currency = importedOrder.contextMetadata.getCurrencyForCodeOrFirst("")
        )

        return PriceBreakdownSection(
            title = UiText.StringResource(R.string.label_passengers),
            subSections = passengerSubSections
        )
    }

    /**
     * Mirrors buildPassengerGroups for an OrderModel, where passengers are identified by
     * passengerId instead of id.
     */
    fun buildPassengerGroupFromOrder(
        order: OrderModel
    ): PriceBreakdownSection {

        val passengers = order.passengers.groupBy { it.passengerType }.mapValues {
            it.value.map { it.passengerId }
        }
        val passengerPrices = getPassengersFlightPricesForOrder(order)

        val passengerSubSections = createPassengerSubSectionModels(
            passengers = passengers,
            passengerPrices = passengerPrices,
            aviosPerPaxType = null,
            currency = order.contextMetadata.getCurrencyForCodeOrFirst("")
        )

        return PriceBreakdownSection(
            title = UiText.StringResource(R.string.label_passengers),
            subSections = passengerSubSections
        )
    }

    /**
     * Requires the order to contain an item of type FLIGHT, which is cast to Order.FlightItem.
     */
    private fun getPassengersFlightPrices(importedOrder: ImportOrderModel): Map<PassengerType, Price?> {
        val flightItem = importedOrder.order.orderItems.firstOrNull { it.type == Order.ItemType.FLIGHT } as Order.FlightItem
        // Every PassengerType gets a key, even types absent from the order, and their price is
        // null; the builder later drops those by count. If passengerPrices is null, every value is
        // null.
        return flightItem.passengerPrices.let { passengerPrices ->
            PassengerType.entries.associateWith { passengerType ->
                passengerPrices?.find {
                    // Each type's price is the entry for the first passenger of that type. This
                    // lookup is repeated for each price entry searched.
                    val passengerId = importedOrder.passengers.find { it.passengerType == passengerType }?.id
                    it.passengerId == passengerId
                }?.price
            }
        }
    }

    /**
     * Same precondition and matching as getPassengersFlightPrices, keyed on OrderModel passengers'
     * passengerId.
     */
    private fun getPassengersFlightPricesForOrder(order: OrderModel): Map<PassengerType, Price?> {
        val flightItem = order.order.orderItems.firstOrNull { it.type == Order.ItemType.FLIGHT } as Order.FlightItem
        return flightItem.passengerPrices.let { passengerPrices ->
            PassengerType.entries.associateWith { passengerType ->
                passengerPrices?.find {
                    val passengerId = order.passengers.find { it.passengerType == passengerType }?.passengerId
                    it.passengerId == passengerId
                }?.price
            }
        }
    }

}
