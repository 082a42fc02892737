/*
 * Reads the filled user info and the filled user data from the user repository and returns them
 * together. A failed read counts as absent because of getOrNull. The call succeeds if at least one
 * of the two is present.
 */
package com.quanorex.android.domain.common.useCases.user

import com.quanorex.android.domain.common.entities.user.CachedFilledUserData
import com.quanorex.android.domain.common.entities.user.CachedFilledUserInfo
import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetFilledUserInfoUseCase @Inject constructor(
    private val userRepository: UserRepository
) : UseCase<Unit, GetFilledUserInfoUseCase.Output>() {

    data class Output(
        val info: CachedFilledUserInfo?,
        val data: CachedFilledUserData?
    )

    override suspend fun buildUseCase(input: Unit): Either<Output, IberiaError> {
        val filledInfo = userRepository.getFilledUserInfo().getOrNull()
        val filledData = userRepository.getFilledUserData().getOrNull()

        /**
         * Either value alone is enough for success, and the missing one stays null in Output, so
         * callers must null-check both fields. For example, info present with data failed gives
         * Output(info, null).
         */
        if (filledInfo == null && filledData == null) {
            return eitherFailure(IberiaCoreError.None)
        }

        return eitherSuccess(Output(filledInfo, filledData))
    }

}
