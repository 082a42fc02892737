/*
 * Builds the saved-orders list for display: upcoming orders sorted by first departure, fully flown
 * orders after them, and orders whose travel ended over three days ago removed. Both entry points
 * fetch from OrderRepository and run the same sort-and-filter pipeline. invoke turns a repository
 * failure into an empty list, while buildUseCase passes it on as an error.
 */
package com.quanorex.android.domain.useCases.order

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.order.SavedOrder
import com.quanorex.android.domain.repository.order.OrderRepository
import com.quanorex.android.domain.useCases.UseCase
import java.time.LocalDateTime
import javax.inject.Inject

class GetSavedOrdersUseCase @Inject constructor(
    private val repository: OrderRepository
) : UseCase<Unit, List<SavedOrder>>() {

    /**
     * A failed repository call yields an empty list, so callers cannot tell a failure from having
     * no saved orders.
     */
    suspend operator fun invoke(): List<SavedOrder> {
        // Captured once so that the sort and the filter judge every segment against the same
        // instant.
        val now = LocalDateTime.now()
        // The second sort is stable and puts false before true, so each group keeps its departure
        // order. An order with no slices counts as finished and is then dropped by the filter. A
        // segment with no arrival time counts as not arrived and keeps its order. Example at day
        // 10 10:00: an order arriving on day 8 is kept but moved last, and one arriving on day 6
        // is removed.
        return repository.getSavedOrders().getOrDefault(emptyList())
            .sortedWith(compareBy(nullsLast()) {
                // sort by departure time of first slice, missing times last
                it.order.slices.firstOrNull()?.segments?.firstOrNull()?.departureTime
            })
            .sortedBy {
                // previous orders after
                it.order.slices.all { slice ->
                    slice.segments.all { segment ->
                        segment.arrivalTime?.isBefore(now) ?: false
                    }
                }
            }
            .filter {
                // remove orders which were finished for more than 3 days ago
                it.order.slices.any { slice ->
                    slice.segments.any { segment ->
                        segment.arrivalTime?.isAfter(now.minusDays(3)) ?: true
                    }
                }
            }
    }

    /**
     * Runs the same pipeline as invoke. On failure, the exception is cast to IberiaError, so any
     * other exception type makes the cast throw.
     */
    override suspend fun buildUseCase(input: Unit): Either<List<SavedOrder>, IberiaError> {
        return repository.getSavedOrders().fold(
            onSuccess = { orders ->
                val now = LocalDateTime.now()
                val ordersSorted: List<SavedOrder> = orders
                    .sortedWith(compareBy(nullsLast()) {
                        // sort by departure time of first slice, missing times last
                        it.order.slices.firstOrNull()?.segments?.firstOrNull()?.departureTime
                    })
                    .sortedBy {
                        // previous orders after
                        it.order.slices.all { slice ->
                            slice.segments.all { segment ->
                                segment.arrivalTime?.isBefore(now) ?: false
                            }
                        }
                    }
                    .filter {
                        // remove orders which were finished for more than 3 days ago
                        it.order.slices.any { slice ->
                            slice.segments.any { segment ->
                                segment.arrivalTime?.isAfter(now.minusDays(3)) ?: true
                            }
                        }
                    }
                eitherSuccess(ordersSorted)
            },
            onFailure = {
                eitherFailure(it as IberiaError)
            }
        )
    }
}
