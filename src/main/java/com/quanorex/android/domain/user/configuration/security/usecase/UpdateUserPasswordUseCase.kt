package com.quanorex.android.domain.user.configuration.security.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.configuration.security.ConfigurationSecurityRepository
import com.quanorex.android.domain.user.configuration.security.entities.UpdatePasswordRequestModel
import javax.inject.Inject

/**
 * Update user password use case.
 * Expects an:
 * @param request: [UpdatePasswordRequestModel]
 * to perform the update of the password with the return [Result] from
 * a successful [Unit] or a [IberiaError]
 */
class UpdateUserPasswordUseCase @Inject constructor(
    private val repository: ConfigurationSecurityRepository
) : UseCase<UpdateUserPasswordUseCase.Input, Unit>() {

    /**
     * Maps the repository Result onto Either. Any success becomes Unit. On failure, the throwable
     * is cast to IberiaError and returned as the error instead of being rethrown.
     */
    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {
        val (request) = input
        return repository.updateUserPassword(request)
                         .fold(
                             onSuccess = { eitherSuccess(data = Unit) },
                             onFailure = { throwable ->
                                 eitherFailure(error = throwable as IberiaError)
                             }
                         )
    }

    /**
     * Wraps the single request so this use case fits the UseCase input type.
     */
    data class Input(val request: UpdatePasswordRequestModel)
}
