/*
 * Sends an upgrading request to the repository, using the request model directly as the use case's
 * input. It reports either the response model or an error as an Either, folding the result the
 * same way GetAdditionalInformationUseCase does.
 */
package com.quanorex.android.domain.common.useCases.passengeracceptance

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.passengeracceptance.UpgradingRequestModel
import com.quanorex.android.domain.common.entities.passengeracceptance.UpgradingResponseModel
import com.quanorex.android.domain.common.repository.passengeracceptance.PassengerAcceptanceRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class PutUpgradingUseCase @Inject constructor(
    private val passengerAcceptanceRepository: PassengerAcceptanceRepository,
) : UseCase<UpgradingRequestModel, UpgradingResponseModel>() {

    override suspend fun buildUseCase(input: UpgradingRequestModel):
            Either<UpgradingResponseModel, IberiaError> {
        val result = passengerAcceptanceRepository.putUpgrading(input)
        // A success passes the response model through as it is. A failure must be an
        // IberiaCommonError, because a throwable of any other type makes the cast throw
        // ClassCastException.
        return result.fold(
            onSuccess = { it.eitherSuccess() },
            onFailure = { throwable ->
                (throwable as IberiaCommonError).eitherFailure()
            }
        )
    }
}
