/*
 * Sends a chosen payment option to PaymentRepository.paymentDetails and returns its Result
 * directly. Unlike the UseCase-based classes, failures here are neither cast nor wrapped.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.core.usecase.UseCaseInterface
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.payment.repository.PaymentRepository
import javax.inject.Inject

class PostAFOPPaymentDetailUseCase @Inject constructor(
    private val repository: PaymentRepository
) : UseCaseInterface {

    data class Params(val paymentChoice: PaymentChoice)

    suspend operator fun invoke(params: Params): Result<PaymentResult> =
        repository.paymentDetails(params.paymentChoice)
}
