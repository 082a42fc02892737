/*
 * Lists the kinds of alert that CustomAlertState can carry.
 */
package com.quanorex.android.presentation.components.dialogs

enum class CustomAlertType {
    ERROR,
    FYI,
    WITH_CHECK,
    GO_BACK,
    CONFIRMATION,
    ALERT_OPEN_BROWSER,
    EXPIRED_SESSION
}
