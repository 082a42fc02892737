package com.quanorex.android.features.mmb.features.invoice.list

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
 * Each default state holder is remembered separately, so callers may pass shared holders while the
 * defaults keep their values across recompositions.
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
  // Built once per composition: remember has no keys, so later changes to context, scope or the
  // analytics helper are not picked up.
  InvoiceListState(
    context = context,
    scope = coroutineScope,
    errorState = errorState,
    showSnackBar = showSnackBar,
    snackBar = snackBar,
    analyticsHelper = analyticsHelper,
  )
}
