/*
 * Loads the re-shop conditions for a flight change identified by a flow id. The order repository's
 * outcome is mapped into the Either the UseCase base class expects.
 */
package com.quanorex.android.domain.mmb.flightchange.usecases

import com.quanorex.android.domain.common.entities.availability.reshop.ReShopConditionModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.mmb.flightchange.repository.FlightChangeOrderRepository

import javax.inject.Inject

class GetReShopConditionsUseCase @Inject constructor(
    private val flightChangeOrderRepository: FlightChangeOrderRepository
) : UseCase<GetReShopConditionsUseCase.Input, ReShopConditionModel>() {

    override suspend fun buildUseCase(input: Input): Either<ReShopConditionModel, IberiaError> =
        input.flowId.let { flowId ->
            flightChangeOrderRepository.getReshopConditions(flowId = flowId).fold(
                onSuccess = { reshopConditionModel -> eitherSuccess(data = reshopConditionModel) },
                onFailure = { error -> eitherFailure(error = error as IberiaCommonError) }
            )
        }

    data class Input(val flowId: String)
}
