/*
 * Holds UI state for a generic OTP screen: a snack bar model, an alert model and a showError flag,
 * plus a context and a coroutine scope. rememberGenericOtpState creates one instance and keeps it
 * across recompositions. The caller may supply the two MutableState holders, so code outside this
 * class can observe or write the same state. showSnackBar and hideSnackBar swap the snack bar
 * model, while showError updates the alert model and then raises the flag.
 */
package com.example.common.features.generic_otp

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.utils.UiText
import kotlinx.coroutines.CoroutineScope

class GenericOtpState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    private val _snackBar: MutableState<CustomSnackBarModel>,
    private val _uiAlertState: MutableState<UiAlertModel>
) {
    /**
     * Returns the same MutableState object, so a write through it changes what the UI shows
     * without going through showSnackBar.
     */
    val snackBar: MutableState<CustomSnackBarModel>
        get() = _snackBar

    val uiAlertState: MutableState<UiAlertModel>
        get() = _uiAlertState

    /**
     * showError is backed by Compose state, so changing it alone triggers a recomposition.
     */
    var showError: Boolean by mutableStateOf(false)

    /**
     * Each call builds a new model with show set to true, replacing any snack bar that is already
     * visible.
     */
    fun showSnackBar(
        type: CustomSnackBarType,
        duration: CustomSnackBarDuration = CustomSnackBarDuration.MIDDLE,
        messagesToShow: List<UiText>
    ) {
        _snackBar.value = CustomSnackBarModel(
            type = type,
            duration = duration,
            messagesToShow = messagesToShow,
            show = true
        )
    }

    fun hideSnackBar() {
        // Replaces the whole model with a default one, which drops the previous type, duration and
        // messages.
        _snackBar.value = CustomSnackBarModel()
    }

    fun showError(
        type: UiAlertType = UiAlertType.ERROR,
        title: UiText? = null,
        message: UiText,
    ) {
        // Copies the current alert, so fields not passed here keep their values. A null title
        // keeps the previous title rather than clearing it: with a previous title T and title =
        // null, the alert still shows T.
        _uiAlertState.value = uiAlertState.value.copy(
            type = type,
            title = title ?: uiAlertState.value.title,
            message = message
        )
        showError = true
    }

    fun hideError() {
        showError = false
    }

}

/**
 * remember has no keys, so arguments passed on later recompositions are ignored and the first
 * instance is kept.
 */
@Composable
fun rememberGenericOtpState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    snackBar: MutableState<CustomSnackBarModel> = remember { mutableStateOf(CustomSnackBarModel()) },
    uiAlertState: MutableState<UiAlertModel> = remember { mutableStateOf(UiAlertModel()) }
): GenericOtpState = remember {
    GenericOtpState(context, coroutineScope, snackBar, uiAlertState)
}
