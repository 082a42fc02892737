/*
 * Holds a shared alert state and an optional keyboard controller, so callers can show or clear an
 * alert by writing that state, and can hide the keyboard. Clearing sets the alert to null, and
 * hiding does nothing when no controller is present.
 */
package com.quanorex.android.features.user.features.frequentcompanions.subscreen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel

class UpsertCompanionState(
    val alertState: MutableState<UiAlertModel?>,
    val keyboardController: SoftwareKeyboardController?,
) {
    fun showError(model: UiAlertModel) {
        alertState.value = model
    }

    fun hideError() {
        alertState.value = null
    }

    fun hideKeyboard() {
        keyboardController?.hide()
    }
}
