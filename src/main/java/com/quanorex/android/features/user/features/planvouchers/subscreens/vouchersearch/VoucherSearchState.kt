/*
 * Holds the alert and keyboard handles the screen acts on. Setting alertState to a model shows the
 * error, null hides it, and hideKeyboard does nothing without a controller.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchersearch

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel

class VoucherSearchState(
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
