/*
 * Groups the alert state, the snackbar state and an optional keyboard controller behind show and
 * hide methods. Screen code changes what is displayed by calling these methods instead of writing
 * to the states directly.
 */
package com.quanorex.android.features.user.features.frequentcompanions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel

class FrequentCompanionState(
    val alertState: MutableState<UiAlertModel?>,
    val snackBar: MutableState<CustomSnackBarModel>,
    val keyboardController: SoftwareKeyboardController?,
) {
    fun showError(model: UiAlertModel) {
        alertState.value = model
    }

    /**
     * Null is the value that means no alert is shown.
     */
    fun hideError() {
        alertState.value = null
    }

    fun showSnackBar(model: CustomSnackBarModel) {
        snackBar.value = model
    }

    /**
     * The snackbar state cannot hold null, so hiding it stores a fresh default model.
     */
    fun hideSnackBar() {
        snackBar.value = CustomSnackBarModel()
    }

    /**
     * Does nothing when no keyboard controller was supplied.
     */
    fun hideKeyboard() {
        keyboardController?.hide()
    }
}
