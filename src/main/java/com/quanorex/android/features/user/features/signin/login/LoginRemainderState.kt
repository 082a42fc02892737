/*
 * Bundles the UI-side helpers the login screen needs: a context, a coroutine scope, analytics, a
 * shared alert holder and the software keyboard controller. rememberLoginRemainderState fills each
 * one from the composition by default and keeps a single instance across recompositions. showError
 * and hideError write to the shared MutableState, so any composable that reads it recomposes when
 * the alert changes.
 */
package com.quanorex.android.features.user.features.signin.login

import android.annotation.SuppressLint
import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper

class LoginRemainderState(
    @SuppressLint("StaticFieldLeak") val context: Context,
    val coroutineScope: CoroutineScope,
    val analyticsHelper: IBAnalyticsManagerInterface,
    val alertState: MutableState<UiAlertModel?>,
    val keyboardController: SoftwareKeyboardController?,
) {

    fun hideKeyboard() {
        // The controller is null when the composition provides none, and the safe call then makes
        // hiding a no-op.
        keyboardController?.hide()
    }

    fun showError(model: UiAlertModel) {
        alertState.value = model
    }

    /**
     * Setting null is the only way alertState becomes empty again, and showError overwrites any
     * earlier model instead of queueing it.
     */
    fun hideError() {
        alertState.value = null
    }

    fun sendAnalyticsEvent(value: String) {
        analyticsHelper.sendEventWithOutParams(value)
    }
}

@Composable
fun rememberLoginRemainderState(context: Context = LocalContext.current,
                                coroutineScope: CoroutineScope = rememberCoroutineScope(),
        analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current,
        alertState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) },
        keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current) : LoginRemainderState =
    remember {
        LoginRemainderState(
                context,
                coroutineScope,
                analyticsHelper,
                alertState,
                keyboardController
        )
    }
