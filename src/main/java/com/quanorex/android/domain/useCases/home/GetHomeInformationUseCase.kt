/*
 * Builds the request for the home screen modules from the login flags, the current user's avios
 * and partner identifiers, and a list of flight requests taken from saved orders. Each saved order
 * becomes one request for each segment that has both times set. Only flights that are upcoming or
 * recently arrived are kept, and the list is sorted by departure. The repository receives all of
 * this, and its Result is returned as is.
 */
package com.quanorex.android.domain.useCases.home

import com.quanorex.android.domain.entities.home.HomeModule
import com.quanorex.android.domain.entities.home.HomeModulesRequestOrdersDomainModel
import com.quanorex.android.domain.entities.order.Order
import com.quanorex.android.domain.repository.customer.HomeRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import com.quanorex.android.domain.useCases.order.GetSavedOrdersUseCase
import com.quanorex.android.domain.useCases.user.GetUserInfoUseCase

import java.time.LocalDateTime

import javax.inject.Inject

class GetHomeInformationUseCase @Inject constructor(
    private val repository: HomeRepository,
    private val getSavedOrdersUseCase: GetSavedOrdersUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase
) : UseCaseInterface {

    suspend operator fun invoke(params: Params): Result<List<HomeModule>> {

        // A failed user lookup becomes null, so avios is passed as null and the partner list as
        // empty instead of the whole call failing.
        val user = getUserInfoUseCase().getOrNull()
        val allOrdersRequests = getSavedOrdersUseCase().flatMap { getRequests(it.order) }

        return repository.getHomeModules(
            params.isLogged,
            params.aviosExpiring,
            user?.avios,
            user?.partners?.map { it.identifier }.orEmpty(),
            null,
            allOrdersRequests
        )
    }

    private fun getRequests(order: Order): List<HomeModulesRequestOrdersDomainModel> {
        val now = LocalDateTime.now()
        return order.slices
            .flatMap { slice ->
                slice.segments.mapNotNull { segment ->
                    if (segment.departureTime == null || segment.arrivalTime == null) return@mapNotNull null

                    HomeModulesRequestOrdersDomainModel(
                        pnr = order.bookingReferences.firstOrNull()?.reference
                            ?: "-",
                        orderType = slice.type.toDomain(),
                        orderStatus = order.status.toDomain(),
                        orderDepartureDateTime = segment.departureTime!!,
                        orderArrivalDateTime = segment.arrivalTime!!
                    )
                }
            }
            // Keep flights until PAST_FLIGHTS_LIMIT_HOURS after their arrival
            .filter { request ->
                request.orderArrivalDateTime.plusHours(PAST_FLIGHTS_LIMIT_HOURS) >= now
            }
            .sortedWith { o1, o2 ->
                when {
                    o1.orderDepartureDateTime == o2.orderDepartureDateTime -> 0
                    o1.orderDepartureDateTime.isBefore(o2.orderDepartureDateTime) -> -1
                    else -> 1
                }
            }
    }

    data class Params(
        val isLogged: Boolean,
        val aviosExpiring: Boolean
    )

    companion object {
        private const val PAST_FLIGHTS_LIMIT_HOURS = 72L
    }
}
