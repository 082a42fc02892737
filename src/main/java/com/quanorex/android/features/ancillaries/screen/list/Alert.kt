/*
 * Lists the alerts the ancillaries list screen can show; only ExpiredSession and Error carry a
 * message.
 */
package com.quanorex.android.features.ancillaries.screen.list

import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Because Alert is sealed, a when over it can cover every case without an else branch.
 */
sealed class Alert {
    data class ExpiredSession(val message: UiText) : Alert()
    data class Error(val message: UiText) : Alert()
    data object EarlyCheckInSeat : Alert()
    data object None : Alert()
    data object ExitWithPendingItems : Alert()
    data object ExitWithConfirmation : Alert()
}
