/*
 * Holds one alert's type, texts, optional check text and visibility; the defaults give a hidden,
 * empty alert.
 */
package com.quanorex.android.common.core_ui.model

@Deprecated("Replazar por UiAlertModel")
data class CustomAlertState(
    val type: CustomAlertType? = null,
    val title: String = "",
    val message: String = "",
    val checkMessage: String? = null,
    val show: Boolean = false
)
