/*
 * Fetches additional information for a group of passengers in one check-in and returns it as the
 * Either that the UseCase base class expects from buildUseCase. The repository's result is folded:
 * a success carries the list through unchanged, and a failure becomes the error side.
 */
package com.quanorex.android.domain.common.useCases.passengeracceptance

import com.quanorex.android.domain.common.entities.common.CheckinId
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.passengeracceptance.AdditionalInformationModel
import com.quanorex.android.domain.common.repository.passengeracceptance.PassengerAcceptanceRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetAdditionalInformationUseCase @Inject constructor(
    private val passengerAcceptanceRepository: PassengerAcceptanceRepository,
) : UseCase<GetAdditionalInformationUseCase.Input, List<AdditionalInformationModel>>() {
    override suspend fun buildUseCase(input: Input): Either<List<AdditionalInformationModel>, IberiaError> {
        // The check-in id is passed as its raw value, and the passenger ids are passed as given.
        val result = passengerAcceptanceRepository.getAdditionalInformationForPassenger(
            input.checkInId.value, input.passengerIds
        )
        // Each failure is cast to IberiaCommonError. A throwable of any other type makes the cast
        // throw ClassCastException instead of producing a failure value.
        return result.fold(
            onSuccess = {
                it.eitherSuccess()
            },
            onFailure = { iberiaCommonError ->
                (iberiaCommonError as IberiaCommonError).eitherFailure()
            }
        )
    }

    /**
     * checkInId keeps the CheckinId wrapper, and buildUseCase unwraps it just before calling the
     * repository.
     */
    data class Input(val checkInId: CheckinId, val passengerIds: List<String>)
}
