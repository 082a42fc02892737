/*
 * Passes the input string to the user repository's expired-password reset request and turns the
 * outcome into an Either: Unit when the request succeeds, or the repository's failure returned as
 * the failure value.
 */
package com.quanorex.android.domain.common.useCases.user

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

/**
 * Builds the use case to request for a password reset of an expired password
 * UseCase:String --> Unit
 */
class RequestResetExpiredPasswordUseCase @Inject constructor(
    private val userRepository: UserRepository
) : UseCase<String, Unit>() {

    override suspend fun buildUseCase(input: String): Either<Unit, IberiaError> {

        userRepository.requestResetExpiredPassword(input).getOrElse {
            // Returns from buildUseCase early, and the failure must be an IberiaCommonError,
            // because the cast throws for any other type.
            return (it as IberiaCommonError).eitherFailure()
        }

        return Unit.eitherSuccess()
    }
}
