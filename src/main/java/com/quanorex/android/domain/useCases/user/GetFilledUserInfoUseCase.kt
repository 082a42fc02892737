/*
 * Reads the cached filled-in user info from the repository and returns it as the success side of
 * an Either. Any repository failure turns into IberiaError.None.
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

class GetFilledUserInfoUseCase @Inject constructor(
    private val userRepository: UserRepository
) : UseCase<Unit, CachedFilledUserInfo>() {

    /**
     * Unlike the discounts case, this path has no catch, so an exception thrown by
     * getFilledUserInfo reaches the caller.
     */
    override suspend fun buildUseCase(input: Unit): Either<CachedFilledUserInfo, IberiaError> =
        userRepository.getFilledUserInfo()
            .fold(
                onSuccess = { eitherSuccess(it) },
                onFailure = { eitherFailure(IberiaError.None) }
            )
}
