/*
 * Turns the repository's Result from saving the filled-in user info into the Either type that the
 * other use cases use.
 */
package com.quanorex.android.domain.useCases.user

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.common.entities.user.CachedFilledUserInfo
import com.quanorex.android.domain.repository.user.UserRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

/**
 * Use case for saving user's main data.
 */
class SaveFilledUserInfoUseCase @Inject constructor(
    private val userRepository: UserRepository
) : UseCase<CachedFilledUserInfo, Unit>() {
    override suspend fun buildUseCase(input: CachedFilledUserInfo): Either<Unit, IberiaError> {
        val result = userRepository.saveFilledUserInfo(input)
        // Only success or failure is kept: the failure's exception is dropped and replaced by the
        // none error, so callers cannot see why saving failed.
        return if (result.isSuccess) {
            eitherSuccess(Unit)
        } else {
            eitherFailure(IberiaError.None)
        }
    }
}
