/*
 * Looks up the booking name stored for an order locator and returns it as the UseCase Either
 * result.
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
 * Retrieves an order's name, it is a specific name for the app.
 */
class GetBookingNameUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
) : UseCase<String, String>() {

    /**
     * The name string passes through unchanged on success; a failure of any type other than
     * IberiaCommonError makes the cast throw instead of returning a failure.
     */
    override suspend fun buildUseCase(input: String): Either<String, IberiaError> =
        orderRepository.getBookingName(
            locator = input,
        ).fold(
            onSuccess = { eitherSuccess(data = it) },
            onFailure = { eitherFailure(error = it as IberiaCommonError) },
        )
}
