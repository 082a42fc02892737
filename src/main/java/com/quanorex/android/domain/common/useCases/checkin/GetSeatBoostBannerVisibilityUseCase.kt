/*
 * Reads seat boost banner info for a String input from CheckInRepository and returns it as an
 * Either success. An IberiaCommonError raised while calling or unwrapping the repository result
 * becomes an Either failure, while other exceptions are not caught and reach the caller.
 */
package com.quanorex.android.domain.common.useCases.checkin

import com.quanorex.android.domain.common.entities.checkin.SeatBoostInfo
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.checkin.CheckInRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class GetSeatBoostBannerVisibilityUseCase @Inject constructor(
    private val repository: CheckInRepository
) : UseCase<String, SeatBoostInfo>() {
    /**
     * The input string is passed unchanged as the repository's only argument.
     */
    override suspend fun buildUseCase(input: String): Either<SeatBoostInfo, IberiaError> = try {
        repository.getSeatBoostBannerVisibility(input).getOrThrow().eitherSuccess()
    } catch (ibError: IberiaCommonError) {
        ibError.eitherFailure()
    }
}
