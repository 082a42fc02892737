package com.quanorex.android.features.user.features.signin.register

import android.content.Context

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * UI handles for the register screen. keyboardController may be null, and then hideKeyboard does
 * nothing.
 */
internal class IberiaPlusRegisterState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val scrollState: ScrollState,
    val alertState: MutableState<UiAlertModel?>,
    val keyboardController: SoftwareKeyboardController?
) {

    /**
     * scrollTo suspends, so it runs in coroutineScope and this call returns before scrolling ends.
     */
    fun scrollToInit() {
        coroutineScope.launch {
            scrollState.scrollTo(0)
        }
    }

    fun hideKeyboard() {
        this.keyboardController?.hide()
    }

    /**
     * Replaces any alert already shown; hideError clears it by setting null.
     */
    fun showError(model: UiAlertModel) {
        alertState.value = model
    }

    fun hideError() {
        alertState.value = null
    }
}
