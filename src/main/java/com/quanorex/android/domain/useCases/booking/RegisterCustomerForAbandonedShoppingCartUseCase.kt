/*
 * Sends an AcceptNotificationsRequest to the order repository, but only after the marketing
 * preference check passes. The repository's result is folded into the Either type used by the
 * UseCase base.
 */
package com.quanorex.android.domain.useCases.booking

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.order.AcceptNotificationsRequest
import com.quanorex.android.domain.repository.order.OrderRepository
import com.quanorex.android.domain.useCases.UseCase
import com.quanorex.android.domain.useCases.preferences.GetMarketingPreferenceUseCase
import javax.inject.Inject

class RegisterCustomerForAbandonedShoppingCartUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
    private val getMarketingPreferenceUseCase: GetMarketingPreferenceUseCase,
) : UseCase<AcceptNotificationsRequest, Unit>() {

    override suspend fun buildUseCase(input: AcceptNotificationsRequest): Either<Unit, IberiaError> {
        // Only an explicit true goes ahead. False or null fails with IberiaError.None, and the
        // repository is not called.
        if(getMarketingPreferenceUseCase() != true) return eitherFailure(IberiaError.None)

        // The failure branch casts the error to IberiaError, so any other error type makes the
        // cast throw.
        return orderRepository.putAcceptNotification(input).fold(
            onSuccess = { result -> eitherSuccess(result) },
            onFailure = { err -> eitherFailure(err as IberiaError) }
        )
    }
}
