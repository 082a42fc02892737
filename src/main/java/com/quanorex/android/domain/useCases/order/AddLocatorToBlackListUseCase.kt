/*
 * Adds a booking locator to the user repository's blacklist and reports success or failure as an
 * Either with no payload.
 */
package com.quanorex.android.domain.useCases.order

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.user.UserRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class AddLocatorToBlackListUseCase @Inject constructor(
    private val userRepository: UserRepository
) : UseCase<String, Unit>() {

    override suspend fun buildUseCase(
        locator: String
    ): Either<Unit, IberiaError> {
        return try {
            userRepository.addLocatorToBlackList(locator)
            eitherSuccess(Unit)
        } catch (e: Exception) {
            eitherFailure(IberiaError.None)
        }
    }

}
