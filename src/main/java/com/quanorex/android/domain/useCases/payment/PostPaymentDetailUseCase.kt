/*
 * Sends the follow-up details of a payment to the payment repository, built from the chosen
 * payment option, an AdyenResult and an optional bin, and returns the repository's Result
 * unchanged.
 */
package com.quanorex.android.domain.useCases.payment

import com.quanorex.android.domain.payment.entities.AdyenResult
import com.quanorex.android.domain.entities.payment.PaymentChoice
import com.quanorex.android.domain.entities.payment.PaymentResult
import com.quanorex.android.domain.repository.payment.PaymentRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class PostPaymentDetailUseCase @Inject constructor(
    private val repository: PaymentRepository
) : UseCaseInterface {
    suspend operator fun invoke(params: Params): Result<PaymentResult> {
        // The arguments go in the order choice, bin, adyenResult, which differs from the order of
        // the Params fields.
        return repository.paymentDetails(params.paymentChoice, params.bin, params.adyenResult)
    }

    /**
     * bin is nullable and is forwarded as is, without a check.
     */
    data class Params(val paymentChoice: PaymentChoice, val adyenResult: AdyenResult, val bin: String?)
}
