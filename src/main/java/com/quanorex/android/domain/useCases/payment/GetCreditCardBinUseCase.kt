/*
 * Gets the BIN for a credit card number from the payment repository. It returns the BIN as an
 * Either success, or passes the repository's failure on as an IberiaError failure.
 */
package com.quanorex.android.domain.useCases.payment

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.payment.CreditCardBin
import com.quanorex.android.domain.entities.payment.CreditCardNumber
import com.quanorex.android.domain.repository.payment.PaymentRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetCreditCardBinUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) : UseCase<CreditCardNumber, CreditCardBin>() {

    override suspend fun buildUseCase(input: CreditCardNumber): Either<CreditCardBin, IberiaError> {
        // Nothing here catches exceptions, so only a failed result becomes a failure, and a thrown
        // error reaches the caller.
        return paymentRepository.getCreditCardsBin(input).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaError) }
        )
    }


}
