/*
 * Turns ancillary state from the booking, trips and check-in flows into analytics values: a route
 * id such as "MAD-BCN", a product category, per-passenger product lists for pending ancillaries,
 * and a text summary of the ancillaries offered. getProductsToDelete returns null when
 * ancillariesSummaryResponse is null, otherwise it dispatches by type to private builders. Each
 * product those builders create gets its id and category from getIdFromState and
 * getCategoryFromState. Some builders read the summary with !!, so they depend on that null check
 * running first.
 */
package com.quanorex.core.analytics

import com.quanorex.android.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.checkin.models.CheckinSegment
import com.quanorex.checkin.models.CheckinState
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownDetailViewModel
import com.quanorex.trips.common.logic.TripsState

import javax.inject.Inject

/**
 * Has no fields, so every result depends only on the arguments passed in.
 */
class IBAnalyticsManagerHelper @Inject constructor() {

    /**
     * Returns "departure-arrival" codes for the requested slice or segment, or for the whole
     * journey when no id applies; an id that matches nothing usually gives "".
     */
    fun getIdFromState(
        hasAncillariesState: SuitableForAncillariesState,
        sliceId: String? = null,
        segmentId: String? = null
    ): String {
        return when (hasAncillariesState) {
            is BookingState -> {
                // In booking, sliceId wins over segmentId; a sliceId with no matching slice
                // returns "" without trying segmentId.
                if (sliceId != null) {
                    // first() and last() throw if the matched slice has no segments.
                    val slice = hasAncillariesState.createOrderResponse.order.slices.find { sliceId == it.sliceId }
                        ?: return ""

                    "${slice.segments.first().departure.code}-${slice.segments.last().arrival.code}"
                } else if (segmentId != null) {
                    val segment = hasAncillariesState.createOrderResponse.order.allSegments.find {
                        segmentId == it.id
                    }
                        ?: return ""

                    "${segment.departure.code}-${segment.arrival.code}"
                } else {
                    "${hasAncillariesState.createOrderResponse.order.slices.firstOrNull()?.segments?.firstOrNull()?.departure?.code}-" +
                            "${hasAncillariesState.createOrderResponse.order.slices.lastOrNull()?.segments?.lastOrNull()?.arrival?.code}"
                }
            }
            is TripsState -> {
                // The !! throws if retrieveOrderResponse is null. With sliceId null, find compares
                // null with each sliceId.
                val slice = hasAncillariesState.retrieveOrderResponse!!.order.slices.find { sliceId == it.sliceId }

                // Unlike booking, an unmatched sliceId falls through to segmentId instead of
                // returning "".
                if (slice != null) {
                    "${slice.segments.first().departure.code}-${slice.segments.last().arrival.code}"
                } else if (segmentId != null) {
                    val segment =
                        hasAncillariesState.retrieveOrderResponse?.order?.allSegments?.find { segmentId == it.id }
                            ?: return ""

                    "${segment.departure.code}-${segment.arrival.code}"
                } else {
                    "${
                        hasAncillariesState.retrieveOrderResponse?.order?.slices?.firstOrNull()?.segments?.firstOrNull()?.departure?.code
                    }-" +
                            "${
                                hasAncillariesState.retrieveOrderResponse?.order?.slices?.lastOrNull()?.segments?.lastOrNull()?.arrival?.code
                            }"
                }
            }
            is CheckinState -> {
                // Collects outward then return segments so the search below checks outward legs
                // first.
                val segmentsTest = mutableListOf<List<CheckinSegment>>()

                //Check if it is due to ancillaries screen or checkin summary
                val segmentIdFromSlice = hasAncillariesState.ancillariesResponse?.slices?.find {
                    // first() throws if the matched slice lists no segment ids; a missing slice
                    // gives null.
                    it.id == sliceId
                }?.segmentIds?.first()

                if (hasAncillariesState.outwardSegments.isNotEmpty()) {
                    segmentsTest.add(hasAncillariesState.outwardSegments)
                }

                if (hasAncillariesState.returnSegments.isNotEmpty()) {
                    segmentsTest.add(hasAncillariesState.returnSegments)
                }

                val flatSegments: List<CheckinSegment> = segmentsTest.flatten()

                // Matches either the slice's first segment or segmentId, taking the earliest hit
                // in outward-then-return order; check-in segments use airportCode instead of code.
                val segment: CheckinSegment =
                    flatSegments.find { it.id == segmentIdFromSlice || segmentId == it.id }
                        ?: return ""

                "${segment.departure.airportCode}-${segment.arrival.airportCode}"
            }
            else -> ""
        }
    }


    /**
     * CheckinState is tested first, so a state matching several types reports CHECKIN. Any other
     * state type gives "".
     */
    fun getCategoryFromState(hasAncillariesState: SuitableForAncillariesState) = when (hasAncillariesState) {
        is CheckinState -> IBAnalyticsManagerInterface.ProductCategory.CHECKIN.value
        is TripsState -> IBAnalyticsManagerInterface.ProductCategory.MMB.value
        is BookingState -> IBAnalyticsManagerInterface.ProductCategory.PURCHASE.value
        else -> ""
    }

    /**
     * Returns null when there is no summary, when type is unknown, or when a baggage,
     * special-equipment or seat request has no viewModel.
     */
    fun getProductsToDelete(
        type: String,
        hasAncillariesState: SuitableForAncillariesState,
        viewModel: BreakdownDetailViewModel?,
        sliceId: String?
    ): List<IBAnalyticsManagerInterface.TealiumProduct>? {

        // This guard is what keeps the !! reads of the summary in the seat, priority-boarding and
        // baggage builders from throwing.
        val summary = hasAncillariesState.ancillariesSummaryResponse ?: return null

        return when (type) {
            "PRIORITY_BOARDING" -> getPriceForPriorityBoarding(hasAncillariesState, sliceId)
            "BAGGAGE", "SPECIAL_EQUIPMENT" -> viewModel?.let {
                getPriceForBaggage(
                    viewModel,
                    hasAncillariesState,
                    sliceId,
                    type == "BAGGAGE"
                )
            }
            "INSURANCE" -> getPriceForInsurance(hasAncillariesState)
            "SEAT" -> viewModel?.let { getPriceForSeat(it, hasAncillariesState) }
            else -> null
        }
    }

    /**
     * Builds one product per passenger on the pending seat segment whose id equals viewModel.id;
     * returns null if there is no pending seat item or no such segment.
     */
    private fun getPriceForSeat(
        viewModel: BreakdownDetailViewModel,
        state: SuitableForAncillariesState
    ): List<IBAnalyticsManagerInterface.TealiumProduct>? {

        val summary = state.ancillariesSummaryResponse!!

        val seatInSummary = summary.seatPendingItem()

        val segment = seatInSummary?.segments?.find { it.id == viewModel.id }

        val tealiumProduct = segment?.passengers?.map { passenger ->
            IBAnalyticsManagerInterface.TealiumProduct(
                currency = summary.getCurrency()?.code.orEmpty(),
                brand = "SEAT",
                id = getIdFromState(state, segmentId = viewModel.id),
                quantity = 1,
                price = passenger.amount,
                item_category = getCategoryFromState(state),
                name = "iberia",
                variant = ""
            )
        }

        return tealiumProduct
    }

    /**
     * Always returns a one-element list: with no pending insurance item the price is 0.0 and name
     * and variant are "".
     */
    private fun getPriceForInsurance(state: SuitableForAncillariesState): List<IBAnalyticsManagerInterface.TealiumProduct> {

        val insurancePrice = state.ancillariesSummaryResponse?.insurancePendingItem()

        return listOf(
            IBAnalyticsManagerInterface.TealiumProduct(
                currency = state.ancillariesSummaryResponse?.getCurrency()?.code.orEmpty(),
                brand = "INSURANCE",
                id = getIdFromState(state),
                quantity = 1,
                price = insurancePrice?.total ?: 0.0,
                item_category = getCategoryFromState(state),
                name = insurancePrice?.provider.orEmpty(),
                variant = insurancePrice?.offer.orEmpty()
            )
        )
    }

    private fun getPriceForPriorityBoarding(
        state: SuitableForAncillariesState,
        sliceId: String?,
    ): List<IBAnalyticsManagerInterface.TealiumProduct>? {
        val summary = state.ancillariesSummaryResponse!!
        val priority = summary.priorityBoardingPendingItem()
        // sliceId is matched against segment ids, and the same value is passed as segmentId below.
        val segment = priority?.segments?.find { it.id == sliceId }

        // Yields null when nothing is pending or the segment is missing, and an empty list when
        // the segment has no passengers.
        val tealiumProduct = segment?.passengers?.map { passenger ->
            IBAnalyticsManagerInterface.TealiumProduct(
                currency = summary.getCurrency()?.code.orEmpty(),
                brand = "PRIORITY_BOARDING",
                id = getIdFromState(state, segmentId = sliceId),
                quantity = 1,
                price = passenger.amount,
                item_category = getCategoryFromState(state),
                name = "iberia",
                variant = ""
            )
        }

        return tealiumProduct
    }

    /**
     * Builds one product per passenger holding a piece of the selected subtype on the given slice.
     */
    private fun getPriceForBaggage(
        viewModel: BreakdownDetailViewModel,
        state: SuitableForAncillariesState,
        sliceId: String?,
        isBaggage: Boolean,
    ): List<IBAnalyticsManagerInterface.TealiumProduct>? {
        val summary = state.ancillariesSummaryResponse!!

        val baggageInSummary = summary.baggagePendingItem()

        val slice = baggageInSummary?.slices?.find {
            it.id == sliceId
        }

        // First piece of each passenger matching the selected subtype
        val piecesGrouped =
            slice?.passengers?.mapNotNull { passenger ->
                passenger.pieces.find { piece ->
                    piece.subtype == viewModel.id
                }
            }


        val tealiumProduct = piecesGrouped?.map { piece ->
            IBAnalyticsManagerInterface.TealiumProduct(
                currency = summary.getCurrency()?.code.orEmpty(),
                brand = if (isBaggage) "BAGGAGE" else "SPECIAL_EQUIPMENT",
                id = getIdFromState(state, sliceId = sliceId),
                quantity = 1,
                price = piece.total?.toDouble() ?: 0.0,
                item_category = getCategoryFromState(state),
                name = "iberia",
                variant = piece.subtype
            )
        }

        return tealiumProduct
    }


    fun getAncillariesShown(
        state: SuitableForAncillariesState
    ) = state.ancillariesResponse?.let {
        // Concatenates each ancillary as type + ":" + "SI"/"NO" + "," and then drops the final
        // separator. A null ancillariesResponse yields "".
        it.ancillaries.fold("") { acc, ancillary ->
            val operatorCharacter = ":"
            // Example: types A available and B unavailable fold to "A:SI,B:NO,", trimmed to
            // "A:SI,B:NO". An empty list stays "", as dropLast on "" returns "".
            val resultBoolean = if (ancillary.status.isAvailable()) "SI" else "NO"

            acc + ancillary.type + operatorCharacter + resultBoolean + ","
        }.dropLast(1)
    } ?: ""


}
