/*
 * Immutable alert settings; by default the alert is hidden, untyped and has empty texts.
 */
package com.quanorex.android.features.payment.common

data class CustomAlertState(
    val type: CustomAlertType? = null,
    val title: String = "",
    val message: String = "",
    val checkMessage: String? = null,
    val show: Boolean = false
)
