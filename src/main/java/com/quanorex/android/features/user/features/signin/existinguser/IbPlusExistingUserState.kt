/*
 * Bundles the context, coroutine scope, alert holder and software keyboard controller that the
 * existing-user sign-in screen shares. showError writes a model into alertState and hideError sets
 * it back to null. Any composable reading alertState.value recomposes on each change.
 * rememberIbPlusExistingUserState builds a single instance for a composition and keeps it.
 */
package com.quanorex.android.features.user.features.signin.existinguser

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel

import kotlinx.coroutines.CoroutineScope

class IbPlusExistingUserState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val alertState: MutableState<UiAlertModel?>,
    val keyboardController: SoftwareKeyboardController?,
) {
    /**
     * keyboardController is nullable because the composition local may supply no controller, and
     * in that case this call does nothing.
     */
    fun hideKeyboard() {
        keyboardController?.hide()
    }

    fun showError(model: UiAlertModel) {
        alertState.value = model
    }

    fun hideError() {
        alertState.value = null
    }
}

/**
 * remember has no keys, so later changes to any argument, such as a different keyboard controller,
 * never reach the stored instance.
 */
@Composable
internal fun rememberIbPlusExistingUserState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    alertState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) },
    keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
): IbPlusExistingUserState = remember {
    IbPlusExistingUserState(
        context = context,
        coroutineScope = coroutineScope,
        alertState = alertState,
        keyboardController = keyboardController,
    )
}
