/*
 * Delegates payment completion polling to the repository's pollIssueOrder, forwarding the flow id
 * and on-hold flag from Params and returning its PaymentResult Result unchanged.
 */
package com.quanorex.android.domain.useCases.payment

import com.quanorex.android.domain.entities.payment.PaymentResult
import com.quanorex.android.domain.repository.payment.PaymentRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class PollUntilPaymentIsCompletedUseCase @Inject constructor(private val repository: PaymentRepository) :
    UseCaseInterface {

    data class Params(val flowId: String, val isOnHold: Boolean)

    suspend operator fun invoke(params: Params): Result<PaymentResult> {
        /**
         * Named arguments keep the two Params fields matched to the repository parameters.
         */
        return repository.pollIssueOrder(
            flowId = params.flowId,
            isOnHold = params.isOnHold
        )
    }
}
