/*
 * Submits an Avios amount for a payment within a flow through PaymentRepository.postAvios and
 * returns its IsFullAviosPayment Result unchanged. The amount is not checked or bounded here.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.core.usecase.UseCaseInterface
import com.quanorex.android.domain.payment.entities.IsFullAviosPayment
import com.quanorex.android.domain.payment.repository.PaymentRepository
import javax.inject.Inject

class PostAviosUseCase @Inject constructor(
    private val repository: PaymentRepository
) : UseCaseInterface {

    data class Params(val flowId: String, val paymentId: String, val avios: Int)

    suspend operator fun invoke(params: Params): Result<IsFullAviosPayment> =
        repository.postAvios(params.flowId, params.paymentId, params.avios)
}
