/*
 * Fetches the check-in ancillaries for one flow from the repository, using the flow id and the
 * device country, and returns the outcome as the domain Either type.
 */
package com.quanorex.android.domain.common.useCases.checkin.ancillaries

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.ancillaries.AncillariesRepository
import com.quanorex.android.domain.common.repository.locale.LocaleInfo
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class GetAncillariesForCkiUseCase @Inject constructor(
    private val ancillariesRepository: AncillariesRepository,
    private val localeInfo: LocaleInfo
) : UseCase<FlowId, AncillariesModel>() {

    override suspend fun buildUseCase(flowId: FlowId): Either<AncillariesModel, IberiaError> {
        // The first lambda maps the repository's success value and the second maps its error. The
        // flow id is passed as its raw value, and the country is read from LocaleInfo on each
        // call.
        return ancillariesRepository.getAncillaries(flowId.value, localeInfo.country).fold({
            eitherSuccess(it)
        }, {
            // The error is cast to IberiaCommonError, so an error of any other type throws
            // ClassCastException instead of becoming a failure.
            eitherFailure(it as IberiaCommonError)
        })
    }
}
