package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel

/**
 * A null alertState value means no alert is shown. A null keyboardController makes hideKeyboard do
 * nothing.
 */
class VoucherMergeState(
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
