/*
 * Clears the booking name saved for an order, given the order locator. It reuses the repository's
 * saved-order update with a null name, the same call UpdateBookingNameUseCase makes with a real
 * name.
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

/**
 * Deletes an order's name, it is a specific name for the app.
 */
class DeleteBookingNameUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
) : UseCase<String, Unit>() {

    /**
     * The repository's success value is dropped and replaced by Unit; failures must be
     * IberiaCommonError for the cast to succeed.
     */
    override suspend fun buildUseCase(input: String): Either<Unit, IberiaError> =
        orderRepository.updateSavedOrder(
            locator = input,
            bookingName = null,
        ).fold(
            onSuccess = { eitherSuccess(data = Unit) },
            onFailure = { eitherFailure(error = it as IberiaCommonError) },
        )
}
