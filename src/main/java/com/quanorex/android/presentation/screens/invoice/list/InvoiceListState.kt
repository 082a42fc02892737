/*
 * Holds the invoice list screen's UI state: Compose mutable states for an alert dialog and a
 * snackbar, plus a context, a coroutine scope and an analytics manager. The error methods replace
 * the alert state with one marked as shown, and resetErrorState swaps in a default one. Showing a
 * snackbar writes its content first and then raises a separate Boolean flag; hiding only lowers
 * that flag. rememberInvoiceListState builds the holder once and keeps it across recompositions.
 */
package com.quanorex.android.presentation.screens.invoice.list

import android.content.Context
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

class InvoiceListState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val alertState: MutableState<CustomAlertState>,
    val snackBar: MutableState<CustomSnackBar>,
    var showSnackBar: MutableState<Boolean>,
    val analyticsHelper: IBAnalyticsManagerInterface
) {

    /**
     * Replaces the alert with a default-constructed CustomAlertState, which drops the previous
     * type, title and message.
     */
    fun resetErrorState() {
        alertState.value = CustomAlertState()
    }

    fun showError(
        type: CustomAlertType = CustomAlertType.ERROR,
        title: String,
        message: String) {
        alertState.value = CustomAlertState(
            type = type,
            title = title,
            message = message,
            show = true
        )
    }

    /**
     * This overload takes string resource ids and resolves them through the held context. Its type
     * falls back to CustomAlertState's default rather than ERROR.
     */
    fun showError(
        title: Int,
        message: Int) {
        alertState.value = CustomAlertState(
            title = context.resources.getString(title),
            message = context.resources.getString(message),
            show = true
        )
    }

    fun showSnackBar(
        type: CustomSnackBarType,
        duration: CustomSnackBarDuration = CustomSnackBarDuration.SHORT,
        messagesToShow: List<String>) {
        snackBar.value = CustomSnackBar(
            type = type,
            duration = duration,
            messagesToShow = messagesToShow,
            show = true
        )
        // The flag is raised only after the content is written, so it never goes up ahead of the
        // new messages.
        showSnackBar.value = true
    }

    /**
     * Only lowers the flag. snackBar.value keeps its last messages with show still true.
     */
    fun hideSnackBar() {
        showSnackBar.value = false
    }
}

@Composable
fun rememberInvoiceListState(
    context: Context = LocalContext.current,
    scope: CoroutineScope = rememberCoroutineScope(),
    alertState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) },
    snackBarState: MutableState<CustomSnackBar> = remember { mutableStateOf(CustomSnackBar()) },
    flag: MutableState<Boolean> = remember { mutableStateOf(false) },
    analyticsManager: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current
): InvoiceListState {
    // remember has no keys here, so later calls with different arguments still return the first
    // holder that was built.
    return remember {
        InvoiceListState(
            context,
            scope,
            alertState,
            snackBarState,
            flag,
            analyticsManager
        )
    }
}
