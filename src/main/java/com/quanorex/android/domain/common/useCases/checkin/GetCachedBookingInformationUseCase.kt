/*
 * Reads check-in information previously cached under a check-in id and returns it as a success
 * Either. There is no remote call and no feature gating here.
 */
package com.quanorex.android.domain.common.useCases.checkin

import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.checkin.CheckInRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetCachedBookingInformationUseCase @Inject constructor(
    private val checkInRepository: CheckInRepository,
) : UseCase<GetCachedBookingInformationUseCase.Input, CheckInInfoModel>() {
    data class Input(
        val checkinId: String,
    )

    override suspend fun buildUseCase(input: Input): Either<CheckInInfoModel, IberiaError> {
        return try {
            // getOrThrow rethrows a failed Result's exception. Only an IberiaCommonError is caught
            // and returned as a failure, so any other exception leaves the coroutine.
            val information = checkInRepository.getCachedCheckInInformation(input.checkinId).getOrThrow()

            eitherSuccess(information)
        } catch (error: IberiaCommonError) {
            eitherFailure(error)
        }
    }
}
