/*
 * Holds the content of an alert. Each text field defaults to a string resource, so callers pass
 * only what differs, while type, checkMessage and drawableId stay null when absent.
 */
package com.quanorex.android.common.core_ui.components.alerts

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.UiText

data class UiAlertModel(
    val type: UiAlertType? = null,
    val title: UiText = UiText.StringResource(R.string.alert_title_info),
    val message: UiText = UiText.StringResource(R.string.alert_message_generic_error),
    val checkMessage: UiText? = null,
    val drawableId: Int? = null,
    val btnText: UiText = UiText.StringResource(R.string.button_accept),
)
