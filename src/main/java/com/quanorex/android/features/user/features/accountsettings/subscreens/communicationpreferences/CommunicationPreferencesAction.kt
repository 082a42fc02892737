/*
 * Defines the actions the communication preferences screen can send. These are an analytics event,
 * the survey and marketing switch toggles with their new value, and a preferred-language choice
 * with the chosen option and a string value.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.communicationpreferences

import com.quanorex.android.common.core_ui.components.dialog.OptionItem

interface CommunicationPreferencesAction {
    data class SendAnalytics(val event: CommunicationPreferencesAnalytics.AnalyticsEvent) : CommunicationPreferencesAction
    data class OnSwitchSurvey(val value: Boolean) : CommunicationPreferencesAction
    data class OnSwitchMarketing(val value: Boolean) : CommunicationPreferencesAction
    data class OnPreferredLanguageSelected(val item: OptionItem, val value: String) : CommunicationPreferencesAction
}
