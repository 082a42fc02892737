/*
 * Builds the home screen's module list by pairing the logged-in user's data with the user's saved
 * orders and passing both to HomeRepository.getHomeModules. GetUserInfoUseCase supplies the avios
 * total and partner identifiers. GetSavedOrdersUseCase supplies the orders. Each order without
 * pending changes is expanded by getRequests into one request entry per flight segment. Those
 * entries are trimmed to recent or upcoming flights and sorted by departure before being sent.
 */
package com.quanorex.android.domain.common.useCases.home

import com.quanorex.android.domain.common.entities.home.HomeModule
import com.quanorex.android.domain.common.entities.home.HomeModulesRequestOrdersDomainModel
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.repository.customer.HomeRepository
import com.quanorex.android.domain.common.useCases.order.GetSavedOrdersUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.usecase.UseCaseInterface

import java.time.LocalDateTime

import javax.inject.Inject

class GetHomeInformationUseCase @Inject constructor(
    private val repository: HomeRepository,
    private val getSavedOrdersUseCase: GetSavedOrdersUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase
) : UseCaseInterface {
    /**
     * A failed user lookup becomes null here, so totalAvios and partnerIdentifiers are sent as
     * null instead of failing the whole call. When no saved-order data is returned, orders is also
     * null.
     */
    suspend operator fun invoke(params: Params): Result<List<HomeModule>> {
        val user = getUserInfoUseCase().getOrNull()

        // Saved orders with pending changes are left out of the requests
        val orders = getSavedOrdersUseCase.execute(true)
            .getDataOrNull()
            ?.flatMap {
                if (!it.order.hasChanges()) {
                    it.order.getRequests()
                } else {
                    emptyList()
                }
            }

        return repository.getHomeModules(
            isLogged = params.isLogged,
            aviosExpiring = params.aviosExpiring,
            totalAvios = user?.avios,
            partnerIdentifiers = user?.partners?.map { it.identifier },
            marketCode = null,
            orders = orders
        )
    }

    private fun Order.getRequests(): List<HomeModulesRequestOrdersDomainModel> {
        // Read once, so every segment is compared against the same instant.
        val referenceDateTime = LocalDateTime.now()

        // Segments missing either their departure or arrival time are skipped, and each remaining
        // segment becomes one entry. The pnr falls back to "-" when the order has no booking
        // reference.
        return this.slices.flatMap { slice ->
            slice.segments.mapNotNull {
                val departureDateTime = it.departureTime
                val arrivalDateTime = it.arrivalTime

                if (departureDateTime != null && arrivalDateTime != null) {
                    HomeModulesRequestOrdersDomainModel(
                        pnr = this.bookingReferences.firstOrNull()?.reference ?: "-",
                        orderType = slice.type.toDomain(),
                        orderStatus = this.status.toDomain(),
                        orderDepartureDateTime = departureDateTime,
                        orderArrivalDateTime = arrivalDateTime
                    )
                } else {
                    null
                }
            }
        }
            // Drops flights that arrived more than PAST_FLIGHTS_LIMIT_HOURS ago
            .filter { (it.orderArrivalDateTime ?: referenceDateTime).plusHours(PAST_FLIGHTS_LIMIT_HOURS) >= referenceDateTime }
            .sortedWith { o1, o2 ->
                if (o1.orderDepartureDateTime == o2.orderDepartureDateTime) {
                    0
                } else if (o1.orderDepartureDateTime?.isBefore(o2.orderDepartureDateTime) == true) {
                    -1
                } else {
                    1
                }
            }
    }

    data class Params(val isLogged: Boolean, val aviosExpiring: Boolean)

    companion object {
        private const val PAST_FLIGHTS_LIMIT_HOURS = 72L
    }
}
