/*
 * Asks the family account repository to send a new invitation for the inviting frequent flyer,
 * using an OTP-based request body. The repository's result is mapped to Unit on success, and a
 * failure is cast to IberiaError. Callers see no data from the invitation itself.
 */
package com.quanorex.android.domain.user.familyaccount.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.familyaccount.FamilyAccountRepository
import com.quanorex.android.domain.user.familyaccount.entities.FamilyAccountInvitationOtpRequest
import javax.inject.Inject

/**
 * Use case that invites a family member account by the OTP given the request body.
 */
class SendInvitationToFamilyAccountUseCase @Inject constructor(
    private val repository: FamilyAccountRepository
) : UseCase<SendInvitationToFamilyAccountUseCase.Input, Unit>() {

    /**
     * The inviter's frequent flyer value and the request are passed through unchanged; this use
     * case does not check them.
     */
    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> =
        repository.sendInvitationToFamilyAccount(
            inviterFrequentFlyer = input.inviterFrequentFlyer,
            request = input.request
        ).fold({
            eitherSuccess(Unit)
        }, { error ->
            eitherFailure(error as IberiaError)
        })

    /**
     * The identity here is the inviter's, unlike the resend and reject inputs, which take a plain
     * frequentFlyer.
     */
    data class Input(
        val inviterFrequentFlyer: String,
        val request: FamilyAccountInvitationOtpRequest
    )
}
