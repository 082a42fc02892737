/*
 * Fetches the cached check-in information for one check-in id from the check-in repository and
 * turns its Result into an Either. A successful lookup becomes a success, even when the cached
 * model is null, while an IberiaError thrown by getOrThrow becomes a failure.
 */
package com.quanorex.android.domain.useCases.checkin

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.checkin.CheckInRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetCachedBookingInformationUseCase @Inject constructor(
    private val checkInRepository: CheckInRepository
) : UseCase<GetCachedBookingInformationUseCase.Input, CheckInInfoModel?>() {

    /**
     * Only IberiaError is caught here, so any other exception rethrown by getOrThrow leaves
     * buildUseCase uncaught.
     */
    override suspend fun buildUseCase(input: Input): Either<CheckInInfoModel?, IberiaError> = try {
        eitherSuccess(
            checkInRepository.getCachedCheckInInformation(input.checkinId).getOrThrow()
        )
    } catch (error: IberiaError) {
        eitherFailure(error)
    }

    data class Input(val checkinId: String)
}
