/*
 * Immutable alert snapshot; the defaults describe a hidden, untyped, empty alert.
 */
package com.quanorex.android.features.mmb.common

data class CustomAlertState(
    val type: CustomAlertType? = null,
    val title: String = "",
    val message: String = "",
    val checkMessage: String? = null,
    val show: Boolean = false
)
