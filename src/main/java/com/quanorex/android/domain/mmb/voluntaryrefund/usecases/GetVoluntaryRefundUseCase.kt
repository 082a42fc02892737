/*
 * Finishes a refund flow through the repository, using the flow id and a partial flag, and maps
 * the outcome to an Either of Unit or error. A plain success and the accepted-refund error both
 * become success, and every other failure is cast to the domain error type.
 */
package com.quanorex.android.domain.mmb.voluntaryrefund.usecases

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.VoluntaryRefundError
import com.quanorex.android.domain.mmb.voluntaryrefund.repository.VoluntaryRefundRepository
import javax.inject.Inject

class GetVoluntaryRefundUseCase @Inject constructor(
    private val voluntaryRefundRepository: VoluntaryRefundRepository
) : UseCase<GetVoluntaryRefundUseCase.Input, Unit>() {

    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> =
        voluntaryRefundRepository.finishVoluntaryRefund(input.flowId, input.isPartial).fold(
            onSuccess = { eitherSuccess(Unit) },
            onFailure = { error ->
                when (error) {
                    // An already accepted refund counts as success
                    is VoluntaryRefundError.AcceptedError -> eitherSuccess(Unit)
                    else -> eitherFailure(error as IberiaError)
                }
            }
        )

    /**
     * Carries the flow id and partial flag, which are passed unchanged to finishVoluntaryRefund.
     */
    data class Input(
        val flowId: String,
        val isPartial: Boolean
    )
}
