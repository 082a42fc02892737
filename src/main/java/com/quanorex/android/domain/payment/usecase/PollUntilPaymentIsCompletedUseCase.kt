/*
 * Exposes the repository's pollIssueOrder call as an invokable use case, passing the flow id and
 * on-hold flag through and returning its Result without converting it to Either.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.core.usecase.UseCaseInterface
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.payment.repository.PaymentRepository
import javax.inject.Inject

class PollUntilPaymentIsCompletedUseCase @Inject constructor(
    private val repository: PaymentRepository
) : UseCaseInterface {

    data class Params(val flowId: String, val isOnHold: Boolean)

    suspend operator fun invoke(params: Params): Result<PaymentResult> =
        repository.pollIssueOrder(params.flowId, params.isOnHold)
}
