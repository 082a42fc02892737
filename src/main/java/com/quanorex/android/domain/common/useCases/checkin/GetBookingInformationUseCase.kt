/*
 * Gates a remote check-in booking lookup, done by locator, surname and build number, behind a
 * refresh switch, and converts the repository's Result into an Either. The repository is only
 * called when the caller allows the call or booking refresh is enabled. Otherwise a
 * security-blocked failure comes back without any network work.
 */
package com.quanorex.android.domain.common.useCases.checkin

import com.quanorex.android.domain.common.Features
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.isFeatureActivated
import com.quanorex.android.domain.common.repository.checkin.CheckInRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetBookingInformationUseCase @Inject constructor(
    private val checkInRepository: CheckInRepository,
    private val remoteConfiguration: RemoteConfiguration,
) : UseCase<GetBookingInformationUseCase.Input, CheckInInfoModel>() {
    /**
     * lotusAvoidCalling defaults to true, so callers that omit it fall under the refresh gate
     * below.
     */
    data class Input(
        val locator: String,
        val surname: String,
        val buildNumber: String,
        val lotusAvoidCalling: Boolean = true,
    )

    override suspend fun buildUseCase(input: Input): Either<CheckInInfoModel, IberiaError> {
        return try {
            val refreshBookingsIsDisable: Boolean =
                isFeatureActivated(Features.REFRESH_BOOKING_IS_DISABLE)
            // Because of short-circuiting, the remote key is only read when the feature flag
            // disables refresh. For example, flag disabling and remote false gives false, while
            // remote true re-enables it.
            val enableRefreshBookings = !refreshBookingsIsDisable || remoteConfiguration.bool(
                RemoteConfigurationsKeys.ENABLE_REFRESH_BOOKINGS.key
            )
            // With the default lotusAvoidCalling and refresh disabled, this takes the else branch.
            if (!input.lotusAvoidCalling || enableRefreshBookings) {
                checkInRepository.getCheckInInformation(
                    locator = input.locator,
                    surname = input.surname,
                    buildNumber = input.buildNumber,
                ).fold(
                    onSuccess = { eitherSuccess(it) },
                    onFailure = { eitherFailure(it as IberiaError) },
                )
            } else {
                eitherFailure(IberiaCoreError.IberiaSecurityBreachBlocked)
            }
        } catch (error: IberiaCommonError) {
            eitherFailure(error)
        }
    }
}
