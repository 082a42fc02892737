/*
 * Requests the digital boarding model for a flow, and optionally some segments, from the security
 * repository, and turns its Result into an Either. getOrThrow unwraps the Result inside the try
 * block, so an IberiaError it throws becomes a failure and any other exception propagates.
 */
package com.quanorex.android.domain.useCases.checkin

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.security.DigitalBoardingModel
import com.quanorex.android.domain.repository.security.SecurityRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetDigitalBoardingUseCase @Inject constructor(
    private val securityRepository: SecurityRepository,
) : UseCase<GetDigitalBoardingUseCase.Input, DigitalBoardingModel>() {

    override suspend fun buildUseCase(input: Input): Either<DigitalBoardingModel, IberiaError> =
        try {
            eitherSuccess(
                securityRepository.getDigitalBoarding(
                    flowId = input.flowId,
                    segments = input.segments.orEmpty()
                ).getOrThrow()
            )
        } catch (error: IberiaError) {
            eitherFailure(error)
        }

    /**
     * segments may be omitted; when it is null, buildUseCase passes an empty list to the
     * repository, so the repository never receives null.
     */
    data class Input(
        val flowId: String,
        val segments: List<String>? = null,
    )
}
