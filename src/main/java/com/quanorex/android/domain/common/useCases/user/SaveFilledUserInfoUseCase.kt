/*
 * Saves cached user input through the user repository by choosing between two optional payloads
 * and mapping the result to an Either. Only info is saved when it is present, and data is saved
 * only when info is null. Every failure becomes IberiaCoreError.None, whether it comes from the
 * repository or from both payloads being null, so the repository's own error is not passed on.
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

class SaveFilledUserInfoUseCase @Inject constructor(
    private val userRepository: UserRepository
) : UseCase<SaveFilledUserInfoUseCase.Input, Unit>() {

    /**
     * If both fields are set, only info is saved and data is ignored.
     */
    data class Input(
        val info: CachedFilledUserInfo?,
        val data: CachedFilledUserData?
    )

    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {

        // Info takes precedence over data; every branch returns from the function
        input.info?.let { userInfo ->
            userRepository.saveFilledUserInfo(userInfo)
                .onSuccess {
                    return Unit.eitherSuccess()
                }
                .onFailure {
                    return IberiaCoreError.None.eitherFailure()
                }
        } ?: input.data?.let { userData ->
            userRepository.saveFilledUserData(userData)
                .onSuccess {
                    return Unit.eitherSuccess()
                }
                .onFailure {
                    return IberiaCoreError.None.eitherFailure()
                }
        }
        /**
         * Reached only when info and data are both null, as in Input(null, null).
         */
        return IberiaCoreError.None.eitherFailure()
    }

}
