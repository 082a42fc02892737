package com.quanorex.android.features.mmb.features.invoice.confirmation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper
import com.quanorex.android.features.mmb.common.CustomAlertState
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the confirmation screen state; the default alert and snackbar holders are remembered at
 * this call site, so they survive recomposition.
 */
@Composable
fun rememberInvoiceConfirmationState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    errorState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) },
    snackBar: MutableState<CustomSnackBarModel> = remember { mutableStateOf(CustomSnackBarModel()) },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current
) = remember {
    // remember has no keys, so the first instance is kept and later changes to any argument are
    // ignored.
    InvoiceConfirmationState(context, coroutineScope, errorState, snackBar, analyticsHelper)
}
