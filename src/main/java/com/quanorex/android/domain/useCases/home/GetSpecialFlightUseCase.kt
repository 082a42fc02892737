/*
 * Picks a single saved booking to feature: the earliest-departing order whose status is on hold or
 * disrupted. getSpecialFlights loads the saved orders and reduces each to its earliest segment
 * that is still active. It builds a SpecialFlightInfoDomainModel from that segment, then sorts and
 * filters the results. invoke takes the head of that list and may clear its existOtherDisruptions
 * flag. The two status lists in the companion drive both steps.
 */
package com.quanorex.android.domain.useCases.home

import com.quanorex.android.domain.entities.order.Order
import com.quanorex.android.domain.entities.order.SpecialFlightInfoDomainModel
import com.quanorex.android.domain.repository.order.OrderRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import java.time.LocalDateTime
import javax.inject.Inject

class GetSpecialFlightUseCase @Inject constructor(
    private val repository: OrderRepository
) : UseCaseInterface {

    /**
     * Returns null when no saved order qualifies. The list is sorted by departure, so event is the
     * earliest entry.
     */
    suspend operator fun invoke(): SpecialFlightInfoDomainModel? {
        val specialFlightsSorted = getSpecialFlights()
        val event = specialFlightsSorted.firstOrNull()
        // Counts every disrupted entry, not only event, to tell whether event is the sole
        // disruption.
        val disruptions =
            specialFlightsSorted.filter { DISRUPTION_STATUSES.contains(it.status) }
        // A single disrupted flight gets its cancellation flag cleared
        return if (event != null && DISRUPTION_STATUSES.contains(event.status) && disruptions.size == 1) {
            // existOtherDisruptions is forced to false only when event is disrupted and no other
            // entry is; otherwise event comes back exactly as built.
            event.copy(
                existOtherDisruptions = false,
            )
        } else {
            event
        }
    }

    /**
     * Each order yields at most one entry. The result is sorted by departure time with nulls last,
     * and then only statuses in SPECIAL_FLIGHT_STATUSES are kept.
     */
    private suspend fun getSpecialFlights(): List<SpecialFlightInfoDomainModel> {
        // Captured once so every segment is measured against the same instant.
        val currentTime = LocalDateTime.now()
        // A failed repository call gives an empty list, so invoke then returns null.
        val savedOrders = repository.getSavedOrders().getOrNull().orEmpty()
        // A segment stays while its arrival plus 180 minutes is not before now, and a null arrival
        // always stays. For example, arrival 10:00 at 12:30 is kept (13:00 is later), but at 13:30
        // it is dropped. Of the survivors, the earliest departure wins, with null departures last.
        return savedOrders.mapNotNull { orderDomainModel ->
            val firstActiveSegmentSorted = orderDomainModel
                .order
                .slices
                .map { sliceDomainModel ->
                    sliceDomainModel.segments
                }
                .flatten()
                .filter { segmentDomainModel ->
                    segmentDomainModel.arrivalTime?.plusMinutes(
                        PAST_FLIGHTS_LIMIT_MINUTES
                    )?.isBefore(
                        currentTime
                    ) != true
                }
                .sortedWith(
                    compareBy(nullsLast()) { segmentDomainModel ->
                        segmentDomainModel.departureTime
                    }
                )
                .firstOrNull()

            // Finds the slice that owns the chosen segment, matched by id, to supply its type. If
            // no slice matches, the order is dropped.
            firstActiveSegmentSorted?.let { firstActiveSegment ->
                val currentOrderSlice = orderDomainModel
                    .order
                    .slices
                    .firstOrNull { sliceDomainModel ->
                        sliceDomainModel
                            .segments
                            .any { segmentDomainModel ->
                                segmentDomainModel.id == firstActiveSegment.id
                            }
                    }
                currentOrderSlice?.let {
                    // arrivalTime is kept only if it is already past, checked against a fresh
                    // LocalDateTime.now() rather than currentTime; otherwise it is null. Status
                    // comes from the order.
                    SpecialFlightInfoDomainModel(
                        locator = orderDomainModel.locator,
                        surname = orderDomainModel.surname,
                        type = currentOrderSlice.type,
                        status = orderDomainModel.order.status,
                        departure = firstActiveSegment.departure,
                        arrival = firstActiveSegment.arrival,
                        departureTime = firstActiveSegment.departureTime,
                        arrivalTime = firstActiveSegment.arrivalTime.takeIf { specialFlightArrivalTime ->
                            specialFlightArrivalTime?.isBefore(LocalDateTime.now()) == true
                        },
                        onHoldTimeLimit = orderDomainModel.order.onHoldInformation?.timeLimits,
                    )
                }
            }
        }
            .sortedWith(
                compareBy(nullsLast()) { specialFlightInfo -> specialFlightInfo.departureTime }
            ).filterIndexed { index, specialFlightInfo ->
                SPECIAL_FLIGHT_STATUSES.contains(specialFlightInfo.status)
            }
    }

    companion object {
        /**
         * Minutes after a segment's arrival during which it still counts as active.
         */
        private const val PAST_FLIGHTS_LIMIT_MINUTES = 180L
        /**
         * Holds all eight disruption statuses plus four on-hold states.
         */
        private val SPECIAL_FLIGHT_STATUSES = listOf(
            Order.Status.ON_HOLD,
            Order.Status.CREATED_ON_HOLD,
            Order.Status.ON_HOLD_CONFIRMABLE,
            Order.Status.FRAUD_ON_HOLD,
            Order.Status.ACCEPT_CHANGES_PENDING,
            Order.Status.UNCONFIRMED_CHANGES,
            Order.Status.CANCELLATION_CHANGES,
            Order.Status.WAIT_LIST_CONFIRMED_CHANGES,
            Order.Status.ACCEPT_CHANGES_PENDING_TK,
            Order.Status.ACCEPT_CHANGES_PENDING_MIXED,
            Order.Status.UNCONFIRMED_CHANGES_MIXED,
            Order.Status.DISRUPTION_CHANGES_MIXED,
        )
        /**
         * A subset of SPECIAL_FLIGHT_STATUSES, used only by invoke.
         */
        private val DISRUPTION_STATUSES = listOf(
            Order.Status.ACCEPT_CHANGES_PENDING,
            Order.Status.UNCONFIRMED_CHANGES,
            Order.Status.CANCELLATION_CHANGES,
            Order.Status.WAIT_LIST_CONFIRMED_CHANGES,
            Order.Status.ACCEPT_CHANGES_PENDING_TK,
            Order.Status.ACCEPT_CHANGES_PENDING_MIXED,
            Order.Status.UNCONFIRMED_CHANGES_MIXED,
            Order.Status.DISRUPTION_CHANGES_MIXED,
        )
    }
}
