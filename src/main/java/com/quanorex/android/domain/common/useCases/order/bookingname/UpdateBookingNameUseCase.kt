/*
 * Saves a booking name for an order identified by its locator, through the same repository
 * saved-order update that DeleteBookingNameUseCase calls with null. The outcome becomes a Unit
 * success or an IberiaCommonError failure.
 */
package com.quanorex.android.domain.common.useCases.order.bookingname

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class UpdateBookingNameUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
) : UseCase<UpdateBookingNameUseCase.Input, Unit>() {

    /**
     * Only success or failure is kept; any value the repository returns on success is discarded.
     */
    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> =
        orderRepository.updateSavedOrder(
            locator = input.locator,
            bookingName = input.bookingName,
        ).fold(
            onSuccess = { eitherSuccess(data = Unit) },
            onFailure = {
                eitherFailure(error = it as IberiaCommonError)
            },
        )

    /**
     * bookingName is non-null, so this input cannot clear a name; clearing goes through
     * DeleteBookingNameUseCase.
     */
    data class Input(
        val locator: String,
        val bookingName: String,
    )
}
