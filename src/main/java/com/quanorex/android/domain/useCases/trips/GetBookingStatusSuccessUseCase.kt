/*
 * Collects a booking's status by running three other use cases one after another: digital
 * boarding, baggage tracking availability and check-in booking information. Each result is passed
 * through dataOrNull and placed in one Output. The whole use case always reports success.
 */
package com.quanorex.android.domain.useCases.trips

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.dataOrNull
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.baggageTrackingInfo.BaggageTrackingAvailability
import com.quanorex.android.domain.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.security.DigitalBoardingModel
import com.quanorex.android.domain.useCases.UseCase
import com.quanorex.android.domain.useCases.baggageTracking.GetBaggageTrackingAvailabilityUseCase
import com.quanorex.android.domain.useCases.checkin.GetBookingInformationUseCase
import com.quanorex.android.domain.useCases.checkin.GetDigitalBoardingUseCase
import javax.inject.Inject

class GetBookingStatusSuccessUseCase @Inject constructor(
    private val getDigitalBoardingUseCase: GetDigitalBoardingUseCase,
    private val getBookingInformationUseCase: GetBookingInformationUseCase,
    private val getBaggageTrackingAvailabilityUseCase: GetBaggageTrackingAvailabilityUseCase
) : UseCase<GetBookingStatusSuccessUseCase.Input, GetBookingStatusSuccessUseCase.Output>() {

    override suspend fun buildUseCase(
        input: Input
    ): Either<Output, IberiaError> {

        // The three calls run one after another in this method, not in parallel. Only flowId is
        // passed to this one.
        val digitalBoarding = getDigitalBoardingUseCase.execute(
            GetDigitalBoardingUseCase.Input(
                input.flowId
            )
        ).dataOrNull

        // When the feature flag is false, the baggage call is never made. The field is then null,
        // which callers cannot tell apart from a lookup that returned no data.
        val baggageTrackingAvailability = if (input.isFeatureBaggageTrackingActivated.not()) null
        else getBaggageTrackingAvailabilityUseCase.execute(input.locator).dataOrNull

        // Only this call uses surname and buildNumber. It shares locator with the baggage lookup.
        val checkInInfoModel = getBookingInformationUseCase.execute(
            GetBookingInformationUseCase.Input(
                input.locator,
                input.surname,
                input.buildNumber
            )
        ).dataOrNull

        // This is always a success, even if every field is null. Callers must check each field on
        // its own.
        return eitherSuccess(Output(
            digitalBoarding,
            baggageTrackingAvailability,
            checkInInfoModel
        ))
    }

    data class Input(
        val locator: String,
        val surname: String,
        val flowId: String,
        val buildNumber: String,
        val isFeatureBaggageTrackingActivated: Boolean
    )


    data class Output(
        val digitalBoardingModel: DigitalBoardingModel?,
        val baggageTrackingAvailability: BaggageTrackingAvailability?,
        val checkInInfoModel: CheckInInfoModel?
    )
}
