package com.quanorex.android.features.user.features.signin.login

import android.annotation.SuppressLint
import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel

import kotlinx.coroutines.CoroutineScope

class LoginRemainderState(
    @SuppressLint("StaticFieldLeak") val context: Context,
    val coroutineScope: CoroutineScope,
    val analyticsHelper: IBAnalyticsManagerInterface,
    val alertState: MutableState<UiAlertModel?>,
    val keyboardController: SoftwareKeyboardController?,
) {

    fun hideKeyboard() {
        // With no controller available this does nothing.
        keyboardController?.hide()
    }

    /**
     * Only one alert exists at a time: a new model replaces the current one, and null in
     * alertState means none shown.
     */
    fun showError(model: UiAlertModel) {
        alertState.value = model
    }

    fun hideError() {
        alertState.value = null
    }

    /**
     * Sends a single event name without parameters.
     */
    fun sendAnalyticsEvent(value: String) {
        analyticsHelper.sendEventWithOutParams(value)
    }
}
