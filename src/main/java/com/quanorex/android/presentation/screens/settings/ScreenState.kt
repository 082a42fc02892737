/*
 * Holds the alert that a settings screen shows. showError wraps a title and message with accept
 * and cancel labels, then publishes the result through the shared MutableState. clearError sets
 * that state to null.
 */
package com.quanorex.android.presentation.screens.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.utils.UiText

class ScreenState(
    val context: Context, val messageState: MutableState<UiAlertModelWithButtons?>
) {

    data class UiAlertModelWithButtons(
        val alertModel: UiAlertModel,
        val buttonAccept: UiText,
        val buttonCancel: UiText
    )

    fun clearError() {
        messageState.value = null
    }

    fun showError(
        title: UiText,
        message: UiText,
        buttonAccept: UiText,
        buttonCancel: UiText,
        isMktActivationMessage: Boolean = false
    ) {
        // The flag is written before the alert is published, so anything reacting to the
        // messageState change already reads the flag for this alert. clearError does not reset it;
        // it keeps its last value until the next showError.
        this.isMktActivationMessage = isMktActivationMessage
        val alertModel = UiAlertModelWithButtons(
            UiAlertModel(title = title, message = message),
            buttonAccept,
            buttonCancel
        )
        messageState.value = alertModel
    }

    var isMktActivationMessage = false
}
