/*
 * Lists the seven alert kinds that CustomAlertState.type can hold.
 */
package com.quanorex.android.features.mmb.common

enum class CustomAlertType {
    ERROR, FYI, WITH_CHECK, GO_BACK, CONFIRMATION, ALERT_OPEN_BROWSER, EXPIRED_SESSION
}
