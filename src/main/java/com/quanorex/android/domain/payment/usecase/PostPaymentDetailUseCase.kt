/*
 * Sends a payment choice's details, with the Adyen result and card BIN, to
 * repository.paymentDetails and returns that Result unchanged.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.core.usecase.UseCaseInterface
import com.quanorex.android.domain.payment.entities.AdyenResult
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.payment.repository.PaymentRepository

import javax.inject.Inject

class PostPaymentDetailUseCase @Inject constructor(
    private val repository: PaymentRepository
) : UseCaseInterface {
    suspend operator fun invoke(params: Params): Result<PaymentResult> {
        // The repository takes bin before adyenResult, which is not the Params declaration order,
        // so each argument is read by property name.
        return repository.paymentDetails(
            params.paymentChoice, params.bin, params.adyenResult
        )
    }

    /**
     * bin may be null and is forwarded as it is.
     */
    data class Params(
        val paymentChoice: PaymentChoice, val adyenResult: AdyenResult, val bin: String?
    )
}
