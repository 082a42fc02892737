/*
 * Fetches, from the cloud payment repository, the options offered after a payment error in a given
 * flow and wraps them in the domain Either. A repository failure is passed through as the error
 * side. The input is the FlowId directly rather than a wrapper Input class.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.entities.error.IssueInfoOptions
import com.quanorex.android.domain.payment.repository.PaymentCloudRepository
import javax.inject.Inject

class CheckOptionsAfterPaymentFailUseCase @Inject constructor(
    private val repository: PaymentCloudRepository
) : UseCase<FlowId, IssueInfoOptions>() {

    override suspend fun buildUseCase(input: FlowId): Either<IssueInfoOptions, IberiaError> {
        val issueOptionsResult = repository.getIssueOptionsAfterError(input)
        // The return inside this lambda leaves buildUseCase, so a failure stops the method here.
        issueOptionsResult.getOrElse {
            return eitherFailure(it as IberiaCommonError)
        }

        // This line is only reached on success, so getOrThrow yields the options rather than
        // throwing.
        val issueValue = issueOptionsResult.getOrThrow()
        return eitherSuccess(issueValue)
    }
}
