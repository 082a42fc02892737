/*
 * Loads associates for a string key and maps the repository Result into Either, inside an outer
 * guard so that any throwable ends as a failure instead of leaving the coroutine.
 */
package com.quanorex.android.domain.useCases.associate

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.associate.AssociateRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetAssociatesUseCase @Inject constructor(
    private val associateRepository: AssociateRepository,
) : UseCase<String, AssociatesModel>() {

    override suspend fun buildUseCase(input: String): Either<AssociatesModel, IberiaError> {
        try {
            val result = associateRepository.getAssociates(input)
            // The exception carried by a failed Result is returned as its IberiaError.
            result.exceptionOrNull()?.run {
                return eitherFailure(this as IberiaError)
            } ?: return eitherSuccess(result.getOrThrow())
        } catch (error: Throwable) {
            // Anything thrown inside the try, by the repository call or the unwrapping, becomes
            // IberiaError.None, and the original cause is dropped.
            return eitherFailure(IberiaError.None)
        }
    }
}
