/*
 * Fetches the user's role from the repository and adapts the Result into an Either for the UseCase
 * pipeline.
 */
package com.quanorex.android.domain.common.useCases.user

import com.quanorex.android.domain.common.entities.user.UserRole
import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetUserIberiaRoleUseCase @Inject constructor(
    private val userRepository: UserRepository
) : UseCase<Unit, UserRole>() {
    override suspend fun buildUseCase(input: Unit): Either<UserRole, IberiaError> {
        // Whatever the repository fails with is replaced by IberiaCoreError.None, so callers learn
        // only that the role is missing, not why.
        return userRepository.getUserRole().fold(
            onSuccess = {
                eitherSuccess(it)
            }, onFailure = {
                eitherFailure(IberiaCoreError.None)
            }
        )
    }
}
