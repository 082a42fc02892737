/*
 * Lists the alert kinds that CustomAlertState.type can take.
 */
package com.quanorex.android.common.core_ui.model

enum class CustomAlertType {
    ERROR,
    FYI,
    WITH_CHECK,
    GO_BACK,
    CONFIRMATION,
    ALERT_OPEN_BROWSER,
    EXPIRED_SESSION
}
