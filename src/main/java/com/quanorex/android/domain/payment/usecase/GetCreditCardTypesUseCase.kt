/*
 * Looks up the list of credit card types for a single String input through PaymentRepository and
 * wraps the outcome in Either. The input is forwarded as is, with no validation or defaulting.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.payment.CreditCardType
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.repository.PaymentRepository
import javax.inject.Inject

class GetCreditCardTypesUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) : UseCase<String, List<CreditCardType>>() {

    override suspend fun buildUseCase(input: String): Either<List<CreditCardType>, IberiaError> {

        return paymentRepository.getCreditCardTypes(input)
            .fold(
                onSuccess = { response -> eitherSuccess(response) },
                onFailure = { error -> eitherFailure(error as IberiaCommonError) }
            )
    }

}
