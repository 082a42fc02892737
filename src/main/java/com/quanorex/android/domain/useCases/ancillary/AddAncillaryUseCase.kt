/*
 * Adds ancillaries to a flow by passing the flow id and request list to the ancillaries
 * repository, then turns the Result it returns into an Either for the base use case.
 */
package com.quanorex.android.domain.useCases.ancillary

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.ancillaries.AncillaryRequest
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.ancillaries.AncillariesRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class AddAncillaryUseCase @Inject constructor(
    private val ancillariesRepository: AncillariesRepository
) : UseCase<AddAncillaryUseCase.Input, Unit>() {

    data class Input(
        val flowId: String,
        val request: List<AncillaryRequest>
    )

    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {
        ancillariesRepository.addAncillary(input.flowId, input.request).let {
            // The failure's throwable is cast to IberiaError; any other type throws
            // ClassCastException, which execute in UseCase maps to IberiaError.None.
            it.exceptionOrNull()?.let { iberiaError ->
                return eitherFailure(iberiaError as IberiaError)
            } ?: run {
                return eitherSuccess(it.getOrThrow())
            }
        }
    }
}
