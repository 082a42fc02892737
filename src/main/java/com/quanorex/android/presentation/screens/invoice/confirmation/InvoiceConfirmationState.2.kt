package com.quanorex.android.presentation.screens.invoice.confirmation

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
 * The outer remember has no keys, so the state is built once and keeps its first context, scope
 * and holders even if the arguments change on recomposition.
 */
@Composable
fun rememberInvoiceConfirmationState(
    context: Context = LocalContext.current,
    scope: CoroutineScope = rememberCoroutineScope(),
    alertState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) },
    snackBarState: MutableState<CustomSnackBar> = remember { mutableStateOf(CustomSnackBar()) },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current
) = remember { InvoiceConfirmationState(context, scope, alertState, snackBarState, analyticsHelper) }
