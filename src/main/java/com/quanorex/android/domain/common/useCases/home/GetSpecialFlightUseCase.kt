/*
 * Picks the soonest upcoming order whose status is one of the on-hold or change statuses listed in
 * the companion object, for the home screen. The private lookup maps every saved order to its next
 * segment that is still within three hours of landing. It builds a model with the route, the times
 * and the seconds left until any on-hold time limit, then sorts by departure and keeps only the
 * special statuses. The public operator takes the first entry of that list. When that entry has a
 * disruption status and is the only disrupted order, it clears existOtherDisruptions.
 */
package com.quanorex.android.domain.common.useCases.home

import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.entities.order.SpecialFlightInfoDomainModel
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject

class GetSpecialFlightUseCase @Inject constructor(
    private val repository: OrderRepository
) : UseCaseInterface {

    /**
     * Returns the earliest special-status order, or null when there is none.
     */
    suspend operator fun invoke(): SpecialFlightInfoDomainModel? {
        // The list is already sorted and filtered, so its first element is the earliest special
        // order; an empty list, including one from a failed lookup, returns null.
        val specialFlights = getSpecialFlights()
        val firstElement = specialFlights.firstOrNull() ?: return null
        if (firstElement.status in DISRUPTION_STATUSES) {
            // Example: statuses [UNCONFIRMED_CHANGES, ON_HOLD] contain one disruption, so the copy
            // carries existOtherDisruptions = false; with [UNCONFIRMED_CHANGES,
            // CANCELLATION_CHANGES] the first model is returned unchanged.
            if (specialFlights.filter { it.status in DISRUPTION_STATUSES }.size == 1) {
                return firstElement.copy(existOtherDisruptions = false)
            }
        }
        return firstElement
    }

    /**
     * Every order is mapped and sorted before the status filter; orders with no remaining segment
     * are dropped by mapNotNull.
     */
    private suspend fun getSpecialFlights(): List<SpecialFlightInfoDomainModel> {
        val today = LocalDateTime.now()
        // A failed repository result falls through to the empty list.
        return repository.getSavedOrders().getOrNull()?.let { savedOrders ->
            val result = savedOrders.mapNotNull { savedOrder ->
                val allSegments = savedOrder.order.slices.flatMap { it.segments }
                allSegments
                    .filterNot {
                        // With the 180-minute limit, a segment that arrived at 09:00 is dropped
                        // from just after 12:00 onward; a segment without an arrival time is never
                        // dropped.
                        it.arrivalTime?.plusMinutes(PAST_FLIGHTS_LIMIT_MINUTES)?.isBefore(today) ?: false
                    }
                    .sortedWith { segment, secondSegment ->
                        when {
                            // Two null times give 0, and a dated segment sorts ahead of an undated
                            // one, so the first kept segment is the earliest departure.
                            segment.departureTime === secondSegment.departureTime -> 0
                            segment.departureTime == null -> 1
                            secondSegment.departureTime == null -> -1
                            segment.departureTime.isBefore(secondSegment.departureTime) -> -1
                            else -> 1
                        }
                    }
                    .firstOrNull()?.let { nextSegment ->
                        savedOrder.order.slices.firstOrNull { slice ->
                            slice.segments.any { it.id == nextSegment.id }
                        }?.let { slice ->
                            SpecialFlightInfoDomainModel(
                                locator = savedOrder.locator,
                                surname = savedOrder.surname,
                                type = slice.type,
                                status = savedOrder.order.status,
                                departure = nextSegment.departure,
                                arrival = nextSegment.arrival,
                                departureTime = nextSegment.departureTime,
                                arrivalTime = nextSegment.arrivalTime?.takeIf {
                                    it.isBefore(LocalDateTime.now())
                                },
                                onHoldRemainingTime = savedOrder.order.onHoldInformation?.timeLimits?.let { timeLimits ->
                                    Duration.between(
                                        LocalDateTime.now(),
                                        timeLimits.atZoneSameInstant(ZoneId.systemDefault())
                                    ).seconds
                                }
                            )
                        }
                    }
            }.sortedWith { itemA, itemB ->
                when {
                    // Orders are sorted by that departure, with undated ones last, so the first
                    // order kept below is the earliest.
                    itemA?.departureTime === itemB?.departureTime -> 0
                    itemA?.departureTime == null -> 1
                    itemB?.departureTime == null -> -1
                    // Both departure times are non-null here because the branches above return
                    // first.
                    itemA.departureTime.isBefore(itemB.departureTime) -> -1
                    else -> 1
                }
            }
            // Only orders with a special status are kept
            result.filter { orderItem ->
                orderItem.status in SPECIAL_FLIGHT_STATUSES
            }
        } ?: emptyList()
    }

    companion object {
        /**
         * Counted from arrival: for 180 minutes after landing, a segment still counts as upcoming.
         */
        private const val PAST_FLIGHTS_LIMIT_MINUTES = 180L

        /**
         * Contains every DISRUPTION_STATUSES entry plus four on-hold statuses, so any disrupted
         * order also passes the special filter.
         */
        private val SPECIAL_FLIGHT_STATUSES = listOf(
            Order.Status.ON_HOLD,
            Order.Status.CREATED_ON_HOLD,
            Order.Status.ON_HOLD_CONFIRMABLE,
            Order.Status.FRAUD_ON_HOLD,
            Order.Status.ACCEPT_CHANGES_PENDING,
            Order.Status.UNCONFIRMED_CHANGES,
            Order.Status.CANCELLATION_CHANGES,
            Order.Status.WAITLIST_CONFIRMED_CHANGES,
            Order.Status.ACCEPT_CHANGES_PENDING_TK,
            Order.Status.ACCEPT_CHANGES_PENDING_MIXED,
            Order.Status.UNCONFIRMED_CHANGES_MIXED,
            Order.Status.DISRUPTION_CHANGES_MIXED
        )
        /**
         * Used only by invoke to decide existOtherDisruptions; each entry also appears in
         * SPECIAL_FLIGHT_STATUSES.
         */
        private val DISRUPTION_STATUSES = listOf(
            Order.Status.ACCEPT_CHANGES_PENDING,
            Order.Status.UNCONFIRMED_CHANGES,
            Order.Status.CANCELLATION_CHANGES,
            Order.Status.WAITLIST_CONFIRMED_CHANGES,
            Order.Status.ACCEPT_CHANGES_PENDING_TK,
            Order.Status.ACCEPT_CHANGES_PENDING_MIXED,
            Order.Status.UNCONFIRMED_CHANGES_MIXED,
            Order.Status.DISRUPTION_CHANGES_MIXED
        )
    }
}
