package com.quanorex.android.presentation.screens.checkin.helper

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.UpgradingData
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment

/**
 * CheckinFlowConnector is an interface that defines contracts for managing user check-in data
 * and determining the next step in the check-in process.
 */
interface CheckinFlowConnector {

    /**
     * Retrieves the next step in the check-in flow based on the provided input and delivers the action
     * required to proceed through [onResult].
     *
     * @param ancillariesDisabled Indicates if ancillaries are disabled.
     * @param acceptedSegments    A list of `AcceptedSegment` objects representing segments that have been accepted.
     * @param onResult            Receives the [ActionRequired] instance representing the next action, along with a related string.
     */
    suspend fun getNextStep(
        ancillariesDisabled : Boolean,
        acceptedSegments: List<AcceptedSegment>,
        onResult: (ActionRequired, String) -> Unit
    )

    /**
     * Retrieves the next step in the check-in flow after an error and delivers it through [onResult].
     * @param onResult Receives the [ActionRequired] instance representing the next action, along with a related string.
     */
    suspend fun getNextStepFromError(
        onResult: (ActionRequired, String) -> Unit
    )

    /**
     * Saves the provided surname and check-in information.
     */
    suspend fun saveData(surname: String, checkInInfoModel: CheckInInfoModel)

    /**
     * Represents the various actions or errors that may be encountered in the check-in flow,
     * indicating the required step to proceed.
     */
    sealed class ActionRequired {
        // Sealed, so an exhaustive `when` over these results must handle every subclass, and
        // adding one will not compile until each such `when` covers it. Only these two variants
        // carry a payload for the next screen.
        data class NavigateToUpgrading(val upgradingData: UpgradingData) : ActionRequired()
        // Takes only the `FromCheckIn` subtype of `AncillariesData`, so other `AncillariesData`
        // subtypes cannot be passed here.
        data class NavigateToAncillaries(val ancillariesData: AncillariesData.FromCheckIn) : ActionRequired()
        // Unlike `NavigateToAncillaries`, this carries no data.
        data object NavigateToOldAncillaries : ActionRequired()
        data object NavigateToPasses : ActionRequired()
        data object NavigateToData : ActionRequired()

        // The error variants hold no details. Anything extra reaches the caller only through the
        // string passed alongside them in `onResult`.
        data object Error : ActionRequired()
        data object ErrorSomeFailedCheckIn : ActionRequired()
        data object ErrorSplit : ActionRequired()
        data object ErrorBoardingCard : ActionRequired()
        data object ErrorExpired : ActionRequired()
        data object ErrorSeats : ActionRequired()
    }
}
