/*
 * Fetches a booking's check-in information from the repository, identified by locator, surname and
 * build number, and returns it wrapped in an Either.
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

/**
 * Use case para recuperar la información de reserva para check-in.
 */
class GetBookingInformationUseCase @Inject constructor(
    private val checkInRepository: CheckInRepository,
) : UseCase<GetBookingInformationUseCase.Input, CheckInInfoModel>() {

    data class Input(
        val locator: String,
        val surname: String,
        val buildNumber: String,
    )

    override suspend fun buildUseCase(
        input: Input,
    ): Either<CheckInInfoModel, IberiaError> = try {
        /**
         * getOrThrow raises the repository's error instead of returning it. The catch below turns
         * an IberiaError back into a Failure, and other exception types are not caught here.
         */
        val info = checkInRepository.getCheckInInformation(
            locator = input.locator,
            surname = input.surname,
            buildNumber = input.buildNumber,
        ).getOrThrow()
        eitherSuccess(info)
    } catch (ib: IberiaError) {
        eitherFailure(ib)
    }
}
