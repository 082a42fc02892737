/*
 * Loads the user's discounts from the repository and returns them as a success, or as a failure
 * carrying the repository's error.
 */
package com.quanorex.android.domain.common.useCases.user

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.user.DiscountsDataModel
import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetDiscountsUseCase @Inject constructor(
    private val userRepository: UserRepository,
) : UseCase<Unit, DiscountsDataModel>() {

    override suspend fun buildUseCase(input: Unit): Either<DiscountsDataModel, IberiaError> {
        // Anything thrown while fetching or mapping is caught here and reported as
        // IberiaCoreError.None, so the caller gets no exception from this step.
        return try {
            // The failure cast sits inside the try. A repository error of another type therefore
            // ends in the catch below instead of escaping.
            userRepository.retrieveDiscounts().fold(
                onFailure = { eitherFailure(error = it as IberiaCommonError) },
                onSuccess = { eitherSuccess(data = it) }
            )
        } catch (ex: Throwable) {
            eitherFailure(IberiaCoreError.None)
        }
    }

}
