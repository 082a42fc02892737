/*
 * Composable factory that keeps one RequestState across recompositions and by default fills its
 * context, scope, alert state and analytics helper from the current composition.
 */
package com.quanorex.android.presentation.screens.invoice.request

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberRequestState(
    context: Context = LocalContext.current,
    scope: CoroutineScope = rememberCoroutineScope(),
    state: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) },
    ibami: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current
): RequestState {
    // remember has no keys, so the RequestState is built once. Different argument values passed on
    // later recompositions are ignored for as long as this call stays in the composition.
    return remember { RequestState(context, scope, state, ibami) }
}
