/*
 * Keeps UI-only helpers for the voucher merge screen: an alert slot and the software keyboard
 * controller. An alert is present while alertState holds a model; showError sets it and hideError
 * resets it to null. hideKeyboard does nothing when no controller is present.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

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

@Composable
fun rememberVoucherMergeState(
    alertState: MutableState<UiAlertModel?> = remember {
        mutableStateOf(null)
    },
    keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
): VoucherMergeState = remember {
    // remember has no keys, so the holder is built once per composition and keeps the first
    // alertState and controller, even if later calls pass others.
    VoucherMergeState(alertState, keyboardController)
}
