/*
 * Fetches the digital boarding model for a check-in flow through SecurityRepository and returns it
 * as an Either. The repository result is unwrapped with getOrThrow, so an IberiaCommonError raised
 * by the call or the unwrap becomes a failure value, while any other exception reaches the caller.
 */
package com.quanorex.android.domain.common.useCases.checkin

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.security.DigitalBoardingModel
import com.quanorex.android.domain.common.repository.security.SecurityRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class GetDigitalBoardingUseCase @Inject constructor(
    private val securityRepository: SecurityRepository
) : UseCase<GetDigitalBoardingUseCase.Input, DigitalBoardingModel>() {

    /**
     * Segments default to null and are passed unchanged to the repository, so callers may leave
     * them out.
     */
    data class Input(val flowId: String, val segments: List<String>? = null)

    override suspend fun buildUseCase(input: Input): Either<DigitalBoardingModel, IberiaError> = try {
        securityRepository.getDigitalBoarding(input.flowId, input.segments).getOrThrow().eitherSuccess()
    } catch (ibError: IberiaCommonError) {
        ibError.eitherFailure()
    }
}
