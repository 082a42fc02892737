/*
 * Kinds of alert, chosen through the type field of UiAlertModel.
 */
package com.quanorex.android.common.core_ui.components.alerts

enum class UiAlertType {
    ERROR,
    FYI,
    WITH_CHECK,
    GO_BACK,
    CONFIRMATION,
    ALERT_OPEN_BROWSER, EXPIRED_SESSION, BKI_WARNING;
}
