/*
 * Fetches saved orders with the Boolean input passed unchanged to the repository, then sorts them
 * and drops old trips, measuring everything against one LocalDateTime.now() reading. Failures skip
 * this step and are cast to IberiaCommonError.
 */
package com.quanorex.android.domain.common.useCases.order

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.order.SavedOrder
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import java.time.LocalDateTime
import javax.inject.Inject
import kotlin.comparisons.compareBy
import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsLast

class GetSavedOrdersUseCase @Inject constructor(
    private val repository: OrderRepository,
) : UseCase<Boolean, List<SavedOrder>>() {

    override suspend fun buildUseCase(input: Boolean): Either<List<SavedOrder>, IberiaError> =
        repository.getSavedOrders(input)
            .map { orders ->
                val now = LocalDateTime.now()
                // The stable sortedBy regroups the departure-sorted list, which puts orders with
                // missing first departures last. Orders with any unarrived segment (false) come
                // first and fully arrived ones (true) come after. A missing arrival counts as
                // unarrived, and an order with no slices counts as arrived.
                orders
                    .sortedWith(compareBy(nullsLast(naturalOrder())) { it.order.slices.firstOrNull()?.segments?.firstOrNull()?.departureTime })
                    .sortedBy { savedOrders -> savedOrders.order.slices.all { slice -> slice.segments.all { it.arrivalTime?.isBefore(now) ?: false } } }
                    .filter { savedOrder ->
                        savedOrder.order.slices.any { slice -> slice.segments.any { it.arrivalTime?.isAfter(now.minusDays(3)) ?: true } }
                    }
            }
            .fold(
                { it.eitherSuccess() },
                { (it as IberiaCommonError).eitherFailure() }
            )
}
