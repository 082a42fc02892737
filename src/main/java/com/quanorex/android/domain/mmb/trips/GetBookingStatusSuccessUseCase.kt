/*
 * Builds the booking-status data by running up to four lookups at the same time and combining
 * their results into one output. Digital boarding and booking information are always fetched.
 * Baggage tracking availability is fetched only when the input flag enables it, and VIP lounge
 * invitations only when the user repository reports a logged-in user. Every lookup is started
 * before any is awaited, and the combined output is always returned as a success.
 */
package com.quanorex.android.domain.mmb.trips

import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingAvailabilityRequest
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingAvailabilityResponse
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.common.entities.security.DigitalBoardingModel
import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.common.useCases.baggageTracking.GetBaggageTrackingAvailabilityUseCase
import com.quanorex.android.domain.common.useCases.checkin.GetBookingInformationUseCase
import com.quanorex.android.domain.common.useCases.checkin.GetDigitalBoardingUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.mmb.viplounges.entities.VipLoungesModel
import com.quanorex.android.domain.mmb.viplounges.usecases.GetVipLoungesInvitationUseCase
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetBookingStatusSuccessUseCase @Inject constructor(
    private val getDigitalBoardingUseCase: GetDigitalBoardingUseCase,
    private val getBookingInformationUseCase: GetBookingInformationUseCase,
    private val getBaggageTrackingAvailabilityUseCase: GetBaggageTrackingAvailabilityUseCase,
    private val getVipLoungesInvitationUseCase: GetVipLoungesInvitationUseCase,
    private val userRepository: UserRepository
) :
    UseCase<
        GetBookingStatusSuccessUseCase.Input,
        GetBookingStatusSuccessUseCase.Output>() {
    /**
     * When isFeatureBaggageTrackingActivated is false, baggageTrackingAvailability is never read.
     */
    data class Input(
        val locator: String,
        val surname: String,
        val flowId: String,
        val buildNumber: String,
        val isFeatureBaggageTrackingActivated: Boolean,
        val baggageTrackingAvailability: BaggageTrackingAvailabilityRequest
    )

    /**
     * Every field is nullable: a skipped lookup leaves its field null, and so does any result that
     * getDataOrNull maps to null.
     */
    data class Output(
        val digitalBoardingModel: DigitalBoardingModel?,
        val baggageTrackingAvailabilityResponse: BaggageTrackingAvailabilityResponse?,
        val checkInInfoModel: CheckInInfoModel?,
        val vipLoungesInvitations: VipLoungesModel?
    )

    /**
     * coroutineScope returns only after every async child has finished. An exception thrown in one
     * child cancels the others and propagates from here, so it does not become a null field.
     */
    override suspend fun buildUseCase(input: Input): Either<Output, IberiaError> = coroutineScope {
        val digitalBoardingDeferred = async {
            getDigitalBoardingUseCase.execute(
                GetDigitalBoardingUseCase.Input(
                    input.flowId
                )
            )
        }
        /**
         * When the feature is off this stays null, and the safe call below skips awaiting it.
         */
        val baggageTrackingAvailabilityDeferred = if (input.isFeatureBaggageTrackingActivated) {
            async {
                getBaggageTrackingAvailabilityUseCase.execute(
                    GetBaggageTrackingAvailabilityUseCase.Input(input.baggageTrackingAvailability)
                )
            }
        } else {
            null
        }
        val bookingInformationDeferred = async {
            getBookingInformationUseCase.execute(
                GetBookingInformationUseCase.Input(
                    input.locator,
                    input.surname,
                    input.buildNumber
                )
            )
        }
        /**
         * Login state is checked once, before the lookup is launched, so a logged-out user never
         * triggers the invitation request.
         */
        val vipLoungesDeferred = if (userRepository.isUserLogged()) {
            async {
                // The member id is read inside the async block; if it is absent, orEmpty passes an
                // empty string instead of null.
                getVipLoungesInvitationUseCase.execute(
                    GetVipLoungesInvitationUseCase.Input(
                        FlowId(input.flowId),
                        userRepository.getMemberId().getOrNull().orEmpty()
                    )
                )
            }
        } else {
            null
        }

        /**
         * Awaiting in field order does not make the work sequential, because all children are
         * already running. The total time is about that of the slowest lookup.
         */
        eitherSuccess(
            Output(
                digitalBoardingModel = digitalBoardingDeferred.await().getDataOrNull(),
                baggageTrackingAvailabilityResponse = baggageTrackingAvailabilityDeferred?.await()
                    ?.getDataOrNull(),
                checkInInfoModel = bookingInformationDeferred.await()
                    .getDataOrNull(),
                vipLoungesInvitations = vipLoungesDeferred
                    ?.await()
                    ?.getDataOrNull()
            )
        )
    }
}
