/*
 * Fetches the payment methods for a payment context id passed as a plain String, and converts the
 * repository's Result into the Either that UseCase returns.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethods
import com.quanorex.android.domain.payment.repository.PaymentCloudRepository
import javax.inject.Inject

class GetPaymentMethodsCloudUseCase @Inject constructor(
    private val repository: PaymentCloudRepository
) : UseCase<String, PaymentMethods>() {

    /**
     * The input is not checked. Even an empty id goes straight to the repository, and any failure
     * it reports is cast to IberiaCommonError.
     */
    override suspend fun buildUseCase(input: String): Either<PaymentMethods, IberiaError> =
        repository.getPaymentMethods(input)
            .fold(::eitherSuccess) { eitherFailure(it as IberiaCommonError) }
}
