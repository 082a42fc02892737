/*
 * Fetches the member id from the user repository and converts it into an Either. A caught
 * exception or a failed result maps to the same IberiaCoreError.None failure.
 */
package com.quanorex.android.domain.common.useCases.user

import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetMemberIdUseCase @Inject constructor(
    private val userRepository: UserRepository
) : UseCase<Unit, String?>() {

    override suspend fun buildUseCase(input: Unit): Either<String?, IberiaError> {
        // If the repository call itself throws, the function returns the failure straight away.
        val response =
            try {
                userRepository.getMemberId()
            } catch (e: Exception) {
                return eitherFailure(IberiaCoreError.None)
            }

        return try {
            // A null id still counts as success, since the output type is String?.
            if (response.exceptionOrNull() == null) {
                eitherSuccess(response.getOrThrow())
            } else {
                eitherFailure(IberiaCoreError.None)
            }
        } catch (e: Exception) {
            eitherFailure(IberiaCoreError.None)
        }
    }
}
