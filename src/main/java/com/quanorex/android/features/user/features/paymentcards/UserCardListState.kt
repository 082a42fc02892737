/*
 * Wraps the card list screen's transient UI state (an optional error alert, a snackbar model and
 * the keyboard controller) behind small methods that set or clear each one.
 */
package com.quanorex.android.features.user.features.paymentcards

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel

class UserCardListState(
    val alertState: MutableState<UiAlertModel?>,
    val keyboardController: SoftwareKeyboardController?,
    val snackBar: MutableState<CustomSnackBarModel>
) {

    fun showError(model: UiAlertModel) {
        alertState.value = model
    }

    /**
     * A null alert value means no alert is shown.
     */
    fun hideError() {
        alertState.value = null
    }

    fun hideKeyboard() {
        keyboardController?.hide()
    }
    fun showSnackBar(model: CustomSnackBarModel) {
        snackBar.value = model
    }
    /**
     * Hiding resets the snackbar to a default model instead of null, because its state holder is
     * non-nullable.
     */
    fun hideSnackBar() {
        snackBar.value = CustomSnackBarModel()
    }
}
