/*
 * Posts passenger acceptance for the given segments together with the dangerousAccepted flag, and
 * wraps the returned model in an Either. The repository result is unwrapped with getOrThrow inside
 * a try, so failures reach the error side through the catch rather than through a fold.
 */
package com.quanorex.android.domain.common.useCases.passengeracceptance

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.common.entities.passengeracceptance.PassengerAcceptanceModel
import com.quanorex.android.domain.common.repository.passengeracceptance.PassengerAcceptanceRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetPassengerAcceptanceUseCase @Inject constructor(
    private val passengerAcceptanceRepository: PassengerAcceptanceRepository,
) : UseCase<GetPassengerAcceptanceUseCase.Input, PassengerAcceptanceModel>() {
    override suspend fun buildUseCase(input: Input): Either<PassengerAcceptanceModel, IberiaError> {
        return try {
            // getOrThrow rethrows a failure's exception. Only IberiaCommonError is caught below,
            // so any other exception propagates out of buildUseCase to the caller.
            passengerAcceptanceRepository.postPassengerAcceptance(
                checkinId = input.checkinId,
                segments = input.segments,
                dangerousAccepted = input.dangerousAccepted
            ).getOrThrow().eitherSuccess()
        } catch (e: IberiaCommonError) {
            e.eitherFailure()
        }

    }

    /**
     * checkinId is a plain String here, unlike the CheckinId wrapper taken by
     * GetAdditionalInformationUseCase, so callers pass the raw value themselves.
     */
    data class Input(
        val checkinId: String,
        val segments: List<AcceptedSegment>,
        val dangerousAccepted : Boolean
    )
}
