/*
 * Fetches all saved orders from OrderRepository and keeps only the pending ones, meaning those not
 * fully flown and not on hold. A repository failure skips the filter and is returned as the
 * failure side, cast to IberiaCommonError.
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
import javax.inject.Inject

class GetPendingFlownSavedOrdersUseCase @Inject constructor(
    private val repository: OrderRepository,
) : UseCase<Unit, List<SavedOrder>>() {
    override suspend fun buildUseCase(input: Unit): Either<List<SavedOrder>, IberiaError> =
        repository.getSavedOrders()
            .map { savedOrders -> savedOrders.filter { !it.order.isAllFlown && !it.order.isOnHold() } }
            .fold(
                { it.eitherSuccess() },
                { (it as IberiaCommonError).eitherFailure() }
            )
}
