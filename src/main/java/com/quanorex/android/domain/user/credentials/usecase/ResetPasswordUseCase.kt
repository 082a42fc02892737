/*
 * Requests a password reset through the credentials repository and turns its outcome into the
 * domain Either, so callers of UseCase see Unit on success or an IberiaError on failure.
 */
package com.quanorex.android.domain.user.credentials.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.credentials.UserCredentialsRepository
import javax.inject.Inject

class ResetPasswordUseCase @Inject constructor(
    private val userCredentialsRepository: UserCredentialsRepository
) : UseCase<ResetPasswordUseCase.Input, Unit>() {

    /**
     * Passes the four Input values by position, so their order must match the repository's
     * parameters. Any success payload is dropped and replaced with Unit, while a failure is cast
     * to IberiaCommonError before it is wrapped.
     */
    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> =
        userCredentialsRepository.requestResetPassword(
            input.programmeIdentifier,
            input.memberIdentifier,
            input.newPassword,
            input.resetToken
        ).fold(
            onFailure = {
                eitherFailure(it as IberiaCommonError)
            },
            onSuccess = {
                eitherSuccess(Unit)
            }
        )

    data class Input(
        val programmeIdentifier: String,
        val memberIdentifier: String,
        val newPassword: String,
        val resetToken: String,
    )
}
