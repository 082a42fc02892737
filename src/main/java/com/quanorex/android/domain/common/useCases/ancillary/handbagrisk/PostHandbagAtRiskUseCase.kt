/*
 * Posts a handbag-at-risk request for one flow through the ancillaries repository and turns the
 * repository's success or failure into the Either that the UseCase base returns.
 */
package com.quanorex.android.domain.common.useCases.ancillary.handbagrisk

import com.quanorex.android.domain.common.entities.ancillaries.handbagrisk.HandbagAtRiskModel
import com.quanorex.android.domain.common.entities.ancillaries.handbagrisk.HandbagAtRiskRequest
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.ancillaries.AncillariesRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class PostHandbagAtRiskUseCase @Inject constructor(private val ancillariesRepository: AncillariesRepository):
    UseCase<PostHandbagAtRiskUseCase.Input, HandbagAtRiskModel>() {

    /**
     * Bundles the flow identifier with the request body, and both are handed to the repository as
     * they are.
     */
    data class Input(
        val flowId: String,
        val requestHandbagAtRisk : HandbagAtRiskRequest
    )

    /**
     * Success values are wrapped unchanged with eitherSuccess, and failures are cast to
     * IberiaCommonError and wrapped with eitherFailure, so callers only ever see the Either.
     */
    override suspend fun buildUseCase(input: Input): Either<HandbagAtRiskModel, IberiaError> =
        ancillariesRepository.postHandbagAtRisk(input.flowId,input.requestHandbagAtRisk)
            .fold(
                onSuccess = {
                    it.eitherSuccess()
                },
                onFailure = {
                    (it as IberiaCommonError).eitherFailure()
                }
            )
}
