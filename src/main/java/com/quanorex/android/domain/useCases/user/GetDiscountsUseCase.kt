/*
 * Fetches the user's discounts from the repository and returns them as an Either. A repository
 * failure passes on its own IberiaError, while anything thrown along the way becomes
 * IberiaError.None.
 */
package com.quanorex.android.domain.useCases.user

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.user.DiscountsDataModel
import com.quanorex.android.domain.repository.user.UserRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetDiscountsUseCase @Inject constructor(
    private val userRepository: UserRepository
) : UseCase<Unit, DiscountsDataModel>() {

    override suspend fun buildUseCase(input: Unit): Either<DiscountsDataModel, IberiaError> =
        runCatching {
            userRepository.retrieveDiscounts().fold(
                onSuccess = { eitherSuccess(it) },
                onFailure = { eitherFailure(it as IberiaError) }
            )
        }.getOrElse { eitherFailure(IberiaError.None) }
}
