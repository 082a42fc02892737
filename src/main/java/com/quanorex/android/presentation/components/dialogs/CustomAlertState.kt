/*
 * Bundles an alert's type, texts and visibility, and the defaults describe a hidden, untyped
 * alert.
 */
package com.quanorex.android.presentation.components.dialogs

@Deprecated("Use CustomUiAlert from common.ui")
data class CustomAlertState(
    val type: CustomAlertType? = null,
    val title: String = "",
    val message: String = "",
    val checkMessage: String? = null,
    val show: Boolean = false
)
