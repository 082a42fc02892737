/*
 * Actions the security-and-login screen can send: a password tap, or a request to forward an
 * analytics event.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.securityandlogin

sealed interface SecurityAndLoginAction {
    data object OnPasswordClicked : SecurityAndLoginAction
    data class SendAnalytics(val event: SecurityAndLoginAnalytics.AnalyticsEvent) : SecurityAndLoginAction
}
