package com.example.common.features.generic_otp

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel
import kotlinx.coroutines.CoroutineScope

/**
 * remember has no keys, so the state is built once while this call stays in composition; later
 * changes to context, scope or the passed states are ignored.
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
