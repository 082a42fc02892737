/*
 * Sends an Avios amount for one flow and payment to the payment repository and hands back the
 * repository's IsFullAviosPayment result unchanged.
 */
package com.quanorex.android.domain.useCases.payment

import com.quanorex.android.domain.entities.payment.IsFullAviosPayment
import com.quanorex.android.domain.repository.payment.PaymentRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class PostAviosUseCase @Inject constructor(
    private val repository: PaymentRepository
) : UseCaseInterface {

    data class Params(
        val flowId: String,
        val paymentId: String,
        val avios: Int
    )

    /**
     * Nothing is checked here, so any Int, including zero or a negative value, reaches the
     * repository as given.
     */
    suspend operator fun invoke(params: Params): Result<IsFullAviosPayment> = repository.postAvios(
        flowId = params.flowId,
        paymentId = params.paymentId,
        avios = params.avios
    )
}
