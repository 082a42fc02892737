/*
 * Holds the UI state for the invoice list screen: an alert, a snackbar model with its visibility
 * flag, and the context, coroutine scope and analytics helper the screen uses. The alert and
 * snackbar change only through writes to shared MutableState holders, so any composable that reads
 * them recomposes. rememberInvoiceListState builds one instance per composition and keeps it
 * across recompositions.
 */
package com.quanorex.android.features.mmb.features.invoice.list

import android.content.Context
import androidx.compose.runtime.MutableState
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.mmb.common.CustomAlertState
import com.quanorex.android.features.mmb.common.CustomAlertType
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
    val snackBar : MutableState<CustomSnackBarModel>,
    var showSnackBar : MutableState<Boolean>,
    val analyticsHelper: IBAnalyticsManagerInterface
) {

    /**
     * Replaces the alert with a default-constructed CustomAlertState, which discards whatever
     * showError last set.
     */
    fun resetErrorState() {
        alertState.value = CustomAlertState()
    }
    fun showError(type: CustomAlertType = CustomAlertType.ERROR, title: String, message: String) {
        alertState.value = CustomAlertState(type = type, title = title, message = message, show = true)
    }
    /**
     * Resolves both string resource ids through the context before building the alert. The type
     * keeps its default here, unlike the overload above, which lets callers choose it.
     */
    fun showError(title: Int, message: Int) {
        alertState.value = CustomAlertState(
            title = context.resources.getString(title),
            message = context.resources.getString(message),
            show = true)
    }

    /**
     * Writes the model before raising the visibility flag, so anything reacting to the flag finds
     * the new messages already in place. The model itself is also built with true.
     */
    fun showSnackBar(type: CustomSnackBarType, duration: CustomSnackBarDuration = CustomSnackBarDuration.SHORT, messagesToShow: List<UiText>) {
        snackBar.value = CustomSnackBarModel(type, duration, messagesToShow, true)
        showSnackBar.value = true
    }

    /**
     * Only clears the flag. The last model stays in snackBar until the next showSnackBar
     * overwrites it.
     */
    fun hideSnackBar() {
        showSnackBar.value = false
    }
}

/**
 * Each default holder is remembered on its own, so a caller can pass its own MutableState to share
 * the alert or snackbar with other code.
 */
@Composable
fun rememberInvoiceListState(
  context: Context = LocalContext.current,
  coroutineScope: CoroutineScope = rememberCoroutineScope(),
  errorState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) },
  snackBar: MutableState<CustomSnackBarModel> = remember { mutableStateOf(CustomSnackBarModel()) },
  showSnackBar: MutableState<Boolean> = remember { mutableStateOf(false) },
  analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current,
) = remember {
  // Because remember has no keys, the instance is built once. Later changes to the arguments, such
  // as a new context, do not reach it.
  InvoiceListState(
    context = context,
    coroutineScope = coroutineScope,
    alertState = errorState,
    showSnackBar = showSnackBar,
    snackBar = snackBar,
    analyticsHelper = analyticsHelper,
  )
}
