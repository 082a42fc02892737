/*
 * Removes all ancillaries from the flow whose id is the String input, using the ancillaries
 * repository, and yields Unit or an error.
 */
package com.quanorex.android.domain.common.useCases.ancillary

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.ancillaries.AncillariesRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class DeleteAllAncillariesUseCase @Inject constructor(
    private val ancillariesRepository: AncillariesRepository
) : UseCase<String, Unit>() {
    /**
     * The String input is the flow id and goes straight to the repository. Any success value is
     * replaced by Unit, and a failure is cast to IberiaCommonError before it is returned.
     */
    override suspend fun buildUseCase(input: String): Either<Unit, IberiaError> =
        ancillariesRepository.deleteAllAncillary(input).fold(
            onSuccess = {
                eitherSuccess(Unit)
            },
            onFailure = {
                eitherFailure(it as IberiaCommonError)
            }
        )
}
