/*
 * Asks the flight change order repository for the voluntary changes log of a flow and reports only
 * whether that call succeeded. Any data it returns is dropped.
 */
package com.quanorex.android.domain.mmb.flightchange.usecases

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.mmb.flightchange.repository.FlightChangeOrderRepository

import javax.inject.Inject

class GetVoluntaryChangesLogUseCase @Inject constructor(
    private val flightChangeOrderRepository: FlightChangeOrderRepository
) : UseCase<GetVoluntaryChangesLogUseCase.Input, Unit>() {
    /**
     * A repository failure is cast to the common error type and returned as a failure. Any
     * successful value becomes Unit.
     */
    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {
        return flightChangeOrderRepository
            .getVoluntaryChangesLog(input.flowId)
            .fold(onSuccess = { eitherSuccess(Unit) }, onFailure = {
                return eitherFailure(it as IberiaCommonError)
            })
    }

    /**
     * flowId is passed unchanged to getVoluntaryChangesLog.
     */
    data class Input(val flowId: String)
}
