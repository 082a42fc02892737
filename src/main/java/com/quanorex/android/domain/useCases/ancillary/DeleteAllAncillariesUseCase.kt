/*
 * Deletes every ancillary for the flow id given as input and converts the repository's Result into
 * an Either whose success value is a list that may hold null entries.
 */
package com.quanorex.android.domain.useCases.ancillary

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.ancillaries.DeleteAncillariesModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.ancillaries.AncillariesRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class DeleteAllAncillariesUseCase @Inject constructor(
    private val ancillariesRepository: AncillariesRepository
) : UseCase<String, List<DeleteAncillariesModel?>>() {

    override suspend fun buildUseCase(input: String): Either<List<DeleteAncillariesModel?>, IberiaError> {
        ancillariesRepository.deleteAllAncillary(input).let {
            it.exceptionOrNull()?.let { iberiaError ->
                return eitherFailure(iberiaError as IberiaError)
            } ?: run {
                // This is reached only when exceptionOrNull is null, so getOrThrow returns the
                // list instead of throwing; the earlier branch has already returned on failure.
                return eitherSuccess(it.getOrThrow())
            }
        }
    }
}
