/*
 * Holds the confirmation screen's alert and snackbar state together with its context, coroutine
 * scope and analytics helper. The screen shows and hides dialogs and snackbars by calling methods
 * that replace the values held in the two MutableState fields. rememberInvoiceConfirmationState
 * creates this holder once per composition position.
 */
package com.quanorex.android.presentation.screens.invoice.confirmation

import android.content.Context

import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.components.snackbar.CustomSnackBar
import com.quanorex.android.presentation.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.presentation.components.snackbar.CustomSnackBarType

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper

/**
 * Both MutableState fields are supplied by the caller, so composables that read the same instances
 * recompose whenever these methods write to them.
 */
class InvoiceConfirmationState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val alertState: MutableState<CustomAlertState>,
    val snackBar: MutableState<CustomSnackBar>,
    val analyticsHelper: IBAnalyticsManagerInterface
) {

    /**
     * Discards the current title and message by swapping in a default-constructed
     * CustomAlertState.
     */
    fun resetErrorState() {
        alertState.value = CustomAlertState()
    }

    /**
     * Builds a fresh alert with show set to true and the type defaulting to ERROR.
     */
    fun showError(
        type: CustomAlertType = CustomAlertType.ERROR,
        title: String,
        message: String,
    ) {
        alertState.value = CustomAlertState(
            type = type,
            title = title,
            message = message,
            show = true
        )
    }

    /**
     * Resolves both resource ids through the context, which throws Resources.NotFoundException for
     * an unknown id. The type is left at CustomAlertState's default.
     */
    fun showError(@StringRes title: Int, @StringRes message: Int) {
        alertState.value = CustomAlertState(
            title = context.resources.getString(title),
            message = context.resources.getString(message),
            show = true
        )
    }

    /**
     * Replaces the whole snackbar value, so messages from an earlier call are not merged in.
     */
    fun showSnackBar(
        type: CustomSnackBarType,
        duration: CustomSnackBarDuration = CustomSnackBarDuration.SHORT,
        messagesToShow: List<String>
    ) {
        snackBar.value = CustomSnackBar(
            type = type,
            duration = duration,
            messagesToShow = messagesToShow,
            show = true
        )
    }

    fun hideSnackBar() {
        // copy changes only show, so type, duration and messages stay in place for the next
        // display.
        snackBar.value = snackBar.value.copy(show = false)
    }
}

/**
 * remember has no keys, so the first holder is kept across recompositions and later argument
 * values such as a new context are ignored. The default alert and snackbar states are themselves
 * remembered at this call site.
 */
@Composable
fun rememberInvoiceConfirmationState(
    context: Context = LocalContext.current,
    scope: CoroutineScope = rememberCoroutineScope(),
    alertState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) },
    snackBarState: MutableState<CustomSnackBar> = remember { mutableStateOf(CustomSnackBar()) },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current
) = remember { InvoiceConfirmationState(context, scope, alertState, snackBarState, analyticsHelper) }
