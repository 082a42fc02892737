/*
 * Bundles the screen's UI helpers, namely a coroutine scope, scroll position, alert holder and
 * keyboard controller, into one object built by rememberIberiaPlusRegisterState. Callbacks can
 * then scroll, hide the keyboard or show an error without reaching for composition locals. The
 * alert is a MutableState: showError stores a model and hideError sets it back to null, and
 * composables reading alertState recompose on each change.
 */
package com.quanorex.android.features.user.features.signin.register

import android.content.Context

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

class IberiaPlusRegisterState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val scrollState: ScrollState,
    val alertState: MutableState<UiAlertModel?>,
    val keyboardController: SoftwareKeyboardController?
) {

    /**
     * scrollTo suspends, so it runs in the scope. A scope from rememberCoroutineScope is cancelled
     * when the composable leaves composition.
     */
    fun scrollToInit() {
        coroutineScope.launch {
            scrollState.scrollTo(0)
        }
    }

    /**
     * Does nothing when no keyboard controller was available.
     */
    fun hideKeyboard() {
        this.keyboardController?.hide()
    }

    fun showError(model: UiAlertModel) {
        alertState.value = model
    }

    fun hideError() {
        alertState.value = null
    }
}

/**
 * remember has no keys, so the object is built once per call site and keeps the first context,
 * scope and controller it was given, even if later arguments differ.
 */
@Composable
internal fun rememberIberiaPlusRegisterState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    scrollState: ScrollState = rememberScrollState(),
    alertState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) },
    keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
): IberiaPlusRegisterState = remember {
    IberiaPlusRegisterState(
        context,
        coroutineScope,
        scrollState,
        alertState,
        keyboardController,
    )
}
