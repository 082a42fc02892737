/*
 * Builds the baggage and special-equipment sections of a price breakdown from ancillaries data.
 * getBaggageSection is the entry point. For special equipment it groups the pending
 * special-baggage slices by slice id. For regular baggage it joins baggage included in the booked
 * fare, read by getFareBaggage, with pending baggage purchases, and merges them per slice id. Each
 * slice becomes a subsection titled with its route by getSliceTitle, which depends on the kind of
 * AncillariesData, and its rows come from getBaggageItems; the object keeps no state between
 * calls.
 */
package com.quanorex.android.features.ancillaries.mapper.pricebreakdown

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection.PriceBreakdownSubSectionModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData.FromBooking
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData.FromCheckIn
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel.SummaryItemBaggage.SummaryItemBaggageSlice
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.fare.FareModel

object PriceBreakdownBaggageItemMapper {

    /**
     * Returns null when there is nothing to show: for isSpecial, when there is no pending
     * special-baggage item or it has no slices; otherwise when neither the fare nor pending
     * purchases produce a subsection. The emptiness check counts subsections, not rows, so a
     * FromBooking order with two slices and no qualifying fare conditions still yields a non-null
     * section holding two empty subsections.
     */
    fun getBaggageSection(
        ancillariesData: AncillariesData,
        isSpecial: Boolean,
    ): PriceBreakdownSection? {
        val elements = mutableListOf<PriceBreakdownSubSectionModel>()
        return if (isSpecial) {
            val specialBaggage = ancillariesData.ancillariesSummaryModel.specialBaggagePendingItem
            if (specialBaggage != null) {
                val currency = ancillariesData.ancillariesSummaryModel.currency
                // groupBy keeps the order in which slice ids first appear, so subsections follow
                // the pending item's slice order, and repeated entries for one id merge into a
                // single subsection.
                val slices = specialBaggage.slices.groupBy { it.id }
                elements.addAll(getSpecialBaggageElements(currency, ancillariesData, slices))
                if (!elements.isEmpty()) {
                    PriceBreakdownSection(
                        sectionId = "SPECIAL_EQUIPMENT",
                        title = UiText.StringResource(R.string.label_special_equipment),
                        subSections = elements
                    )
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            elements.addAll(
                getBaggageElements(ancillariesData.ancillariesSummaryModel.currency, ancillariesData)
            )
            if (!elements.isEmpty()) {
                return PriceBreakdownSection(
                    sectionId = "BAGGAGE",
                    title = UiText.StringResource(R.string.label_baggages),
                    subSections = elements
                )
            } else {
                null
            }
        }
    }

    /**
     * Totals the pieces of every passenger across the given slices, one row per piece subtype,
     * with rows in the natural order of subtype. Quantity and price are sums over the whole group,
     * while description and itemId come from its first piece: pieces of one subtype with
     * quantities 1 and 2 and totals 20 and 40 give quantity "3" and a price of 60 formatted in the
     * currency.
     */
    private fun getBaggageItems(
        slice: List<SummaryItemBaggageSlice>,
        currency: Currency,
        isSpecial: Boolean = false
    ): MutableList<PriceBreakdownItem> =
        slice
            .flatMap { it.passengers }
            .flatMap { it.pieces }
            .groupBy { it.subtype }
            .toSortedMap()
            .map {
                // groupBy never produces an empty group, so the first() used for itemId always
                // finds a piece; special rows show the bare description, regular rows append it
                // with a leading space to the label_baggages_of text.
                PriceBreakdownItem(
                    it.value.sumOf { it.quantity }.toString().asUiText(),

                    if (isSpecial) it.value
                        .firstOrNull()
                        ?.description
                        .orEmpty()
                        .asUiText()
                    else
                        UiText.StringConcatenationResource(
                            R.string.label_baggages_of,
                            UiText.StringConcatenationResource.ConcatenationType.End(
                                " ${it.value.firstOrNull()?.description.orEmpty()}"
                            )
                        ),

                    price = CurrencyUtils.getAsString(it.value.sumOf { it.total }, currency)
                        .asUiText(),
                    itemId = it.value.first().subtype.name
                )
            }
            .toMutableList()

    private fun getSpecialBaggageElements(
        currency: Currency,
        ancillariesData: AncillariesData,
        slices: Map<String, List<SummaryItemBaggageSlice>>
    ): MutableList<PriceBreakdownSubSectionModel> =
        slices.map {
            // The slice id serves as both subsection id and lookup key for the title; an id that
            // matches no slice gets an empty title.
            PriceBreakdownSubSectionModel(
                subSectionTitle = it.key.getSliceTitle(ancillariesData),
                itemsList = getBaggageItems(it.value, currency, true),
                subSectionId = it.key
            )
        }.toMutableList()

    // Baggage included in the fare and pending baggage purchases, merged per slice
    private fun getBaggageElements(
        currency: Currency,
        ancillariesData: AncillariesData
    ): MutableList<PriceBreakdownSubSectionModel> =
        ((if (ancillariesData is FromBooking) {
            // Fare-included baggage is only read for FromBooking data, one subsection per order
            // slice even when it holds no included rows; check-in and MMB data contribute pending
            // purchases only.
            ancillariesData
                .orderModel
                .order
                .slices
                .map {
                    PriceBreakdownSubSectionModel(
                        it.id.getSliceTitle(ancillariesData),
                        getFareBaggage(ancillariesData.fareModel, it.id),
                        subSectionId = it.id
                    )
                }
        } else {
            listOf<PriceBreakdownSubSectionModel>()
        }) + (if (ancillariesData.ancillariesSummaryModel.baggagePendingItem?.slices != null) {
            // Pending purchases are grouped by slice id so each slice yields one subsection of
            // summed rows.
            ancillariesData
                .ancillariesSummaryModel.baggagePendingItem?.slices?.groupBy { it.id }?.map {
                    val list = mutableListOf<PriceBreakdownItem>()
                    list.addAll(getBaggageItems(it.value, currency, false))
                    PriceBreakdownSubSectionModel(
                        it.key.getSliceTitle(ancillariesData),
                        getBaggageItems(it.value, currency, false),
                        subSectionId = it.key
                    )
                }.orEmpty()
        } else {
            listOf<PriceBreakdownSubSectionModel>()
        }))
            .groupBy { it.subSectionId }
            .map {
                PriceBreakdownSubSectionModel(
                    subSectionTitle = it.value.firstOrNull()?.subSectionTitle ?: UiText.Empty,
                    it.value.flatMap { it.itemsList },
                    it.key
                )
            }
            .toMutableList()

    /**
     * Lists baggage included in the fare for one slice. The path is first offer, then the slice
     * with sliceId, then the fare family of its first segment's cabin, then the fare family
     * condition with the same commercial code; only conditions whose status is set and whose code
     * starts with "EQ" become rows. A missing link anywhere gives an empty list.
     */
    fun getFareBaggage(
        fareModel: FareModel,
        sliceId: String
    ): List<PriceBreakdownItem> = when (fareModel) {
        is FareModel.Fare -> {
            val fare = fareModel.fare
            fare
                .offers
                .firstOrNull()
                ?.slices
                ?.firstOrNull { it.sliceId == sliceId }
                ?.let { slice ->
                    slice
                        .segments
                        .firstOrNull()
                        ?.cabin
                        ?.fareFamily
                        .orEmpty()
                        .let {
                            fare
                                .fareFamilyConditions
                                .firstOrNull { fareFamilyCondition ->
                                    fareFamilyCondition.commercialCode == it
                                }
                                ?.conditions
                                ?.mapNotNull { condition ->
                                    if (
                                        condition.extendedInfo.conditionStatus &&
                                        condition.code.value.startsWith("EQ")
                                    ) {
                                        // Quantity is the number of fare passengers times the
                                        // condition's units, so 3 passengers with 1 unit show "3";
                                        // the price is the "included" label rather than an amount.
                                        PriceBreakdownItem(
                                            quantity =
                                            (fare.passengers.size * condition.units).toString().asUiText(),
                                            price = UiText.StringResource(R.string.label_included),
                                            itemConcept = condition.name.asUiText(),
                                            isIncluded = true
                                        )
                                    } else {
                                        null
                                    }
                                }.orEmpty()
                        }
                }
                .orEmpty()
        }

        is FareModel.RedemptionFare -> {
            // Redemption fares take the same path as the Fare branch, reading offers, conditions
            // and passengers from redemptionFare.
            val fare = fareModel.redemptionFare
            fare
                .offers
                .firstOrNull()
                ?.slices
                ?.firstOrNull { it.sliceId == sliceId }
                ?.let { slice ->
                    slice
                        .segments
                        .firstOrNull()
                        ?.cabin
                        ?.fareFamily
                        .orEmpty()
                        .let {
                            fare
                                .fareFamilyConditions
                                .firstOrNull { fareFamilyCondition ->
                                    fareFamilyCondition.commercialCode == it
                                }
                                ?.conditions
                                ?.mapNotNull { condition ->
                                    if (
                                        condition.extendedInfo.conditionStatus &&
                                        condition.code.value.startsWith("EQ")
                                    ) {
                                        PriceBreakdownItem(
                                            quantity =
                                            (fare.passengers.size * condition.units).toString().asUiText(),
                                            price = UiText.StringResource(R.string.label_included),
                                            itemConcept = condition.name.asUiText(),
                                            isIncluded = true
                                        )
                                    } else {
                                        null
                                    }
                                }.orEmpty()
                        }
                }
                .orEmpty()
        }
    }

    /**
     * The when covers FromBooking, FromCheckIn and FromMMB with no else branch; each helper
     * returns an empty string when the id is not found, which is then wrapped as UiText.
     */
    private fun String.getSliceTitle(ancillariesData: AncillariesData): UiText =
        when (ancillariesData) {
            is FromBooking -> getSliceTitleForBooking(ancillariesData, this)
            is FromCheckIn -> getSliceTitleForCheckin(ancillariesData, this)
            is AncillariesData.FromMMB -> getSliceTitleForMMB(ancillariesData, this)
        }.asUiText()

    /**
     * Reads the slice from importOrderModel; origin is the first segment's departure and
     * destination the last segment's arrival. The trailing space before plus and the leading space
     * of the second part give "City (CODE)  · City (CODE)" with two spaces before the dot, and
     * missing parts become empty text.
     */
    private fun getSliceTitleForMMB(
        ancillariesData: AncillariesData.FromMMB,
        sliceId: String
    ): String =
        ancillariesData.importOrderModel.order.slices.firstOrNull {
            it.id == sliceId
        }?.let {
            val origin = it.segments.firstOrNull()?.departure
            val destination = it.segments.lastOrNull()?.arrival

            "${origin?.city?.description.orEmpty()} (${origin?.code.orEmpty()}) ".plus(
                " · ${destination?.city?.description.orEmpty()} (${destination?.code.orEmpty()})"
            )
        }.orEmpty()

    /**
     * Matches sliceId against segment ids in allSegments, so the title covers a single segment and
     * uses airport descriptions instead of city names; departure and arrival are read without null
     * checks.
     */
    private fun getSliceTitleForCheckin(
        ancillariesData: FromCheckIn,
        sliceId: String
    ): String =
        ancillariesData.checkInInfoModel.allSegments.firstOrNull {
            it.id == sliceId
        }?.let {
            val origin = it.departure
            val destination = it.arrival

            "${origin.airport.description} (${origin.airport.code}) ".plus(
                " · ${destination.airport.description} (${destination.airport.code})"
            )
        }.orEmpty()

    /**
     * Same layout as the MMB title, including the two spaces before the dot, but read from
     * orderModel.
     */
    private fun getSliceTitleForBooking(
        ancillariesData: FromBooking,
        sliceId: String
    ): String =
        ancillariesData.orderModel.order.slices.firstOrNull {
            it.id == sliceId
        }?.let {
            val origin = it.segments.firstOrNull()?.departure
            val destination = it.segments.lastOrNull()?.arrival

            "${origin?.city?.description.orEmpty()} (${origin?.code.orEmpty()})  · " +
                    "${destination?.city?.description.orEmpty()} (${destination?.code.orEmpty()})"
        }.orEmpty()
}
