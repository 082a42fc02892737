/*
 * Holds the state of the OTP validation screen: a snackbar model and an alert model, each kept in
 * a Compose MutableState supplied by the caller, plus a showError flag. Screen code changes what
 * is shown through the show and hide methods. rememberOtpValidationState builds one instance and
 * keeps it across recompositions.
 */
package com.quanorex.android.features.user.features.otpvalidation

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

class OtpValidationState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    private val _snackBar: MutableState<CustomSnackBarModel>,
    private val _uiAlertState: MutableState<UiAlertModel>
) {

    val snackBar: MutableState<CustomSnackBarModel>
        get() = _snackBar
    val uiAlertState: MutableState<UiAlertModel>
        get() = _uiAlertState
    /**
     * Backed by Compose state, so changing it alone triggers a recomposition.
     */
    var showError: Boolean by mutableStateOf(false)

    fun showSnackBar(
        type: CustomSnackBarType,
        duration: CustomSnackBarDuration = CustomSnackBarDuration.MIDDLE,
        messagesToShow: List<UiText>
    ) {
        // Builds a fresh model instead of copying the old one, so nothing from an earlier snackbar
        // carries over, and show is always set to true.
        _snackBar.value = CustomSnackBarModel(
            type = type,
            duration = duration,
            messagesToShow = messagesToShow,
            show = true
        )
    }

    fun hideSnackBar() {
        _snackBar.value = CustomSnackBarModel()
    }

    fun showError(
        type: UiAlertType = UiAlertType.ERROR,
        title: UiText? = null,
        message: UiText
    ) {
        // Copies the current alert so its other fields persist. A null title keeps the previous
        // title instead of clearing it.
        _uiAlertState.value = _uiAlertState.value.copy(
            type = type,
            title = title ?: _uiAlertState.value.title,
            message = message
        )
        // The flag, not the alert model, controls visibility, so hideError only clears it and
        // leaves the last alert content in place.
        showError = true
    }

    fun hideError() {
        showError = false
    }
}

@Composable
fun rememberOtpValidationState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    snackBar: MutableState<CustomSnackBarModel> = remember {
        mutableStateOf(CustomSnackBarModel())
    },
    uiAlertState: MutableState<UiAlertModel> = remember {
        mutableStateOf(UiAlertModel())
    }
) = remember {
    OtpValidationState(context, coroutineScope, snackBar, uiAlertState)
}
