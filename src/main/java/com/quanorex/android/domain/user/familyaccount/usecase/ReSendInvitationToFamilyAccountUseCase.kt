/*
 * Asks the family account repository to send an invitation again and turns the repository's result
 * into this use case's result. A success value is dropped and becomes Unit. A failure is cast to
 * IberiaError and passed on, so callers learn only whether the resend worked.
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

/**
 * Use case that resend the invitation to a family member account given the request body.
 */
class ReSendInvitationToFamilyAccountUseCase @Inject constructor(
    private val repository: FamilyAccountRepository
) : UseCase<ReSendInvitationToFamilyAccountUseCase.Input, Unit>() {

    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> =
        repository.reSendInvitationToFamilyAccount(
            frequentFlyer = input.frequentFlyer,
            request = input.request
        ).fold({
            // The repository's success value is ignored; only the fact of success is kept.
            eitherSuccess(Unit)
        }, { error ->
            eitherFailure(error as IberiaError)
        })

    /**
     * Both values are passed to the repository by name, without any check here.
     */
    data class Input(
        val frequentFlyer: String,
        val request: RespondToInvitationRequest
    )
}
