/*
 * Returns the user's member id from the repository as an Either. Both a reported failure and a
 * thrown exception end as IberiaError.None.
 */
package com.quanorex.android.domain.useCases.user

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.user.UserRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetMemberIdUseCase @Inject constructor(
    private val userRepository: UserRepository
) : UseCase<Unit, String>() {

    override suspend fun buildUseCase(input: Unit): Either<String, IberiaError> {
        // The try also covers exceptions thrown by the repository call itself, which fold never
        // sees.
        return try {
            userRepository.getMemberId()
                .fold(
                    onSuccess = { eitherSuccess(it) },
                    onFailure = { eitherFailure(IberiaError.None) }
                )
        } catch (e: Exception) {
            eitherFailure(IberiaError.None)
        }
    }
}
