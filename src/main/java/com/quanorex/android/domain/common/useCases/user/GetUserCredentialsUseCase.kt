/*
 * Exposes the stored user credentials through the shared UseCase contract, turning the
 * repository's Result into the Either type the rest of the domain consumes; a null credentials
 * value still counts as success.
 */
package com.quanorex.android.domain.common.useCases.user

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.user.UserCredentials
import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetUserCredentialsUseCase @Inject constructor(
    private val userRepository: UserRepository
) : UseCase<Unit, UserCredentials?>() {
    override suspend fun buildUseCase(input: Unit): Either<UserCredentials?, IberiaError> {
        // The failure cause is cast to IberiaCommonError, so the repository is expected to fail
        // only with that error type.
        return userRepository.getUserCredential()
            .fold(
                onSuccess = {
                    eitherSuccess(it)
                }, onFailure = {
                    eitherFailure(it as IberiaCommonError)
                }
            )
    }
}
