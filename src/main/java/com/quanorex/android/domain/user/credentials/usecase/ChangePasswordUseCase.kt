/*
 * Changes a member's password by forwarding the input to UserCredentialsRepository.changePassword
 * and turning its Result into the Either form that the UseCase base class returns, where success
 * becomes Unit.
 */
package com.quanorex.android.domain.user.credentials.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.credentials.UserCredentialsRepository
import com.quanorex.android.domain.user.credentials.entities.ChangePasswordRequest
import javax.inject.Inject

class ChangePasswordUseCase @Inject constructor(
    private val userCredentialsRepository: UserCredentialsRepository
) : UseCase<ChangePasswordUseCase.Input, Unit>() {

    /**
     * Suspends until the repository call finishes; the with block lets the Input fields be passed
     * by name without the input prefix.
     */
    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {
        return with(input) {
            // The arguments go by position in the repository's declared order of programme,
            // member, then request.
            userCredentialsRepository.changePassword(
                programmeIdentifier,
                memberIdentifier,
                request
            )
                                     .fold(
                                         onSuccess = { eitherSuccess(data = Unit) },
                                         onFailure = {
                                             eitherFailure(
                                                 error = it as IberiaCommonError
                                             )
                                         }
                                     )
        }
    }

    /**
     * programmeIdentifier defaults to "IBP", so callers need only supply memberIdentifier and
     * request unless they pass another value.
     */
    data class Input(
        val programmeIdentifier: String = "IBP",
        val memberIdentifier: String,
        val request: ChangePasswordRequest
    )
}
