/*
 * Registers the customer for abandoned shopping cart notifications by passing the request to the
 * order repository, but only after the marketing preference use case reports acceptance. The
 * preference check always runs first. If it does not pass, the call fails with
 * IberiaCoreError.None and the repository is never contacted. Otherwise the repository's result is
 * folded into an Either.
 */
package com.quanorex.android.domain.common.useCases.booking

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.order.AcceptNotificationsRequest
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.common.useCases.preferences.GetMarketingPreferenceUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class RegisterCustomerForAbandonedShoppingCartUseCase @Inject constructor(private val orderRepository: OrderRepository, private val getMarketingPreferenceUseCase: GetMarketingPreferenceUseCase) : UseCase<AcceptNotificationsRequest, Unit>() {
    override suspend fun buildUseCase(input: AcceptNotificationsRequest): Either<Unit, IberiaError> {
        // Registration only happens when the marketing preference is explicitly accepted
        val acceptedNotifications = getMarketingPreferenceUseCase()
        // A null preference counts as not accepted, so it gives the same failure as false.
        if (acceptedNotifications != true) return eitherFailure(IberiaCoreError.None)
        // The repository's failure value is cast to IberiaCommonError and passed on unchanged
        // inside the Either.
        return orderRepository
            .putAcceptNotification(input)
            .fold(
                onSuccess = { eitherSuccess(it) },
                onFailure = { eitherFailure(it as IberiaCommonError) }
            )
    }
}
