/*
 * Adds a list of ancillary requests to the flow named by flowId through the ancillaries
 * repository, and reports either Unit or an error.
 */
package com.quanorex.android.domain.common.useCases.ancillary

import com.quanorex.android.domain.common.entities.ancillaries.AddAncillaryRequest
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.ancillaries.AncillariesRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class AddAncillaryUseCase @Inject constructor(
    private val ancillariesRepository: AncillariesRepository
) : UseCase<AddAncillaryUseCase.Input, Unit>() {

    /**
     * Bundles the target flow id with its add requests, because the base use case takes a single
     * input value.
     */
    data class Input(
        val flowId: String,
        val request: List<AddAncillaryRequest>
    )

    /**
     * The flow id and request list are passed to the repository unchanged. On success the result
     * becomes Unit. On failure the error is cast to IberiaCommonError and wrapped as the Either
     * failure.
     */
    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> =
        ancillariesRepository.addAncillary(input.flowId, input.request).fold(
            onSuccess = {
                eitherSuccess(Unit)
            },
            onFailure = {
                eitherFailure(it as IberiaCommonError)
            }
        )
}
