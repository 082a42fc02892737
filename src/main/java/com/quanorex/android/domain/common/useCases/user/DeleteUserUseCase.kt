/*
 * Asks the user repository to delete the user, passing the input string through unchanged, and
 * maps the outcome to a Unit success or a typed failure.
 */
package com.quanorex.android.domain.common.useCases.user

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class DeleteUserUseCase @Inject constructor(
    private val userRepository: UserRepository
) : UseCase<String, Unit>() {

    override suspend fun buildUseCase(input: String): Either<Unit, IberiaError> {
        // The repository's failure must be an IberiaCommonError for the cast to hold. The success
        // value is dropped and Unit is returned instead.
        return userRepository
            .deleteUser(input)
            .fold(
                onFailure = { eitherFailure(it as IberiaCommonError) },
                onSuccess = { eitherSuccess(Unit) }
            )
    }
}
