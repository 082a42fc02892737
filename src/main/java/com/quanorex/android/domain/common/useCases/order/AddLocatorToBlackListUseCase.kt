/*
 * Adds a booking locator to the user's blacklist through UserRepository and reports the outcome as
 * an Either, with Unit on success.
 */
package com.quanorex.android.domain.common.useCases.order

import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class AddLocatorToBlackListUseCase @Inject constructor(private val userRepository: UserRepository) :
    UseCase<String, Unit>() {

    override suspend fun buildUseCase(locator: String): Either<Unit, IberiaError> {
        try {
            userRepository.addLocatorToBlackList(locator)
        } catch (exception: Exception) {
            // Every exception from the repository ends up here as IberiaCoreError.None, so callers
            // learn only that the call failed, not why.
            return eitherFailure(IberiaCoreError.None)
        }
        return eitherSuccess(Unit)
    }
}
