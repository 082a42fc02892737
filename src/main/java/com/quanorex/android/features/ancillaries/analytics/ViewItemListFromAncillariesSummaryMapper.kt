/*
 * Turns an ancillaries summary into analytics view-item-list entries, one batch per ancillary
 * type. The public buildItemsRequest walks every AncillaryType entry, and the private overload
 * maps each type to an ecommerce tag. It then passes the matching pending item, when present, to a
 * per-product builder. Seat and baggage lines are flattened into ItemEntry records, grouped by
 * their group key and collapsed into one analytics entry per group. Every builder shares the route
 * string from buildRoute and looks up segments and slices in model.context, and no state is kept
 * between calls.
 */
package com.quanorex.android.features.ancillaries.analytics

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.cartmanager.calculateCategory3
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType

import javax.inject.Inject

class ViewItemListFromAncillariesSummaryMapper @Inject constructor() {

    /**
     * Output follows the declaration order of AncillaryType.entries, and types whose pending item
     * is absent or whose tag is unhandled add nothing, so the result can be empty.
     */
    fun buildItemsRequest(model: AncillariesSummaryModel): List<Analytics.ViewItemList> {
        return buildList {
            AncillaryType.entries.forEach { ancillaryType ->
                addAll(buildItemsRequest(model, ancillaryType))
            }
        }
    }

    private fun buildItemsRequest(
        model: AncillariesSummaryModel,
        ancillaryType: AncillaryType
    ): List<Analytics.ViewItemList> {
        // The route is recomputed for each ancillary type, and if the context has no segments or
        // slices, or no slice resolves, every type yields an empty list.
        val route = buildRoute(model) ?: return emptyList()
        val ecommerceTag = ancillaryType.transformToEcommerceTag()
        // Tags outside the six handled here fall to else, and a null pending item or a null from
        // buildFlexibility also becomes an empty list through the trailing elvis.
        return when (ecommerceTag) {
            EcommerceTagName.SEAT -> model.seatPendingItem?.let { item ->
                buildSeats(model, route, item)
            }

            EcommerceTagName.BAGGAGE -> model.baggagePendingItem?.let { item ->
                buildBaggage(model, route, item)
            }

            EcommerceTagName.SPECIAL_BAGGAGE -> model.specialBaggagePendingItem?.let { item ->
                buildSpecialEquipment(model, route, item)
            }

            EcommerceTagName.FLEXIBILITY -> model.flexibilityPendingItem?.let { item ->
                buildFlexibility(model.context.issueCurrency, route, item)
            }

            EcommerceTagName.INSURANCE -> model.allianzFusionPendingItem?.let { item ->
                buildInsurance(model.context.issueCurrency, route, item)
            }

            EcommerceTagName.PRIORITY_BOARDING -> model.priorityBoardingPendingItem?.let { item ->
                buildPriorityBoarding(model, route, item)
            }

            else -> null
        } ?: emptyList()
    }

    private fun buildPriorityBoarding(
        model: AncillariesSummaryModel,
        route: String,
        item: AncillariesSummaryModel.SummaryItemPriorityBoarding
    ): List<Analytics.ViewItemList> {
        // Each segment gives at most one entry, priced at the first positive passenger amount and
        // counted by the number of positive amounts, e.g. amounts 0, 12.5, 12.5 give price 12.5
        // and quantity 2. Segments with no positive amount, or whose id is not in the context, are
        // skipped.
        return item.segments.mapNotNull { segment ->
            val prices = segment.passengers.map { it.amount }
                .filter { it > 0 }
            val price = prices.firstOrNull()
            val category2 = getCategory2(model, segment.id)
            if (price == null || category2 == null) return@mapNotNull null

            Analytics.ViewItemList(
                model.context.issueCurrency,
                0,
                BRAND,
                CATEGORY,
                category2,
                calculateCategory3(route, category2),
                route,
                EcommerceTagName.PRIORITY_BOARDING.value,
                PRIORITY,
                price,
                prices.size
            )
        }
    }

    private fun buildInsurance(
        currency: String,
        route: String,
        item: AncillariesSummaryModel.SummaryItemAllianzFusion
    ): List<Analytics.ViewItemList> {
        // Insurance always produces exactly one entry with ALL for both category fields and
        // quantity fixed at 1, and a missing externalCode or total becomes an empty string or 0.0.
        return listOf(
            Analytics.ViewItemList(
                currency,
                0,
                BRAND,
                CATEGORY,
                ALL,
                ALL,
                route,
                EcommerceTagName.INSURANCE.value,
                item.externalCode.orEmpty(),
                item.total?.toDouble() ?: 0.0,
                1
            )
        )
    }

    private fun buildFlexibility(
        currency: String,
        route: String,
        item: AncillariesSummaryModel.SummaryItemFlexibility
    ): List<Analytics.ViewItemList>? {
        // Returning null when no passenger has a positive amount lets the caller turn this into an
        // empty list; otherwise the subtype name is the variant and the quantity counts paying
        // passengers.
        val prices = item.passengers.map { it.amount }
            .filter { it > 0 }
        val price = prices.firstOrNull() ?: return null
        return listOf(
            Analytics.ViewItemList(
                currency,
                0,
                BRAND,
                CATEGORY,
                ALL,
                ALL,
                route,
                EcommerceTagName.FLEXIBILITY.value,
                item.subtype.name,
                price,
                prices.size
            )
        )
    }

    private fun buildSeats(
        model: AncillariesSummaryModel,
        route: String,
        item: AncillariesSummaryModel.SummarySeatItem
    ): List<Analytics.ViewItemList> {
        // Each seat with a positive amount becomes an ItemEntry with quantity 1 and a variant from
        // its seat features, while seats at 0 or below are dropped before grouping.
        return item.segments.flatMap { segment ->
            segment.passengers.mapNotNull { passenger ->
                if (passenger.amount > 0) {
                    ItemEntry(
                        segment.id,
                        passenger.amount,
                        1,
                        getSeatVariant(passenger.seat.features)
                    )
                } else {
                    null
                }
            }
        }.groupBy { it.groupKey }
            .mapNotNull { (key, items) ->
                val category2 = getCategory2(model, key.identifier) ?: return@mapNotNull null
                // One entry per group, with the key's identifier resolving category2 and its
                // variant naming the item; the price comes from the first entry and the quantity
                // is the group size, so a group of two seats at 20.0 reports 20.0 and 2.
                Analytics.ViewItemList(
                    model.context.issueCurrency,
                    0,
                    BRAND,
                    CATEGORY,
                    category2,
                    calculateCategory3(route, category2),
                    route,
                    EcommerceTagName.SEAT.value,
                    key.variant,
                    items.firstOrNull()?.price ?: 0.0,
                    items.size
                )
            }
    }

    /**
     * Regular and special baggage share buildBaggageItems, and only the ecommerce tag differs.
     */
    private fun buildBaggage(
        model: AncillariesSummaryModel,
        route: String,
        item: AncillariesSummaryModel.SummaryItemBaggage
    ): List<Analytics.ViewItemList> {
        return buildBaggageItems(
            model = model,
            route = route,
            slices = item.slices,
            ecommerceTagName = EcommerceTagName.BAGGAGE
        )
    }

    private fun buildSpecialEquipment(
        model: AncillariesSummaryModel,
        route: String,
        item: AncillariesSummaryModel.SummaryItemSpecialBaggage
    ): List<Analytics.ViewItemList> {
        return buildBaggageItems(
            model = model,
            route = route,
            slices = item.slices,
            ecommerceTagName = EcommerceTagName.SPECIAL_BAGGAGE
        )
    }

    private fun buildBaggageItems(
        model: AncillariesSummaryModel,
        route: String,
        slices: List<AncillariesSummaryModel.SummaryItemBaggage.SummaryItemBaggageSlice>,
        ecommerceTagName: EcommerceTagName
    ): List<Analytics.ViewItemList> {
        // Each piece with a positive quantity becomes an entry at its unit price, e.g. a total of
        // 60.0 over 3 pieces gives 20.0, and the guard keeps zero quantities out of the division.
        return slices.flatMap { slice ->
            slice.passengers.flatMap { passenger ->
                passenger.pieces.mapNotNull { piece ->
                    val quantity = piece.quantity
                    if (quantity > 0) {
                        // Unit price per piece
                        ItemEntry(
                            slice.id,
                            piece.total / quantity,
                            quantity,
                            piece.subtype.name
                        )
                    } else {
                        null
                    }
                }
            }
        }.groupBy { it.groupKey }
            .mapNotNull { (key, items) ->
                val category2 = getSliceCategory2(model, key.identifier) ?: return@mapNotNull null

                // The quantity sums the piece quantities in the group, e.g. entries of 2 and 1
                // give 3, while the price is the first entry's unit price; groups whose slice
                // cannot be resolved are dropped.
                Analytics.ViewItemList(
                    model.context.issueCurrency,
                    0,
                    BRAND,
                    CATEGORY,
                    category2,
                    calculateCategory3(route, category2),
                    route,
                    ecommerceTagName.value,
                    key.variant,
                    items.firstOrNull()?.price ?: 0.0,
                    items.sumOf { it.quantity }
                )
            }
    }

    /**
     * Gives "departure-arrival" for the segment with this id, e.g. MAD-BCN, or null when the id is
     * not in the context.
     */
    private fun getCategory2(model: AncillariesSummaryModel, segmentId: String): String? {
        val segment = model.context.segments.find { it.id == segmentId } ?: return null
        return "${segment.departureAirport}-${segment.arrivalAirport}"
    }

    /**
     * Builds the slice's full airport chain, e.g. segments MAD-LHR and LHR-JFK give MAD-LHR-JFK.
     * It returns null if the slice is missing, has no or empty segment ids, any id fails to
     * resolve, or the first departure airport is null.
     */
    private fun getSliceCategory2(model: AncillariesSummaryModel, sliceId: String): String? {
        val slice = model.context.slices.find { it.id == sliceId } ?: return null
        val segmentIds = slice.segmentIds ?: return null
        val segments = segmentIds
            .map { segmentId -> model.context.segments.find { it.id == segmentId } }
            .filterNotNull()
        if (segments.size != segmentIds.size) return null
        val firstSegment = segments.firstOrNull() ?: return null
        val firstAirport = firstSegment.departureAirport ?: return null
        return (listOf(firstAirport) + segments.map { it.arrivalAirport }).joinToString("-")
    }

    /**
     * Features are checked in a fixed priority, so a seat with both EMERGENCY_EXIT and UPFRONT
     * reports EMERGENCY, and null or unmatched features give STANDARD.
     */
    private fun getSeatVariant(features: List<String>?): String {
        val modelFeatures = features ?: emptyList()
        return when {
            "EMERGENCY_EXIT" in modelFeatures -> "EMERGENCY"
            "UPFRONT" in modelFeatures -> "UPFRONT"
            "EXTRA_SIZE" in modelFeatures -> "COMFORT"
            "PROMO" in modelFeatures -> "PROMO"
            else -> "STANDARD"
        }
    }

    // Airports of each slice joined by "-", slices joined by "|"
    private fun buildRoute(model: AncillariesSummaryModel): String? {
        val segments = model.context.segments
        val slices = model.context.slices
        if (segments.isEmpty() || slices.isEmpty()) return null
        // Indexing by id once makes each lookup a map access, and with duplicate ids associateBy
        // keeps the last segment.
        val segmentsById = segments.associateBy { it.id }
        // Unresolvable slices are dropped instead of voiding the route, e.g. slices MAD-LHR-JFK
        // and JFK-MAD give "MAD-LHR-JFK|JFK-MAD", and if none resolve the result is null.
        return slices.mapNotNull { slice ->
            val segmentIds = slice.segmentIds ?: return@mapNotNull null
            val slicesSegments = segmentIds.mapNotNull { segmentsById[it] }
                .takeIf { it.size == segmentIds.size } ?: return@mapNotNull null
            val firstAirport = slicesSegments.firstOrNull()?.departureAirport
                ?: return@mapNotNull null
            (listOf(firstAirport) + slicesSegments.map { it.arrivalAirport }).joinToString("-")
        }.takeIf { it.isNotEmpty() }
            ?.joinToString("|")
    }

    /**
     * BRAND and CATEGORY go into every entry built here, ALL fills the category fields of
     * flexibility and insurance, and PRIORITY is the variant of priority boarding only.
     */
    companion object {
        const val BRAND = "iberia"
        const val CATEGORY = "compra directa"
        const val PRIORITY = "priority"
        const val ALL = "all"
    }
}
