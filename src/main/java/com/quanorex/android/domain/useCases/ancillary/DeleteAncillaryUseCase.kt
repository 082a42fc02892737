/*
 * Removes specific ancillaries from a flow: Input bundles the flow id with the ancillary requests,
 * both are passed to the repository, and the Result it returns becomes an Either of the deletion
 * model or an IberiaError.
 */
package com.quanorex.android.domain.useCases.ancillary

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.ancillaries.AncillaryRequest
import com.quanorex.android.domain.entities.ancillaries.DeleteAncillariesModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.ancillaries.AncillariesRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class DeleteAncillaryUseCase @Inject constructor(
    private val ancillariesRepository: AncillariesRepository
) : UseCase<DeleteAncillaryUseCase.Input, DeleteAncillariesModel>() {

    data class Input(
        val flowId: String,
        val request: List<AncillaryRequest>
    )

    override suspend fun buildUseCase(input: Input): Either<DeleteAncillariesModel, IberiaError> {
        ancillariesRepository.deleteAncillary(input.flowId, input.request).let {
            // The inner let always returns, so the elvis run block executes only for a successful
            // Result; a failure that is not an IberiaError throws on the cast and surfaces as
            // IberiaError.None through execute.
            it.exceptionOrNull()?.let { iberiaError ->
                return eitherFailure(iberiaError as IberiaError)
            } ?: run {
                return eitherSuccess(it.getOrThrow())
            }
        }
    }

}
