/*
 * Fetches the next-flight details for a booking locator and surname from HomeRepository. It adapts
 * the repository's Result into the Either that the UseCase base class returns, so callers get
 * either the FlightInfoDomainModel or an IberiaError.
 */
package com.quanorex.android.domain.common.useCases.home

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.home.FlightInfoDomainModel
import com.quanorex.android.domain.common.repository.customer.HomeRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class GetHomeNextFlightInfoUseCase @Inject constructor(
    private val repository: HomeRepository
) : UseCase<GetHomeNextFlightInfoUseCase.Input, FlightInfoDomainModel>() {

    /**
     * The locator, surname and refresh flag are passed through unchanged. A success value is
     * wrapped as is, and a failure's throwable is cast to IberiaCommonError before being wrapped.
     */
    override suspend fun buildUseCase(params: Input): Either<FlightInfoDomainModel, IberiaError> {
        return repository.getHomeNextFlight(
            locator = params.locator,
            surname = params.surname,
            forceRefresh = params.forceRefresh
        )
            .fold(
                onSuccess = { eitherSuccess(it) },
                onFailure = { eitherFailure(it as IberiaCommonError) }
            )
    }

    /**
     * forceRefresh defaults to true, so callers that omit it always ask the repository to refresh.
     */
    data class Input(
        val locator: String,
        val surname: String,
        val forceRefresh: Boolean = true
    )
}
