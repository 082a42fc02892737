/*
 * Finds the soonest upcoming flight across the user's saved orders. For each order, it gathers the
 * segments of every slice, drops those that have already arrived, and keeps the earliest-departing
 * one along with its slice's type. Each surviving order becomes a NextFlightInfoDomainModel, and
 * these are ranked again by departure so the earliest across all orders is returned, or null if
 * none remain.
 */
package com.quanorex.android.domain.useCases.home

import com.quanorex.android.domain.entities.order.NextFlightInfoDomainModel
import com.quanorex.android.domain.repository.order.OrderRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import java.time.LocalDateTime
import javax.inject.Inject

class GetNextFlightUseCase @Inject constructor(
    private val repository: OrderRepository
) : UseCaseInterface {
    companion object {
        private const val PAST_FLIGHTS_LIMIT_MINUTES = 180L
    }

    suspend operator fun invoke(): NextFlightInfoDomainModel? {
        // Captured once so every segment is checked against the same instant.
        val now = LocalDateTime.now()
        // A failed lookup counts as no orders, so the result is then null.
        val savedOrders = repository.getSavedOrders().getOrDefault(emptyList())
        return savedOrders.asSequence().map { savedOrder ->
            val segments = savedOrder.order.slices.flatMap { slice -> slice.segments }
                .filter { segment ->
                    segment.arrivalTime?.let { arrivalTime ->
                        arrivalTime < now
                    } != true
                }
                // Earliest departure first; segments without a departure time go last
                .sortedWith { first, second ->
                    val firstDeparture = first.departureTime
                    val secondDeparture = second.departureTime
                    // Identical references, including both null, compare equal; otherwise a null
                    // departure, or one not before the other, sorts after it.
                    when {
                        firstDeparture === secondDeparture -> 0
                        firstDeparture == null ||
                            (secondDeparture != null && !firstDeparture.isBefore(secondDeparture)) -> 1
                        else -> -1
                    }
                }
            // An order whose segments have all arrived yields null here and is dropped by
            // filterNotNull.
            val segment = segments.firstOrNull() ?: return@map null
            // The type comes from the slice that holds the chosen segment, matched by id.
            val flightSlice = savedOrder.order.slices.find { flightSlice ->
                flightSlice.segments.any { flightSegment ->
                    flightSegment.id == segment.id
                }
            } ?: return@map null
            NextFlightInfoDomainModel(
                orderId = savedOrder.order.id,
                locator = savedOrder.locator,
                surname = savedOrder.surname,
                type = flightSlice.type,
                status = savedOrder.order.status,
                departureTime = segment.departureTime,
                arrivalTime = segment.arrivalTime,
                onHoldTimeLimit = savedOrder.order.onHoldInformation?.timeLimits
            )
        }.filterNotNull()
            // Earliest departure first; flights without a departure time go last
            .sortedWith { first, second ->
                val firstDeparture = first.departureTime
                val secondDeparture = second.departureTime
                when {
                    // Same ordering as the segment sort, so a flight without a departure time is
                    // returned only if no other flight remains.
                    firstDeparture === secondDeparture -> 0
                    firstDeparture == null ||
                        (secondDeparture != null && !firstDeparture.isBefore(secondDeparture)) -> 1
                    else -> -1
                }
            }
            .firstOrNull()
    }
}
