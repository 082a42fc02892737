/*
 * Submits the chosen payment method to the repository's paymentDetails call and returns its
 * PaymentResult Result as is, without converting it to Either.
 */
package com.quanorex.android.domain.useCases.payment

import com.quanorex.android.domain.entities.payment.PaymentChoice
import com.quanorex.android.domain.entities.payment.PaymentResult
import com.quanorex.android.domain.repository.payment.PaymentRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class PostAFOPPaymentDetailUseCase @Inject constructor(private val repository: PaymentRepository) :
    UseCaseInterface {

    /**
     * Wraps a single PaymentChoice, which invoke passes through unchanged as paymentChoice.
     */
    data class Params(val paymentChoice: PaymentChoice)

    suspend operator fun invoke(params: Params): Result<PaymentResult> {
        return repository.paymentDetails(
            paymentChoice = params.paymentChoice
        )
    }
}
