/*
 * Posts passenger acceptance for a check-in and turns the repository's Result into the Either used
 * by the UseCase base class. The check-in id, the accepted segments and the dangerousAccepted flag
 * from Input go to postPassengerAcceptance unchanged. On success, the returned
 * PassengerAcceptanceModel becomes the success value.
 */
package com.quanorex.android.domain.useCases.passengeracceptance

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.common.entities.passengeracceptance.PassengerAcceptanceModel
import com.quanorex.android.domain.repository.passengeracceptance.PassengerAcceptanceRepository
import com.quanorex.android.domain.useCases.UseCase

import javax.inject.Inject

class GetPassengerAcceptanceUseCase @Inject constructor(
    private val passengerAcceptanceRepository: PassengerAcceptanceRepository
) : UseCase<GetPassengerAcceptanceUseCase.Input, PassengerAcceptanceModel>() {

    data class Input(
        val checkinId: String,
        val segments: List<AcceptedSegment>,
        val dangerousAccepted: Boolean
    )

    override suspend fun buildUseCase(input: Input): Either<PassengerAcceptanceModel, IberiaError> =
        try {
            passengerAcceptanceRepository.postPassengerAcceptance(
                checkinId = input.checkinId,
                segments = input.segments,
                dangerousAccepted = input.dangerousAccepted
            ).getOrThrow().eitherSuccess()
        } catch (exception: IberiaError) {
            exception.eitherFailure()
        }
}
