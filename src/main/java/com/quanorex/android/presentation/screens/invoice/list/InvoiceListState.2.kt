package com.quanorex.android.presentation.screens.invoice.list

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import com.quanorex.android.presentation.components.snackbar.CustomSnackBar
import com.quanorex.android.presentation.utils.helpers.presentation.LocalAnalyticsHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Each default state holder is remembered here, so it survives recomposition unless the caller
 * passes its own.
 */
@Composable
fun rememberInvoiceListState(
    context: Context = LocalContext.current,
    scope: CoroutineScope = rememberCoroutineScope(),
    alertState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) },
    snackBarState: MutableState<CustomSnackBar> = remember { mutableStateOf(CustomSnackBar()) },
    flag: MutableState<Boolean> = remember { mutableStateOf(false) },
    analyticsManager: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current
): InvoiceListState {
    // No keys are given, so the state is built once; later changes to the arguments, such as a new
    // context or scope, are ignored while this stays in composition.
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
