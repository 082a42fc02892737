/*
 * Closed set of user intents sent up from the account settings screen: four taps on its entries,
 * plus a request to emit an analytics event.
 */
package com.quanorex.android.features.user.features.accountsettings

sealed interface AccountSettingAction {
    data object OnSecurityAndLoginClicked : AccountSettingAction
    data object OnCommunicationPreferencesClicked : AccountSettingAction
    data object OnAccountInformationClicked : AccountSettingAction
    data object OnDeleteAccountClicked : AccountSettingAction
    data class SendAnalytics(val event: AccountSettingAnalytics.AnalyticsEvent) : AccountSettingAction
}
