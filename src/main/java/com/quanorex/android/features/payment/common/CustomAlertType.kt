/*
 * Lists the kinds of custom alert that CustomAlertState can carry in its type field.
 */
package com.quanorex.android.features.payment.common

enum class CustomAlertType {
    ERROR, FYI, WITH_CHECK, EXPIRED_SESSION
}
