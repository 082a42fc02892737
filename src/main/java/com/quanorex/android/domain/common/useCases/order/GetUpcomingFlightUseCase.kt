/*
 * Finds the saved order whose final arrival is the soonest one still in the future. Orders come
 * from the repository and pass through one chain of sorts, filters and de-duplication, and the
 * first order left is returned. A repository failure, or no order left, becomes a failure value.
 */
package com.quanorex.android.domain.common.useCases.order

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.order.SavedOrder
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import java.time.LocalDateTime
import javax.inject.Inject

class GetUpcomingFlightUseCase @Inject constructor(
    private val repository: OrderRepository
) : UseCase<Unit, SavedOrder>() {

    override suspend fun buildUseCase(input: Unit): Either<SavedOrder, IberiaError> {

        val result = repository.getSavedOrders()
        val error = result.exceptionOrNull()

        if (error != null) return eitherFailure(error as IberiaCommonError)

        val saved = result.getOrThrow()

        val now = LocalDateTime.now()

        // True only when every segment has an arrival before now. A missing arrival counts as not
        // arrived, and an order with no slices counts as arrived.
        fun allArrived(order: SavedOrder): Boolean {
            return order.order.slices.all { slice ->
                slice.segments.all { segment ->

                    val arrival = segment.arrivalTime ?: return@all false
                    arrival.isBefore(now)
                }
            }
        }

        // An order with no first slice, no first segment or no departure time sorts after every
        // dated order.
        val cmp = nullsLast(naturalOrder<LocalDateTime>())

        // sortedWith is stable, so the second sort puts orders that have not fully arrived (false)
        // first and keeps departure order within each group. distinctBy then keeps the first order
        // for each locator. For example, orders whose last arrivals are in 5 hours and tomorrow
        // both pass the filters, and the 5-hour order is returned.
        return saved
            .sortedWith(Comparator { a, b ->
                cmp.compare(a.order.slices.firstOrNull()?.segments?.firstOrNull()?.departureTime,
                    b.order.slices.firstOrNull()?.segments?.firstOrNull()?.departureTime) })
            .sortedWith(Comparator { a, b ->
                compareValues(allArrived(a), allArrived(b)) })
            .filter { order ->
                order.order.slices.any { slice ->
                    slice.segments.any { segment ->
                        segment.arrivalTime?.isAfter(now.minusDays(3)) ?: true
                    }
                }
            }
            .distinctBy { it.locator }
            .filter { order ->
                order.order.getLastArrivalDate()?.isAfter(LocalDateTime.now()) ?: false
            }
            .sortedWith(Comparator { a, b ->
                compareValues(a.order.getLastArrivalDate(), b.order.getLastArrivalDate())})
            .firstOrNull()?.let { return eitherSuccess(it) } ?: return eitherFailure(IberiaCoreError.None)
    }
}
