package com.quanorex.android.presentation.screens.invoice.confirmation

import android.content.Context

import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState

import com.quanorex.android.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.components.snackbar.CustomSnackBar
import com.quanorex.android.presentation.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.presentation.components.snackbar.CustomSnackBarType

import kotlinx.coroutines.CoroutineScope

class InvoiceConfirmationState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val alertState: MutableState<CustomAlertState>,
    val snackBar: MutableState<CustomSnackBar>,
    val analyticsHelper: IBAnalyticsManagerInterface
) {

    /**
     * This replaces the whole alert with a default CustomAlertState instead of only clearing
     * showAlert.
     */
    fun resetErrorState() {
        alertState.value = CustomAlertState()
    }

    fun showError(
        type: CustomAlertType = CustomAlertType.ERROR,
        title: String,
        message: String,
    ) {
        alertState.value = CustomAlertState(
            type = type,
            title = title,
            message = message,
            showAlert = true
        )
    }

    /**
     * No type is passed, so CustomAlertState's own default type applies rather than the ERROR
     * default of the String overload. The strings are read from context resources when this is
     * called.
     */
    fun showError(@StringRes title: Int, @StringRes message: Int) {
        alertState.value = CustomAlertState(
            title = context.resources.getString(title),
            message = context.resources.getString(message),
            showAlert = true
        )
    }

    fun showSnackBar(
        type: CustomSnackBarType,
        duration: CustomSnackBarDuration = CustomSnackBarDuration.SHORT,
        messagesToShow: List<String>
    ) {
        // Each call replaces the whole snackbar value, dropping any messages still shown.
        snackBar.value = CustomSnackBar(
            type = type,
            duration = duration,
            messagesToShow = messagesToShow,
            showSnackBar = true
        )
    }

    fun hideSnackBar() {
        // copy keeps type, duration and messages, so only the visibility flag changes.
        snackBar.value = snackBar.value.copy(showSnackBar = false)
    }
}
