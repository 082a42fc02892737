/*
 * Deletes ancillaries for a flow through the repository and returns the outcome as the use case
 * result, passing the success model on unchanged and the failure on as an IberiaCommonError.
 */
package com.quanorex.android.domain.common.useCases.ancillary

import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryRequest
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.ancillaries.AncillariesRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class DeleteAncillaryUseCase @Inject constructor(private val ancillariesRepository: AncillariesRepository) :
    UseCase<DeleteAncillaryUseCase.Input, DeleteAncillariesModel>() {

    override suspend fun buildUseCase(input: Input): Either<DeleteAncillariesModel, IberiaError> {
        // The repository's result is folded into a new Either, so only the error type narrows; the
        // flow id and the whole request list go to a single repository call.
        return ancillariesRepository.deleteAncillary(input.flowId, input.request).fold({
            eitherSuccess(it)
        }, {
            eitherFailure(it as IberiaCommonError)
        })
    }

    data class Input(val flowId: String, val request: List<DeleteAncillaryRequest>)
}
