/*
 * Looks up cached check-in data keyed by session code, code and check-in id, and maps the
 * repository's Result straight into an Either.
 */
package com.quanorex.android.domain.common.useCases.checkin

import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.repository.checkin.CheckInRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetCachedCheckInLotusUseCase @Inject constructor(
    private val checkInRepository: CheckInRepository
) : UseCase<GetCachedCheckInLotusUseCase.Input, CheckInInfoModel>() {

    data class Input(
        val sessionCode: String,
        val code: String,
        val checkinId: String
    )

    override suspend fun buildUseCase(input: Input): Either<CheckInInfoModel, IberiaError> {
        /**
         * There is no try here. A failure whose exception is not an IberiaError throws a
         * ClassCastException at the cast instead of producing a failure Either.
         */
        return checkInRepository.getCachedCheckInLotus(
            sessionCode = input.sessionCode,
            code = input.code,
            checkinId = input.checkinId
        ).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaError) }
        )
    }
}
