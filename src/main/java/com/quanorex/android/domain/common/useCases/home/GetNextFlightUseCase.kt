/*
 * Finds the saved order whose next flight leaves soonest and builds its home-screen model. Orders
 * with pending changes are skipped. For each remaining order, segments that landed more than three
 * hours ago are dropped and the earliest-departing segment left is picked, with its slice
 * supplying the type. The per-order results are then ranked by departure time, undated ones last,
 * and the first is returned, or null when there is none.
 */
package com.quanorex.android.domain.common.useCases.home

import com.quanorex.android.domain.common.entities.order.NextFlightInfoDomainModel
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import java.time.LocalDateTime
import javax.inject.Inject

class GetNextFlightUseCase @Inject constructor(
    private val repository: OrderRepository
) : UseCaseInterface {

    suspend operator fun invoke(): NextFlightInfoDomainModel? {
        val today = LocalDateTime.now()
        // A failed lookup yields null from getOrNull, and the whole chain then returns null.
        return repository.getSavedOrders().getOrNull()?.asSequence()
            ?.filterNot { savedOrder ->
                savedOrder.order.hasChanges()
            }
            ?.map { savedOrder ->
                val allSegments = savedOrder.order.slices.flatMap { it.segments }
                // A segment arriving at 10:00 is still kept at 12:30 but dropped at 13:30; a
                // segment with no arrival time is always kept.
                allSegments
                    .filterNot { it.arrivalTime?.plusHours(3)?.isBefore(today) ?: false }
                    .sortedWith { segment, secondSegment ->
                        when {
                            // Reference comparison: two null times give 0, while two equal but
                            // distinct times reach the else branch and give 1.
                            segment.departureTime === secondSegment.departureTime -> 0
                            segment.departureTime == null -> 1
                            secondSegment.departureTime == null -> -1
                            // Both times are non-null here because the branches above return
                            // first; a dated segment therefore always sorts ahead of an undated
                            // one.
                            segment.departureTime.isBefore(secondSegment.departureTime) -> -1
                            else -> 1
                        }
                    }
                    .firstOrNull()?.let { nextFlight ->
                        savedOrder.order.slices.firstOrNull { slice ->
                            slice.segments.any { it.id == nextFlight.id }
                        }?.let { slice ->
                            NextFlightInfoDomainModel(
                                orderId = savedOrder.order.id,
                                locator = savedOrder.getResiberLocatorOrFirst(),
                                surname = savedOrder.surname,
                                type = slice.type,
                                status = savedOrder.order.status,
                                departureTime = nextFlight.departureTime,
                                arrivalTime = nextFlight.arrivalTime?.takeIf {
                                    // The arrival is reported only while it is less than three
                                    // hours old, checked against a fresh clock reading rather than
                                    // today.
                                    !it.plusHours(3).isBefore(LocalDateTime.now())
                                },
                                onHoldTimeLimit = savedOrder.order.onHoldInformation?.timeLimits
                            )
                        }
                    }
            }
            ?.filterNotNull()
            ?.sortedWith { itemA, itemB ->
                when {
                    // Same ordering as the segment sort, applied across orders, so the first
                    // element is the order whose next flight departs earliest.
                    itemA?.departureTime === itemB?.departureTime -> 0
                    itemA?.departureTime == null -> 1
                    itemB?.departureTime == null -> -1
                    itemA.departureTime.isBefore(itemB.departureTime) -> -1
                    else -> 1
                }
            }
            ?.firstOrNull()
    }
}
