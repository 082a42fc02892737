/*
 * Actions the account info screen sends upward: two link taps that carry the tapped URL text, and
 * an analytics request.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.accountinfo

import com.quanorex.android.common.core_ui.utils.UiText

sealed interface AccountInfoAction {
    data class PersonalDataProtectionPolicyClicked(val url: UiText) : AccountInfoAction
    data class IndividualRightsManagementFormClicked(val url: UiText) : AccountInfoAction
    data class SendAnalytics(val event: AccountInfoAnalytics.AnalyticsEvent) : AccountInfoAction
}
