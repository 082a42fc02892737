/*
 * Accepts a family-account invitation: the frequent flyer value and response request held in Input
 * go to the repository, and its outcome is turned into the Either that the UseCase base returns.
 */
package com.quanorex.android.domain.user.familyaccount.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.familyaccount.FamilyAccountRepository
import com.quanorex.android.domain.user.familyaccount.entities.RespondToInvitationRequestOTP
import javax.inject.Inject

internal class AcceptInvitationToFamilyAccountUseCase @Inject constructor(
    private val repository: FamilyAccountRepository
) : UseCase<AcceptInvitationToFamilyAccountUseCase.Input, Unit>() {

    /**
     * Both fields are forwarded to the repository unchanged; nothing is checked here.
     */
    data class Input(
        val frequentFlyer: String,
        val request: RespondToInvitationRequestOTP
    )

    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {
        /**
         * onFailure returns straight from buildUseCase, which only works because fold is an inline
         * call. The failure must be an IberiaError, or the cast throws.
         */
        return repository.acceptInvitationToFamilyAccount(input.frequentFlyer, input.request).fold(
            onSuccess = {
                return@fold eitherSuccess(it)
            },
            onFailure = {
                return eitherFailure(it as IberiaError)
            }
        )
    }
}
