/*
 * Holds the transient UI state of the security OTP screen: a snackbar model and an alert model,
 * both passed in as shared MutableState, plus an error flag. showSnackBar and hideSnackBar replace
 * the whole snackbar model. showError fills in the alert model before it raises the flag, so the
 * alert already has its content when it becomes visible.
 */
package com.quanorex.android.presentation.screens.securityotp

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.utils.UiText

import kotlinx.coroutines.CoroutineScope

/**
 * Screen state holder. Snackbar and alert go through MutableState so Compose redraws them;
 * showError is backed by Compose state as well.
 */
class SecurityOtpState (
    val context: Context,
    val coroutineScope: CoroutineScope,
    private val _snackBar: MutableState<CustomSnackBarModel>,
    private val _uiAlertState: MutableState<UiAlertModel>
) {
    var showError: Boolean by mutableStateOf(false)
    /**
     * Exposes the same MutableState instance that was passed in, so a write through either name is
     * seen by both.
     */
    val snackBar: MutableState<CustomSnackBarModel> = _snackBar
    val uiAlertState: MutableState<UiAlertModel> = _uiAlertState

    fun showSnackBar(
        type: CustomSnackBarType,
        duration: CustomSnackBarDuration = CustomSnackBarDuration.MIDDLE,
        messagesToShow: List<UiText>,
    ) {
        _snackBar.value = CustomSnackBarModel(
            type = type,
            duration = duration,
            messagesToShow = messagesToShow,
            show = true
        )
    }

    fun hideSnackBar() {
        // Replaces the whole model with a default-constructed one, which drops the previous type,
        // duration and messages.
        _snackBar.value = CustomSnackBarModel()
    }

    fun showError(
        type: UiAlertType = UiAlertType.ERROR,
        title: UiText? = null,
        message: UiText
    ) {
        // Copies the current alert, so fields that aren't passed keep their values, and a null
        // title keeps the previous title instead of clearing it.
        _uiAlertState.value = uiAlertState.value.copy(
            type = type,
            title = title ?: uiAlertState.value.title,
            message = message
        )
        showError = true
    }

    fun hideError() {
        // Only lowers the flag, so the alert model keeps its last type, title and message.
        showError = false
    }
}
