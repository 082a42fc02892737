/*
 * Loads the ancillaries of a flow for one country code from the repository and returns them as the
 * use case result, passing success through unchanged and casting the failure to IberiaCommonError.
 */
package com.quanorex.android.domain.common.useCases.ancillary

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.ancillaries.AncillariesRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetAncillariesUseCase @Inject constructor(private val ancillariesRepository: AncillariesRepository) :
    UseCase<GetAncillariesUseCase.Input, AncillariesModel>() {

    override suspend fun buildUseCase(input: Input): Either<AncillariesModel, IberiaError> {
        return ancillariesRepository.getAncillaries(input.flowId, input.countryCode).fold({
            eitherSuccess(it)
        }, {
            eitherFailure(it as IberiaCommonError)
        })
    }

    /**
     * Also serves as the input of GetAncillaryAndAncillarySummaryUseCase, where countryCode only
     * affects the ancillaries call.
     */
    data class Input(val flowId: String, val countryCode: String)
}
