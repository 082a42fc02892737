/*
 * Lists what the confirm-birth screen reports: an analytics event to forward, the update and
 * continue clicks, and the return from personal data.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.confirmbirth

sealed interface ConfirmBirthAction {
    data class OnSendAnalytics(val analytics: ConfirmBirthAnalytics.AnalyticsEvent) : ConfirmBirthAction
    data object OnUpdateBirthClicked : ConfirmBirthAction
    data object OnContinueClicked : ConfirmBirthAction
    data object OnReturnFromPersonalData : ConfirmBirthAction
}
