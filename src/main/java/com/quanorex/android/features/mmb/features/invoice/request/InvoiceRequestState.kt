/*
 * Supplies a RequestState that lasts across recompositions. Any dependency the caller does not
 * pass is taken from the composition.
 */
package com.quanorex.android.features.mmb.features.invoice.request

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper
import com.quanorex.android.features.mmb.common.CustomAlertState
import kotlinx.coroutines.CoroutineScope

/**
 * remember is called with no keys, so the RequestState is built on the first composition. Later
 * calls return that same object even when different arguments are passed.
 */
@Composable
fun rememberRequestState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    errorState: MutableState<CustomAlertState> = remember {
        // The default alert holder starts from CustomAlertState() and is also remembered, so it
        // survives recomposition along with the state object.
        mutableStateOf(
            CustomAlertState()
        )
    },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current,
) = remember {
    RequestState(context, coroutineScope, errorState, analyticsHelper)
}
