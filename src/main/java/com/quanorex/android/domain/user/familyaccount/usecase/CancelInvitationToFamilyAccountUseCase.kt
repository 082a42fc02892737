/*
 * Cancels a family-account invitation by sending the frequent flyer value and a
 * RespondToInvitationRequest to the repository, then mapping the outcome to an Either whose
 * success value is Unit.
 */
package com.quanorex.android.domain.user.familyaccount.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.familyaccount.FamilyAccountRepository
import com.quanorex.android.domain.user.familyaccount.entities.RespondToInvitationRequest
import javax.inject.Inject

internal class CancelInvitationToFamilyAccountUseCase @Inject constructor(
    private val repository: FamilyAccountRepository
) : UseCase<CancelInvitationToFamilyAccountUseCase.Input, Unit>() {

    /**
     * Passed through as is. The request type here is RespondToInvitationRequest, not the one used
     * when accepting.
     */
    data class Input(
            val frequentFlyer: String,
            val request: RespondToInvitationRequest
    )

    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {
        /**
         * Success is wrapped through return@fold, while onFailure returns from buildUseCase
         * itself. A failure that is not an IberiaError makes the cast throw.
         */
        return repository.cancelInvitationToFamilyAccount(input.frequentFlyer, input.request).fold(
                onSuccess = {
                    return@fold eitherSuccess(it)
                },
                onFailure = {
                    return eitherFailure(it as IberiaError)
                }
        )
    }

}
