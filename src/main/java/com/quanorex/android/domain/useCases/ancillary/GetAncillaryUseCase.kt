/*
 * Fetches ancillaries for a string key from the repository and turns the repository's Result into
 * the app's Either, so callers get either an AncillariesModel or an IberiaError.
 */
package com.quanorex.android.domain.useCases.ancillary

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.ancillaries.AncillariesRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetAncillaryUseCase @Inject constructor(
    private val ancillariesRepository: AncillariesRepository,
) : UseCase<String, AncillariesModel>() {

    override suspend fun buildUseCase(input: String): Either<AncillariesModel, IberiaError> {
        val result = ancillariesRepository.getAncillaries(input)
        // A present exception returns early as a failure, so getOrThrow below is reached only when
        // the Result succeeded and cannot throw there.
        result.exceptionOrNull()?.run {
            return eitherFailure(this as IberiaError)
        } ?: return eitherSuccess(result.getOrThrow())
    }
}
